/*
 * Reads its arguments, fills a pull-to-refresh ListView of paid courses and opens the teacher's
 * page for a tapped row. onViewCreated wires the adapter and the refresh listener, then starts the
 * first load itself. The answer comes back through showPaidCourses, which stops the spinner and
 * refills both the model list and the adapter's text rows.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.ArrayList;
import java.util.List;

import app.appx.dispatch.ResultDispatcher;
import app.home.BaseFragment;
import app.util.AppUtils;
import app.view.callback.TeacherPaidCourseView;

/**
 * A teacher's paid courses ("teacherId" argument), or, with a "courseParam", the courses of that
 * named course list; each row shows the course and its price, and a picked course opens on the
 * teacher's page. A pull asks again (ResultDispatcher kind 14).
 */
public final class TeacherCourseFragment extends BaseFragment implements TeacherPaidCourseView {
    public String teacherId;
    public String courseParam;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noDataText;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the models behind the adapter's rows in the same order, so the click listener can map
     * a row position straight back to its course.
     */
    private final List<TeacherPaidCourseModel> courses = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instructor_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, both public fields keep whatever values they already hold.
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId");
            courseParam = getArguments().getString("courseParam");
        }
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        noDataText = view.findViewById(R.id.no_data_text);
        ListView courseList = view.findViewById(R.id.item_list);
        // Rows are plain strings, so the models themselves are kept in courses rather than in the
        // adapter.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        courseList.setAdapter(adapter);
        courseList.setOnItemClickListener((parent, row, position, id) -> showPaidCourse(courses.get(position)));
        ResultDispatcher refresh = new ResultDispatcher(this, 14);
        swipeRefresh.setOnRefreshListener(refresh);
        // Calling onRefresh directly runs the first load down the same path a pull would, without
        // waiting for the user.
        refresh.onRefresh();
    }

    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> found) {
        // The spinner stops even when the result is empty.
        swipeRefresh.setRefreshing(false);
        courses.clear();
        courses.addAll(found);
        adapter.clear();
        for (TeacherPaidCourseModel course : found) {
            // The course name and its formatted price are joined by two spaces on one line.
            adapter.add(course.getCourseName() + "  " + AppUtils.formatPrice(course.getPrice()));
        }
        // An empty result shows the no-data text instead of an empty list.
        noDataText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The course on its teacher's page. */
    @Override
    public void showPaidCourse(TeacherPaidCourseModel course) {
        Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
        // The extra carries the fragment's teacherId, not anything from the course; only the
        // course's name comes from the tapped row.
        intent.putExtra("id", teacherId);
        intent.putExtra("name", course.getCourseName());
        startActivity(intent);
    }

    @Override
    public void hideLoading2() {
        // Only the spinner stops; the rows already shown stay as they are.
        swipeRefresh.setRefreshing(false);
    }

    /** The course whose details the teacher's page opens next. */
    @Override
    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        courseViewModel.setSelectedTeacherCourse(course);
    }
}
