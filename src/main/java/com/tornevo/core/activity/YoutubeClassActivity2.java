/*
 * Lists an exam's YouTube classes and sends a tapped class on to playback. onCreate makes one
 * request, filtered by exam_id only when the exam extra is present. The reply fills the
 * RecyclerView with a CheckAdapter, which calls back into this activity through
 * CheckAdapter.VideoListener. Classes that need resolving go to the VimeoVideoViewModel's
 * fetchVideoLinks along with this activity, and showRecordProgress receives the resolved files.
 * Both showRecordProgress and setStreamingRecord store the chosen record in VideoRecordViewModel,
 * and only showRecordProgress then opens StreamingActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.CheckAdapter;
import app.network.ApiClient;
import app.view.callback.RecordProgressView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The YouTube classes of an exam ("exam", from the free classes' exam list; the home tile gives
 * none, and then every class shows) under "title", in a CheckAdapter: a class plays in the YouTube
 * player, a Vimeo class is resolved to its files (linkFetcher) and streamed, a class with a
 * download link is streamed straight away.
 */
public class YoutubeClassActivity2 extends BaseViewActivity implements CheckAdapter.VideoListener, RecordProgressView {
    /**
     * Obtained through ViewModelProvider with this activity as owner, so it is scoped to the
     * activity and survives configuration changes.
     */
    private VimeoVideoViewModel linkFetcher;
    /**
     * Holds the record picked for streaming; setStreamingRecord and showRecordProgress are the
     * only places here that set it.
     */
    private VideoRecordViewModel videoRecordViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_class2);
        String title = getIntent().getStringExtra("title");
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        linkFetcher = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        RecyclerView list = findViewById(R.id.class_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        View noData = findViewById(R.id.no_data_text);
        Map<String, String> params = new HashMap<>();
        // Without the extra, the map stays empty and the request carries no exam_id filter.
        if (getIntent().getStringExtra("exam") != null) {
            params.put("exam_id", getIntent().getStringExtra("exam"));
        }
        // Retrofit delivers both callbacks on the main thread, so they can update the list and the
        // empty-state view directly.
        ApiClient.getInstance(this).getApi().getYoutubeClassBySubTopicConcept(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
            @Override
            public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                // A null body, as Retrofit gives for a non-success HTTP status, or a null data
                // list becomes an empty list; the adapter then shows no rows and the empty-state
                // text appears.
                List<AllRecordYoutubeClassModel> classes = response.body() == null || response.body().getData() == null
                        ? new ArrayList<>() : response.body().getData();
                list.setAdapter(new CheckAdapter(YoutubeClassActivity2.this, classes, YoutubeClassActivity2.this));
                noData.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                // A network or parsing failure leaves the list without an adapter and shows only
                // the empty-state text.
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void playVimeoVideo(AllRecordYoutubeClassModel record) {
        // Wraps the class in an AllRecordModel whose link is the class's file_link and whose
        // courseId is empty, then hands it to the fetcher to resolve.
        linkFetcher.fetchVideoLinks(this, new AllRecordModel(record, record.getFile_link(), "", record.getThumbnail()));
    }

    @Override
    public void setStreamingRecord(AllRecordModel record) {
        // Only stores the record; this method starts no screen.
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void showRecord(AllRecordModel record) {
        linkFetcher.fetchVideoLinks(this, record);
    }

    /** The Vimeo class streams its first file. */
    @Override
    public void showRecordProgress(AllRecordModel record, List<Progressive> progressFiles) {
        // progressFiles must hold at least one entry, since get(0) throws on an empty list. The
        // URL is set before the record is stored so the stored record carries the chosen stream in
        // currentUrl.
        record.setCurrentUrl(progressFiles.get(0).getUrl());
        videoRecordViewModel.setSelectedRecordVideo(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    /** A purchase is done: none is made here. */
    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }
}
