package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for MathView (io.github.kexanie.library): no registry here serves it. A WebView that
 * shows the text it is given; MathML in it is drawn by the WebView itself. The configuration
 * script goes into the page as a MathJax configuration block, but no MathJax script is loaded
 * (nothing here serves one), so TeX stays as written.
 */
public class MathView extends WebView {
    private String text = "";
    private String config = "";

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        show();
    }

    /** Keeps the configuration script for this and later pages. */
    public void config(String config) {
        this.config = config == null ? "" : config;
        show();
    }

    private void show() {
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<script type=\"text/x-mathjax-config\">" + config + "</script>"
                + "</head><body>" + text + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
