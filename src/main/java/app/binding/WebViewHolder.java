/*
 * Groups a LinearLayout, a ClickHandler and a WebView with an int index, each set once by the
 * constructor.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import common.ClickHandler;

public final class WebViewHolder {
    public final int index;

    public final LinearLayout container;

    public final ClickHandler item;

    public final WebView webView;

    public WebViewHolder(LinearLayout about, ClickHandler hotWillTextView, WebView aboutTextView, int aboutView) {
        // The index comes unchanged from the last constructor argument, aboutView.
        index = aboutView;
        container = about;
        item = hotWillTextView;
        webView = aboutTextView;
    }
}
