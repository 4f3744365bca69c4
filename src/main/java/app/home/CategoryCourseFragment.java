/*
 * Lists the courses of one exam category. The category comes from the constructor or the
 * "categoryId" argument. When courseViewModel holds no courses, fetchAllCourses runs first and
 * onCoursesLoaded then filters. Otherwise the held list is filtered at once through
 * getCategoryCourses. Opening, buying and sharing a course all start from the adapter's callbacks.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.adapter.CourseAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;

/**
 * One exam category's tab of the course screens: the courses whose exam category is categoryId,
 * taken from the loaded course list (all courses are fetched first when none are held yet). Pull
 * to refresh filters the held list again.
 */
public class CategoryCourseFragment extends BaseFragment implements CourseSelectionView, CourseAdapter.CourseActionListener {
    public String categoryId;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView courseList;
    public TextView noDataText;
    public CourseAdapter adapter;

    /**
     * The framework recreates fragments through a public no-argument constructor; the category
     * then comes back from the arguments.
     */
    public CategoryCourseFragment() {
    }

    /** The category is kept in the arguments too, so a recreated tab still knows it. */
    public CategoryCourseFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The stored argument wins. If the key is missing, the value set by the constructor is
            // kept.
            categoryId = getArguments().getString("categoryId", categoryId);
        }
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.course_list);
        noDataText = view.findViewById(R.id.no_data_text);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseAdapter(requireActivity(), this, false, this);
        courseList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 15));
        // With an empty held list the courses are fetched, and onCoursesLoaded shows them later;
        // with a list held, they are filtered right away.
        if (AppUtils.isListEmpty(courseViewModel.getAllCourse())) {
            courseViewModel.fetchAllCourses(this);
        } else {
            showCourses(courseViewModel.getCategoryCourses(categoryId));
        }
    }

    /** Shows the courses, or the no-data text when there are none. */
    public void showCourses(List<CourseModel> courses) {
        swipeRefresh.setRefreshing(false);
        boolean empty = AppUtils.isListEmpty(courses);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        courseList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // When the list is empty the adapter keeps its previous courses, but the list itself is
        // hidden.
        if (!empty) {
            adapter.setCourses(courses);
        }
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // The delivered list is not shown as it is; this tab's courses are picked again with
        // getCategoryCourses(categoryId).
        showCourses(courseViewModel.getCategoryCourses(categoryId));
    }

    @Override
    public void onCoursesUpdated(List<CourseModel> courses) {
        // An update is handled just like a fresh load, filtered by category the same way.
        onCoursesLoaded(courses);
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void onRetry() {
        courseViewModel.fetchAllCourses(this);
    }

    /**
     * This tab has no paging, so loading more does nothing.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCourseClicked(CourseModel course) {
        openCourse(course);
    }

    public void openCourse(CourseModel course) {
        // The view model is given the selection before the course page opens; the page itself gets
        // only the course id, as "id".
        onCourseSelected(course);
        Intent intent = new Intent(getActivity(), SliderCourseActivity.class);
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }

    public void purchaseCourse(CourseModel course) {
        // Buying goes through the same course page as opening.
        openCourse(course);
    }

    @Override
    public void onCourseShared(CourseModel course) {
        // Only the course name is shared, as plain text.
        AppUtils.shareText(getActivity(), course.getCourseName());
    }
}
