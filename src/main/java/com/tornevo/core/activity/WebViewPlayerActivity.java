/*
 * Plays a recorded class by loading its embed url in a WebView. onCreate reads the class as JSON
 * from the app preferences and parses it with Gson. If the class is absent, malformed or has no
 * embed url, the screen finishes with an "Invalid Url" toast; otherwise it sets the title and
 * loads the page under a progress bar. The lifecycle overrides pass pause, resume and destroy on
 * to the WebView so the page follows the activity's state.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;

import app.util.AppUtils;

/**
 * Plays a recorded class in its web player page. The streaming screen stores the class, with the
 * player page as its embed url, under SELECTED_RECORD_VIDEO in the app preferences before it opens
 * this screen. This player has no download buttons of its own, so "hide_download_buttons" needs
 * nothing here.
 */
public class WebViewPlayerActivity extends AppCompatActivity {
    public AllRecordModel videoModel;
    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_player);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);

        // A missing preference gives null, which skips parsing and leads to the invalid-url exit
        // below.
        String json = AppUtils.getPreferences(this).getString("SELECTED_RECORD_VIDEO", null);
        try {
            // Gson returns null for empty input and throws JsonParseException on malformed JSON;
            // both cases end with videoModel null.
            videoModel = json == null ? null : new Gson().fromJson(json, AllRecordModel.class);
        } catch (JsonParseException e) {
            videoModel = null;
        }
        // finish() does not end onCreate, so the return is needed to keep the code below from
        // using a null model.
        if (videoModel == null || AppUtils.isNullOrEmpty(videoModel.getEmbedUrl())) {
            Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(videoModel.getTitle());
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the player page start media without a tap, so the video can begin as soon as the
        // page loads.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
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
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(videoModel.getEmbedUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Best-effort pause of what the page can safely suspend while the activity is not in
            // front; onResume undoes it.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources; the view must not be used after this call.
            webView.destroy();
        }
        super.onDestroy();
    }
}
