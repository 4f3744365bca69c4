/*
 * Shows one web page in a WebView with JavaScript and DOM storage on, taking the page address and
 * the action-bar title from the intent extras. The WebViewClient shows the progress bar when a
 * page starts and hides it when it finishes, and the WebChromeClient feeds the load percentage
 * into it in between. The webView field is shared with onBackPressed, so system back steps through
 * the view's own history before the activity closes, while the up arrow closes it at once.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

/**
 * A market news article, opened from the trending news list with "url" and "title". Back first
 * walks back through the pages visited inside the article.
 */
public class NewsWebViewActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any back press can arrive, and read by onBackPressed for its
     * history.
     */
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web_view);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            if (title != null) {
                getSupportActionBar().setTitle(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires for every page loaded inside the view, so links followed in the article
                // bring the bar back.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, matching the bar's default maximum, so 40 fills
                // 40% of it.
                progressBar.setProgress(newProgress);
            }
        });
        findViewById(R.id.back_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 23));
        String url = getIntent().getStringExtra("url");
        // With no usable url nothing loads and onPageFinished never comes, so the bar is hidden
        // here.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // On the first page canGoBack is false, so back falls through to super and closes the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up skips the page history and closes the activity directly.
        finish();
        return true;
    }
}
