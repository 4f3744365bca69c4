/*
 * Shows the user's bought courses, optionally narrowed to one class. Without a class it asks
 * courseViewModel once for the user's courses. With a class it first asks for all courses of that
 * class and stores their ids, then asks for the user's courses and keeps only those whose id is
 * among them. Both answers arrive in onCoursesLoaded, which tells them apart by whether
 * classCourseIds is still null. Taps are reported by CourseAdapter and open MyCourseActivity
 * marked as bought.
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
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adapter.CourseAdapter;
import app.appx.dispatch.ResultDispatcher;
import app.util.AppUtils;
import app.view.callback.CourseSelectionView;

/**
 * The "My Courses" tab: the courses the user has bought, each opening its course screen. Built
 * with a class number (a class's tabs), it shows only the user's courses of that class.
 */
public class MyCourseFragment extends BaseFragment implements CourseSelectionView, CourseAdapter.CourseActionListener {
    /** -1: every course of the user. */
    public int classNumber = -1;
    /** Where the course lists answer (this screen). */
    public CourseSelectionView courseListener;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView courseList;
    public TextView noDataText;
    public CourseAdapter adapter;
    /** The ids of the class's courses, once loaded; null while the class list is awaited. */
    private Set<String> classCourseIds;

    /**
     * The framework needs this to recreate the fragment; classNumber is then read back from the
     * arguments.
     */
    public MyCourseFragment() {
    }

    /** The class is kept in the arguments too, so a recreated tab still knows it. */
    public MyCourseFragment(int classNumber) {
        this.classNumber = classNumber;
        Bundle args = new Bundle();
        args.putInt("classNumber", classNumber);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The arguments win over the field, so a tab recreated through the empty constructor
            // recovers its class; without the key, the current value stays.
            classNumber = getArguments().getInt("classNumber", classNumber);
        }
        courseListener = this;
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.course_list);
        noDataText = view.findViewById(R.id.no_data_text);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseAdapter(requireActivity(), this, false, this);
        courseList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 30));
        if (classNumber != -1) {
            courseViewModel.fetchAllCoursesByClass(classNumber, courseListener);
        } else {
            courseViewModel.fetchMyCourses(courseListener);
        }
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // Once set, classCourseIds is never cleared in this class, so later refreshes filter
        // against the first class list.
        if (classNumber != -1 && classCourseIds == null) {
            // The class's courses came first: keep their ids, then load the user's own.
            classCourseIds = new HashSet<>();
            for (CourseModel course : courses) {
                classCourseIds.add(course.getId());
            }
            courseViewModel.fetchMyCourses(courseListener);
            return;
        }
        // For example, class courses A, B and C with user courses B and D give the single row B;
        // with classNumber -1, both B and D are shown.
        List<CourseModel> shown = new ArrayList<>();
        for (CourseModel course : courses) {
            if (classCourseIds == null || classCourseIds.contains(course.getId())) {
                shown.add(course);
            }
        }
        showCourses(shown);
    }

    public void showCourses(List<CourseModel> courses) {
        swipeRefresh.setRefreshing(false);
        // For an empty list the adapter is not touched: its old rows stay in it, but the
        // RecyclerView is hidden behind the no-data text.
        boolean empty = AppUtils.isListEmpty(courses);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        courseList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            adapter.setCourses(courses);
        }
    }

    @Override
    public void onCoursesUpdated(List<CourseModel> courses) {
        // An update takes the same path, so while classCourseIds is still null it too is read as
        // the class list.
        onCoursesLoaded(courses);
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void onRetry() {
        // A retry repeats whichever step has not finished yet: the class list while its ids are
        // missing, otherwise the user's courses.
        if (classNumber != -1 && classCourseIds == null) {
            courseViewModel.fetchAllCoursesByClass(classNumber, courseListener);
            return;
        }
        courseViewModel.fetchMyCourses(courseListener);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCourseClicked(CourseModel course) {
        openCourse(course);
    }

    /** Opens a bought course. */
    public void openCourse(CourseModel course) {
        // The course is stored in the view model before the screen starts; the screen itself
        // receives only the course id and "isPurchased" "1".
        onCourseSelected(course);
        Intent intent = new Intent(getActivity(), MyCourseActivity.class);
        intent.putExtra("courseid", course.getId());
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    public void purchaseCourse(CourseModel course) {
        // This only opens the course; no purchase step runs here.
        openCourse(course);
    }

    @Override
    public void onCourseShared(CourseModel course) {
        // Only the course name is shared, as text.
        AppUtils.shareText(getActivity(), course.getCourseName());
    }
}
