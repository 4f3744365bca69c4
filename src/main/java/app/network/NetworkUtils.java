package app.network;

import android.content.Context;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.util.AppUtils;

/** Network state, and HTML text for a text view. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the device has a connected network right now. */
    public static boolean isConnected(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    /** Shows {@code html} in {@code view} with its markup applied (bold, links, line breaks...). */
    public static void setHtmlText(String html, TextView view) {
        view.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
