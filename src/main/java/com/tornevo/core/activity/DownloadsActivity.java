/*
 * Builds two tabs and writes a one-line summary of the selected tab into a single TextView; no
 * list of items is shown. Tab changes go through the listener to showTab, which asks
 * NewDownloadViewModel for either the stored video list or the latest PDF. Any "tab" extra other
 * than 1, including a missing one, opens the videos tab.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.util.List;

/**
 * The user's downloads: videos and PDFs, one tab each. Extra "tab": the tab to open (1: PDFs, as
 * the PDF viewers open it once a PDF is handed over for download).
 */
public class DownloadsActivity extends AppCompatActivity {
    private NewDownloadViewModel downloadViewModel;
    private TextView summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Downloads");
        }
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        summaryText = findViewById(R.id.no_data_text);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Videos"));
        tabs.addTab(tabs.newTab().setText("PDFs"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int tab = getIntent().getIntExtra("tab", 0);
        // The first added tab is already selected, so select() fires onTabSelected only for tab 1.
        // showTab is therefore also called directly below so the videos tab gets its summary. For
        // PDFs showTab runs twice.
        TabLayout.Tab selected = tabs.getTabAt(tab == 1 ? 1 : 0);
        if (selected != null) {
            selected.select();
        }
        showTab(tab == 1 ? 1 : 0);
    }

    /** Videos: the downloads kept under VIDEO_DOWNLOAD_LIST. PDFs: the PDF last handed over for download. */
    private void showTab(int position) {
        if (position == 0) {
            List<NewDownloadModel> videos = downloadViewModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST");
            // For example, three stored videos show "3 videos downloaded", and an empty list shows
            // the no-data string.
            summaryText.setText(videos.isEmpty() ? getString(R.string.no_data_available) : videos.size() + " videos downloaded");
        } else {
            // Only the title of the most recent PDF is shown, not a count of PDFs.
            NewDownloadModel pdf = downloadViewModel.getLatestPdfDownloadModel();
            summaryText.setText(pdf == null ? getString(R.string.no_data_available) : pdf.getTitle());
        }
    }
}
