/*
 * Lists the topic names of one course and subject from CourseViewModel, keeping topics and adapter
 * in the same order so that the position of a row picks its topic. A tap stores topicId and asks
 * the same view model for that topic's concepts, with this activity as the callback. showConcepts
 * then opens the concepts screen with the three ids, and that screen loads the concepts again
 * itself. viewModel and courseViewModel point to the same instance.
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

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiCallback;
import app.view.callback.CourseStudyView;

/**
 * The topics of a subject of a bought course. Extras "courseId" and "subjectId"; a tapped topic
 * (topicId) loads its concepts through courseViewModel, which opens the concepts screen.
 * Pull-to-refresh reloads the topics (MultiCallback#f:4).
 */
public class PaidCourseTopicActivity extends BaseViewActivity implements CourseStudyView {
    public CourseViewModel viewModel;
    /**
     * Set in onCreate to the same object as viewModel, so the two names can be used
     * interchangeably.
     */
    public CourseViewModel courseViewModel;
    public String courseId;
    public String subjectId;
    /**
     * Set only by a tap and read by showConcepts, so it holds the topic of the latest tap.
     */
    public String topicId;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private TextView noDataText;
    private final List<AllTopicModel> topics = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_topic);
        courseId = getIntent().getStringExtra("courseId");
        subjectId = getIntent().getStringExtra("subjectId");
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel = viewModel;
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new MultiCallback(this, 4));
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        ListView listView = findViewById(R.id.topic_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes topics because showStudyTopics fills topics and the adapter from
            // one list, in the same order.
            topicId = topics.get(position).getTopicid();
            // The result comes back in showConcepts below; the concepts themselves are not kept on
            // this screen.
            courseViewModel.getAllConcepts(courseId, subjectId, topicId, this);
        });
        viewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void showStudyTopics(List<AllTopicModel> allTopicList) {
        refreshLayout.setRefreshing(false);
        // Both lists are rebuilt together. For example, five topics give rows 0 to 4, and an empty
        // result shows noDataText.
        topics.clear();
        topics.addAll(allTopicList);
        adapter.clear();
        for (AllTopicModel topic : allTopicList) {
            adapter.add(topic.getTopicname());
        }
        noDataText.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The concepts of the tapped topic are there: they are shown on the concepts screen. */
    @Override
    public void showConcepts(List<AllConceptModel> dataList) {
        // dataList is not read: only the three ids are passed on, and PaidCourseConceptActivity
        // fetches the concepts again from them.
        Intent intent = new Intent(this, PaidCourseConceptActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        startActivity(intent);
    }

    @Override
    public void showRecords(List<AllRecordModel> overAllRecorded) {
    }

    @Override
    public void showRecordList(List<AllRecordModel> recordList) {
    }

    @Override
    public void showStudyModels(List<MyCourseStudyModel> studyModels) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Unlike the concept and record screens, this only toggles the progress bar; showLoading
        // is what stops the swipe spinner here.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        setLoading(false);
        // Ends a pull-to-refresh that was started through MultiCallback kind 4.
        refreshLayout.setRefreshing(false);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        setLoading(true);
    }
}
