/*
 * Displays a web page in a WebView with a loading bar that tracks it: the WebViewClient shows the
 * bar when each page starts and hides it when the page finishes, and the WebChromeClient feeds it
 * the load percentage. onCreate reads every option from the launching intent into fields.
 * onBackPressed reads those fields later, so Back either steps through the WebView's history or
 * leaves the screen. Downloads and the back button's clicks go to listener objects built with this
 * activity.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jee.one.R;

import app.listeners.BaseActivity;
import app.listeners.DispatchingClickListener;
import app.listeners.DownloadHandler;

/**
 * Shows a web page in the app. Extras: "url" (the page), "title", "is_notification" (opened from a
 * notification: Back returns to the home screen), "rotate" (the page may turn with the device),
 * "hideToolbar" and "goBack" (Back first walks back through the pages visited).
 */
public class WebViewActivity extends BaseActivity {
    public String url;
    public WebView webView;
    public ProgressBar progressBar;
    public boolean isNotification;
    public boolean goBack;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        // url stays null when the extra is absent; the check at the end of onCreate treats null
        // and empty alike.
        url = intent.getStringExtra("url");
        isNotification = intent.getBooleanExtra("is_notification", false);
        goBack = intent.getBooleanExtra("goBack", false);
        String title = intent.getStringExtra("title");
        // Both toolbar extras apply only when the theme supplies an action bar, and hideToolbar
        // wins, so a hidden bar never gets the title.
        if (getSupportActionBar() != null) {
            if (intent.getBooleanExtra("hideToolbar", false)) {
                getSupportActionBar().hide();
            } else if (title != null) {
                getSupportActionBar().setTitle(title);
            }
        }
        // Without rotate the screen is locked to portrait; with it, orientation follows the device
        // sensor.
        setRequestedOrientation(intent.getBooleanExtra("rotate", false)
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is enabled along with JavaScript so pages that keep state in localStorage or
        // sessionStorage work.
        webView.getSettings().setDomStorageEnabled(true);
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
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum
                // unless the layout sets another.
                progressBar.setProgress(newProgress);
            }
        });
        webView.setDownloadListener(new DownloadHandler(this, 1));
        findViewById(R.id.back_button).setOnClickListener(new DispatchingClickListener(this, 2));
        // A missing or empty url loads nothing, so onPageStarted and onPageFinished never fire;
        // the bar is hidden here instead, or it would stay visible for good.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called once a PDF the page offered has been handed to the download manager: the page's
     * loading bar is no longer needed.
     */
    public void onDownloadStarted() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With goBack set, each Back press pops one page of WebView history, and Back leaves the
        // screen only when no history is left; without goBack the first press leaves.
        if (goBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // When opened from a notification, MainActivity is started before the default handling
        // finishes this screen, so the user lands on the home screen.
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
