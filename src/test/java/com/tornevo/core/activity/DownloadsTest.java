package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Downloads: a PDF saved offline from its viewer shows on the downloads screen's PDF tab. */
@RunWith(TestServer.Runner.class)
public class DownloadsTest {

    @Test
    public void aPdfSavedOfflineShowsOnThePdfTab() {
        // as a course's notes row opens them
        Intent intent = new Intent(Appx.instance, PdfWebViewActivity.class)
                .putExtra("url", "https://cdn.example/pdf/notes/thermo-1.pdf").putExtra("title", "Thermodynamics notes");
        PdfWebViewActivity viewer = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup().get();
        viewer.findViewById(R.id.save_offline_fab).performClick();

        // Save offline is expected to start the downloads screen; Robolectric records the intent,
        // which then builds that screen.
        Intent downloads = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), downloads.getComponent().getClassName());
        // Tab 1 is the PDF tab; the default of 0 would fail the check if the extra were missing.
        assertEquals(1, downloads.getIntExtra("tab", 0));
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class, downloads).setup().get();
        // The saved name comes from the title, with spaces turned into underscores and .pdf added:
        // Thermodynamics notes becomes Thermodynamics_notes.pdf.
        assertEquals("Thermodynamics_notes.pdf", ((TextView) activity.findViewById(R.id.no_data_text)).getText().toString());
    }

    @Test
    public void aDownloadedClassesButtonsOpenCommentsRateTheTeacherAndDownload() {
        StandInServer server = TestServer.start();
        PreferenceManager.getDefaultSharedPreferences(Appx.instance).edit()
                .putString("USER_ID", "1").putString("TOKEN", "5f0c2e7a-9b41-4d6e-8a3f-1c2d3e4f5a61").commit();
        // the class as a list's download option keeps it before opening this screen
        AllRecordModel record = new Gson().fromJson(server.first("records", "id", "701"), AllRecordModel.class);
        // The selection is made before the activity is built.
        ViewModelProvider.AndroidViewModelFactory.getInstance(Appx.instance).create(VideoRecordViewModel.class).setSelectedRecordVideo(record);
        VideoDownloadActivity video = Robolectric.buildActivity(VideoDownloadActivity.class).setup().get();

        video.findViewById(R.id.comments_button).performClick();
        Intent comments = shadowOf(video).getNextStartedActivity();
        assertEquals(AllCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen is keyed by the record's id, 701.
        assertEquals("701", comments.getStringExtra("key"));

        video.findViewById(R.id.rate_button).performClick();
        // The dialog is read from the activity's own field rather than through the latest-dialog
        // shadow.
        Dialog rating = video.ratingDialog;
        assertTrue(rating.isShowing());
        assertEquals("Rate this Teacher", ((TextView) rating.findViewById(R.id.rating_title)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        rating.findViewById(R.id.rating_submit).performClick();
        assertFalse(rating.isShowing());
        // The rating is awaited as a POST to post/teacher_rating in the request log.
        TestServer.await(() -> server.requests().contains("POST post/teacher_rating"));

        video.findViewById(R.id.download_button).performClick();
        // The download button answers at once with the downloading_file string as a toast.
        assertEquals(video.getString(R.string.downloading_file), ShadowToast.getTextOfLatestToast());
    }
}
