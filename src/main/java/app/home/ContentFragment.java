/*
 * Shows one web page, whose address comes from the "url" argument, in a JavaScript-enabled web
 * view with a progress indicator. reload decides between loading the page and showing the error
 * layout, and the web view client switches to the error layout when the main document fails. The
 * three views are found before the first reload because both reload and showError change their
 * visibility.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jee.one.R;

import app.listeners.ClickDispatcher5;
import app.util.AppUtils;

/**
 * A page of content from the list before it ("url" argument), shown in a web view; when it cannot
 * load, the retry button loads it again.
 */
public class ContentFragment extends BaseFragment {
    public String url;
    public WebView webView;
    public View errorLayout;
    public View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key give an empty url, which reload turns into the error
        // layout.
        url = getArguments() == null ? "" : getArguments().getString("url", "");
        webView = view.findViewById(R.id.content_web);
        errorLayout = view.findViewById(R.id.error_layout);
        progress = view.findViewById(R.id.content_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String address) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView page, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other sub-resources are ignored; only a failed
                // main document replaces the page with the error layout.
                if (request.isForMainFrame()) showError();
            }
        });
        view.findViewById(R.id.retry_button).setOnClickListener(new ClickDispatcher5(this, 27));
        reload();
    }

    /** Loads the page (again). */
    public void reload() {
        if (AppUtils.isEmpty(url) || !AppUtils.isNetworkAvailable(getContext())) {
            showError();
            return;
        }
        // A previous error state is cleared before loading, so a retry after a failure brings the
        // page back.
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void showError() {
        progress.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
