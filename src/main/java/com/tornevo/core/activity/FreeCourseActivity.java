/*
 * Reads "examid" and "examName", sends the exam id as the "examid" parameter of
 * getYoutubeClassStudy, and shows the subjects that come back in a two-column grid through
 * YoutubeSubjectAdapter. The progress bar shows from sending until either callback runs. The
 * no-data text covers both an empty answer and a failed request, with a no-internet message in the
 * failure case.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.model.YoutubeClassStudyResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.YoutubeSubjectAdapter;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subjects of one exam's free classes, opened from the free classes list with "examid" and
 * "examName"; a subject opens its topics. No view model in the tree loads them, so the screen asks
 * the API itself.
 */
public class FreeCourseActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course);
        String examId = getIntent().getStringExtra("examid");
        String examName = getIntent().getStringExtra("examName");
        if (getSupportActionBar() != null) {
            // The title is replaced only when a name was passed; otherwise the bar keeps its
            // default title.
            if (examName != null) {
                getSupportActionBar().setTitle(examName);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        Map<String, String> params = new HashMap<>();
        // A missing exam id is sent as an empty string, never as null.
        params.put("examid", examId == null ? "" : examId);
        // Shown before enqueue and hidden first thing in both callbacks, so it never stays up
        // after an answer.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this).getApi().getYoutubeClassStudy(params).enqueue(new Callback<YoutubeClassStudyResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassStudyResponse> call, Response<YoutubeClassStudyResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, a null data list and an empty list all end in the empty state, and
                // no adapter is set on the grid.
                List<YoutubeClassStudyModel> subjects = response.body() == null ? null : response.body().getData();
                if (subjects == null || subjects.isEmpty()) {
                    noDataText.setVisibility(View.VISIBLE);
                    return;
                }
                // The adapter passes the exam on to the topics screen with each subject.
                recyclerView.setAdapter(new YoutubeSubjectAdapter(FreeCourseActivity.this, subjects, examId));
            }

            @Override
            public void onFailure(Call<YoutubeClassStudyResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On failure the no-data text is replaced with the no-internet message before it
                // is shown.
                noDataText.setText(R.string.no_internet_connection);
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
