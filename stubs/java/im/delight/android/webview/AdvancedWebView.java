package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for AdvancedWebView (im.delight.android.webview): no registry here serves it. A
 * WebView that shows the HTML it is given.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows html as a page of its own (no base URL, so relative links lead nowhere). */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
