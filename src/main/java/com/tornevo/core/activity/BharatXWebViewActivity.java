/*
 * Shows the pay-later checkout in a WebView with JavaScript and DOM storage turned on. The
 * progress bar tracks each page: it is shown when a page starts loading and hidden when it
 * finishes. When the intent carries no url, or an empty one, nothing loads and the bar is hidden
 * at once.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * The BharatX pay-later checkout page. Extra "url": the redirect page of the transaction that the
 * payment screen stored under BHARATX_TRANSACTION_MODEL before opening this one.
 */
public class BharatXWebViewActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bharat_x_web_view);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client fires for every page the view loads, redirects included, so the bar comes
        // back for each step of the checkout.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
