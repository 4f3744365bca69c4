/*
 * Keeps "examid" and "subjectid" from the intent and, in loadTopics, sends both to
 * getFreeClassTopics, then lists each topic's name in a plain ListView. A single ArrayAdapter,
 * created once, is cleared and refilled on every successful answer. The swipe layout's spinner
 * serves as the loading indicator, and a ResultDispatcher is set as its refresh listener. The
 * no-data text is reused for both the empty and the failed cases.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.AllTopicYoutubeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appx.dispatch.ResultDispatcher;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The topics of one subject of the free classes, opened from the subjects grid with "examid" and
 * "subjectid". Pull-to-refresh loads them again (loadTopics). No view model in the tree loads them,
 * so the screen asks the API itself.
 */
public class FreeCourseTopicActivity extends AppCompatActivity {
    /**
     * Kept as fields so that every reload through loadTopics sends the same ids.
     */
    private String examId;
    private String subjectId;
    private SwipeRefreshLayout refreshLayout;
    private TextView noDataText;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_topic);
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Topics");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        noDataText = findViewById(R.id.no_data_text);
        // Created empty once and reused; each successful answer clears and refills it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.topic_list)).setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 6));
        loadTopics();
    }

    /** Asks for the subject's topics and lists them, or shows the empty state. */
    public final void loadTopics() {
        // Turned on here and off in both callbacks, so a refresh started by pulling ends either
        // way.
        refreshLayout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("examid", examId == null ? "" : examId);
        params.put("subjectid", subjectId == null ? "" : subjectId);
        ApiClient.getInstance(this).getApi().getFreeClassTopics(params).enqueue(new Callback<AllTopicYoutubeResponse>() {
            @Override
            public void onResponse(Call<AllTopicYoutubeResponse> call, Response<AllTopicYoutubeResponse> response) {
                refreshLayout.setRefreshing(false);
                List<AllTopicModel> topics = response.body() == null ? null : response.body().getData();
                // Cleared before adding, so a refresh replaces the list instead of appending to
                // it; a null topic list leaves it empty.
                adapter.clear();
                if (topics != null) {
                    for (AllTopicModel topic : topics) {
                        adapter.add(topic.getTopicname());
                    }
                }
                // The text is reset to "no data" on every success, because a failed load may have
                // left the no-internet message there.
                noDataText.setText(R.string.no_data_available);
                // Decided from the adapter after filling, so an empty or null topic list both show
                // the empty state.
                noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<AllTopicYoutubeResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // The adapter is not cleared on failure, so topics from an earlier successful load
                // stay listed under the message.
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
