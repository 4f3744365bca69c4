/*
 * Lists a course's subjects in a two-column grid and, below them, a plain list of topic names;
 * tapping a topic starts PaidCourseConceptActivity. CourseViewModel answers through the
 * CourseStudyView callbacks: showStudyModels fills the subjects, showStudyTopics the topics, and
 * setLoading drives the refresh spinner. topics and the topic adapter's names are filled in the
 * same order, so a tapped row's position finds its topic.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SubjectAdapter2;
import app.view.callback.CourseStudyView;

/**
 * A bought course's subjects (the "courseid" argument); a subject shows its topics below, and a
 * topic opens its concepts.
 */
public class TopicFragment extends BaseFragment implements CourseStudyView, SubjectAdapter2.SubjectListener {
    public String courseId;
    public String subjectId;
    public CourseViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView subjectList;
    public ListView topicList;
    public TextView noDataText;
    public final List<MyCourseStudyModel> subjects = new ArrayList<>();
    public final List<AllTopicModel> topics = new ArrayList<>();
    public SubjectAdapter2 subjectAdapter;
    public ArrayAdapter<String> topicAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is null when absent, and it is passed on as is both to getCourseSubjects and to the
        // concept screen.
        courseId = getArguments() == null ? null : getArguments().getString("courseid");
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        subjectList = view.findViewById(R.id.subject_list);
        topicList = view.findViewById(R.id.topic_list);
        noDataText = view.findViewById(R.id.no_data_text);
        subjectList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The fragment is passed as the SubjectAdapter2.SubjectListener that receives subject
        // taps.
        subjectAdapter = new SubjectAdapter2(getContext(), subjects, this);
        subjectList.setAdapter(subjectAdapter);
        topicAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        topicList.setAdapter(topicAdapter);
        topicList.setOnItemClickListener((parent, row, position, id) -> openTopic(topics.get(position)));
        // A pull reloads only the subjects; the topics shown stay until showStudyTopics runs
        // again.
        swipeRefresh.setOnRefreshListener(() -> viewModel.getCourseSubjects(courseId, this));
        viewModel.getCourseSubjects(courseId, this);
    }

    @Override
    public void showStudyModels(List<MyCourseStudyModel> studyModels) {
        swipeRefresh.setRefreshing(false);
        subjects.clear();
        subjects.addAll(studyModels);
        subjectAdapter.notifyDataSetChanged();
        // The no-data text follows the subjects alone; an empty topic list only hides the topic
        // list.
        noDataText.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The topics of the subject picked last (subjectId). */
    @Override
    public void showStudyTopics(List<AllTopicModel> allTopics) {
        // Cleared and refilled together with the adapter's names, so each name keeps the same
        // position as its topic.
        topics.clear();
        topics.addAll(allTopics);
        topicAdapter.clear();
        for (AllTopicModel topic : allTopics) {
            topicAdapter.add(topic.getTopicname());
        }
        // No topics hides the list rather than showing the no-data text.
        topicList.setVisibility(topics.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void openTopic(AllTopicModel topic) {
        // The concept screen receives the course id, the subject id held in this fragment and the
        // topic's id as extras.
        Intent intent = new Intent(getActivity(), PaidCourseConceptActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topic.getTopicid());
        startActivity(intent);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The pull-to-refresh spinner doubles as the loading sign for the view model's requests
        // made through this view.
        swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
    }

    @Override
    public void showRecordList(List<AllRecordModel> records) {
    }
}
