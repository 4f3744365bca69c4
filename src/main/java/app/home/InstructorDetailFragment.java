/*
 * Lists one teacher's paid courses in a plain ListView: onViewCreated asks the inherited
 * courseViewModel for them by teacherId, and showPaidCourses refills both the courses list and the
 * adapter's text rows from the answer. A pull repeats the same request. A tapped row is looked up
 * by position in courses, so both lists must stay in the same order and length.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.view.callback.TeacherPaidCourseView;

/**
 * An instructor's courses ("Teacher_ID" argument), with their prices; a course opens on the
 * teacher's page.
 */
public class InstructorDetailFragment extends BaseFragment implements TeacherPaidCourseView {
    public String teacherId;
    public SwipeRefreshLayout swipeRefresh;
    public ListView courseList;
    public TextView noDataText;
    public final List<TeacherPaidCourseModel> courses = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instructor_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key give an empty id, which is still sent to the view
        // model.
        teacherId = getArguments() == null ? "" : getArguments().getString("Teacher_ID", "");
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        courseList.setAdapter(adapter);
        // This works only while row positions match courses, which showPaidCourses keeps true by
        // clearing and refilling both from the same list.
        courseList.setOnItemClickListener((parent, row, position, id) -> showPaidCourse(courses.get(position)));
        swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchAllCoursesByTeacherId(this, teacherId));
        courseViewModel.fetchAllCoursesByTeacherId(this, teacherId);
    }

    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> found) {
        swipeRefresh.setRefreshing(false);
        courses.clear();
        courses.addAll(found);
        adapter.clear();
        for (TeacherPaidCourseModel course : found) {
            // Each row is the course name, two spaces, then the price as AppUtils.formatPrice
            // renders it.
            adapter.add(course.getCourseName() + "  " + AppUtils.formatPrice(course.getPrice()));
        }
        noDataText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The course on its teacher's page. */
    @Override
    public void showPaidCourse(TeacherPaidCourseModel course) {
        Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
        // Only the teacher's id and the course's name travel in the intent; no course id is
        // passed.
        intent.putExtra("id", teacherId);
        intent.putExtra("name", course.getCourseName());
        startActivity(intent);
    }

    @Override
    public void hideLoading2() {
        // Only stops the pull spinner; the list and the empty text are left unchanged.
        swipeRefresh.setRefreshing(false);
    }

    /** The course whose details the teacher's page opens next. */
    @Override
    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        courseViewModel.setSelectedTeacherCourse(course);
    }
}
