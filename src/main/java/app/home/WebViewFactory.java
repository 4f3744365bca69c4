package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of the web shown inside the app, in place of a list (a current-affairs article, a job
 * notice); made by newInstance with the page's address. Links open in the same view.
 */
public final class WebViewFactory extends Fragment {
    private static final String URL = "url";

    public static WebViewFactory newInstance(String url) {
        WebViewFactory fragment = new WebViewFactory();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
