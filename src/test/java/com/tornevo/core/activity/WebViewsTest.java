package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** The in-app web pages: a post's page, whose PDF links download, and a market news article; each has its back button. */
@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    @Test
    public void aPostsPageDownloadsThePdfsItOffersAndGoesBack() {
        // as a daily current-affairs post that is no PDF opens it
        Intent intent = new Intent(Appx.instance, WebViewActivity.class);
        intent.putExtra("url", "https://news.example/ca/isro-weather-satellite?id=2&save_flag=1");
        intent.putExtra("goBack", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals("https://news.example/ca/isro-weather-satellite?id=2&save_flag=1", shadowOf(page).getLastLoadedUrl());

        // the page offers a PDF: it goes to the download manager, without the save flag
        shadowOf(page).getDownloadListener().onDownloadStart("https://news.example/ca/digest.pdf", "", "", "application/pdf", 1000);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://news.example/ca/isro-weather-satellite?id=2", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // anything else it offers is left alone
        shadowOf(page).getDownloadListener().onDownloadStart("https://news.example/a.zip", "", "", "application/zip", 1000);
        assertEquals(1, downloads.getRequestCount());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewsArticleShowsAndGoesBack() {
        // as the market's trending news opens it
        Intent intent = new Intent(Appx.instance, NewsWebViewActivity.class);
        intent.putExtra("url", "https://marketnews.example/sensex-closes-higher");
        intent.putExtra("title", "Sensex closes higher");
        NewsWebViewActivity activity = Robolectric.buildActivity(NewsWebViewActivity.class, intent).setup().get();
        assertEquals("https://marketnews.example/sensex-closes-higher", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Sensex closes higher", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
