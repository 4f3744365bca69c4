/*
 * Loads the concepts of one course, subject and topic through CourseViewModel, which reports back
 * through the CourseStudyView callbacks of this activity. The concepts list is created once and
 * handed to ConceptAdapter, so each result is copied into that same list and the adapter is then
 * notified. setLoading drives the progress bar and, when loading ends, also stops the swipe
 * spinner. The other list callbacks are left empty on this screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ConceptAdapter;
import app.listeners.MultiCallback;
import app.view.callback.CourseStudyView;

/**
 * The concepts of a topic of a bought course (ConceptAdapter; a tapped one opens its recorded
 * classes). Extras "courseId", "subjectId" and "topicId" (sent by the topics screen);
 * pull-to-refresh reloads them (MultiCallback#f:3).
 */
public class PaidCourseConceptActivity extends BaseViewActivity implements CourseStudyView {
    public CourseViewModel viewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private TextView noDataText;
    /**
     * ConceptAdapter keeps this list from onCreate on, so it is refilled in place and never
     * replaced; a new list would leave the adapter showing the old rows.
     */
    private final List<AllConceptModel> concepts = new ArrayList<>();
    private ConceptAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_concept);
        courseId = getIntent().getStringExtra("courseId");
        subjectId = getIntent().getStringExtra("subjectId");
        topicId = getIntent().getStringExtra("topicId");
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new MultiCallback(this, 3));
        progressBar = findViewById(R.id.progress_bar);
        noDataText = findViewById(R.id.no_data_text);
        RecyclerView conceptList = findViewById(R.id.concept_list);
        conceptList.setLayoutManager(new LinearLayoutManager(this));
        // a tapped concept opens its recorded classes (SubjectClickListener#3)
        adapter = new ConceptAdapter(this, concepts, courseId, subjectId, topicId, "");
        conceptList.setAdapter(adapter);
        // The request starts only after the adapter and every view are bound, because its
        // callbacks use them.
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void showConcepts(List<AllConceptModel> dataList) {
        // A result arriving from a pull-to-refresh also ends the spinner here, even if no loading
        // callback follows.
        refreshLayout.setRefreshing(false);
        // Clearing and then adding keeps the adapter's list reference. An empty result leaves zero
        // rows and makes noDataText visible.
        concepts.clear();
        concepts.addAll(dataList);
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStudyTopics(List<AllTopicModel> allTopicList) {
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
        // Only the end of a load stops the swipe spinner; the start of a load leaves it as the
        // user set it.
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
