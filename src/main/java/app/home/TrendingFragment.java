/*
 * Lists featured folder courses from FolderCourseViewModel in a CourseAdapter and opens
 * FolderNewCourseDetailActivity for a tapped course. On view creation it first shows any courses
 * the view model already holds, then asks for them again. That answer and each pull to refresh
 * arrive through onCoursesFiltered. Opening a course also marks it as selected in the view model.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseAdapter;
import app.util.AppUtils;
import app.view.callback.CourseFilterView;

/**
 * The "Trending" tab of the course screen: the featured (trending) folder courses, shown as held
 * at once and refreshed from the server; a tap opens the course.
 */
public class TrendingFragment extends BaseFragment implements CourseFilterView, CourseAdapter.CourseActionListener {
    public FolderCourseViewModel folderCourseViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView courseList;
    public TextView noDataText;
    public CourseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trending, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.course_list);
        noDataText = view.findViewById(R.id.no_data_text);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is passed twice: as the CourseFilterView and as the course action listener.
        adapter = new CourseAdapter(requireActivity(), this, false, this);
        courseList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> folderCourseViewModel.getFeaturedFolderCourses(this));
        // Because the view model is scoped to the fragment, courses it still holds from before the
        // view was rebuilt fill the list at once, before any request returns.
        List<CourseModel> held = folderCourseViewModel.getFeaturedFolderCourses();
        if (!AppUtils.isListEmpty(held)) {
            onCoursesFiltered(held);
        }
        // This runs even when held courses were shown, so the list is brought up to date.
        folderCourseViewModel.getFeaturedFolderCourses(this);
    }

    @Override
    public void onCoursesFiltered(List<? extends CourseModel> courses) {
        swipeRefresh.setRefreshing(false);
        boolean empty = AppUtils.isListEmpty(courses);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        courseList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // On an empty result the adapter keeps its previous courses, only hidden; a later
        // non-empty result replaces them.
        if (!empty) {
            // The wildcard-typed list is copied into a fresh ArrayList before it is handed to the
            // adapter.
            adapter.setCourses(new ArrayList<>(courses));
        }
    }

    @Override
    public void onCourseClicked(CourseModel course) {
        openCourse(course);
    }

    public void openCourse(CourseModel course) {
        // The course is marked as selected before the activity starts, and the activity receives
        // only the course id.
        folderCourseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(getActivity(), FolderNewCourseDetailActivity.class);
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }

    /**
     * Buying goes through the course's detail screen, the same as a tap.
     */
    public void purchaseCourse(CourseModel course) {
        openCourse(course);
    }

    @Override
    public void onCourseShared(CourseModel course) {
        // Only the course name is shared, as plain text.
        AppUtils.shareText(getActivity(), course.getCourseName());
    }
}
