package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Downloads: a PDF saved offline from its viewer shows on the downloads screen's PDF tab. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void aPdfSavedOfflineShowsOnThePdfTab() {
        // as a course's notes row opens them
        Intent intent = new Intent(Appx.instance, PdfWebViewActivity.class)
                .putExtra("url", "https://cdn.example/pdf/notes/thermo-1.pdf").putExtra("title", "Thermodynamics notes");
        PdfWebViewActivity viewer = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup().get();
        viewer.findViewById(R.id.save_offline_fab).performClick();

        Intent downloads = shadowOf(viewer).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), downloads.getComponent().getClassName());
        assertEquals(1, downloads.getIntExtra("tab", 0));
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class, downloads).setup().get();
        assertEquals("Thermodynamics_notes.pdf", ((TextView) activity.findViewById(R.id.no_data_text)).getText().toString());
    }
}
