/*
 * Loads the recorded classes of one concept through CourseViewModel and lists their titles in a
 * plain ListView. records holds the models in the same order as the titles in adapter, so the
 * position of a tapped row indexes records directly. The tapped record is stored in
 * VideoRecordViewModel before StreamingActivity starts, and that intent carries no extras. Both
 * record callbacks render the same way, and loading works as on the concept screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.view.callback.CourseStudyView;

/**
 * The recorded classes of a concept of a bought course. Extras "courseId", "subjectId", "topicId"
 * and "conceptId"; pull-to-refresh reloads them (ResultDispatcher#f:7). A tapped class is picked
 * for the player and plays on the streaming screen.
 */
public class PaidCourseRecordActivity extends BaseViewActivity implements CourseStudyView {
    public CourseViewModel courseViewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    public String conceptId;
    private VideoRecordViewModel videoRecordViewModel;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private TextView noDataText;
    /**
     * Kept parallel to the adapter's titles: entry i here is row i of the list.
     */
    private final List<AllRecordModel> records = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_record);
        courseId = getIntent().getStringExtra("courseId");
        subjectId = getIntent().getStringExtra("subjectId");
        topicId = getIntent().getStringExtra("topicId");
        conceptId = getIntent().getStringExtra("conceptId");
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 7));
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        ListView listView = findViewById(R.id.record_list);
        // Starts empty; showRecords adds one title per record.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position is valid for records because showRecords fills records and the adapter from
            // the same list, in the same order.
            videoRecordViewModel.setSelectedRecordVideo(records.get(position));
            // The chosen record is passed only through videoRecordViewModel, not through the
            // intent.
            startActivity(new Intent(this, StreamingActivity.class));
        });
        courseViewModel.getAllRecorded(courseId, subjectId, topicId, conceptId, this);
    }

    @Override
    public void showRecords(List<AllRecordModel> overAllRecorded) {
        refreshLayout.setRefreshing(false);
        // Both lists are rebuilt from overAllRecorded. For example, three records give three
        // titles at rows 0 to 2, and zero records show noDataText.
        records.clear();
        records.addAll(overAllRecorded);
        adapter.clear();
        for (AllRecordModel record : overAllRecorded) {
            adapter.add(record.getTitle());
        }
        noDataText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRecordList(List<AllRecordModel> recordList) {
        // The two result callbacks share one rendering path, so either of them can carry the list.
        showRecords(recordList);
    }

    @Override
    public void showConcepts(List<AllConceptModel> dataList) {
    }

    @Override
    public void showStudyTopics(List<AllTopicModel> allTopicList) {
    }

    @Override
    public void showStudyModels(List<MyCourseStudyModel> studyModels) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        // As on the concept screen, the swipe spinner is stopped only when loading ends.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            refreshLayout.setRefreshing(false);
        }
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        setLoading(false);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        setLoading(true);
    }
}
