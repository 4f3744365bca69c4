/*
 * Lists the Google Drive courses of the teacher whose id is in ID. onCreateView binds the views,
 * switches to the teacher layout, starts a fetch, draws the view model's cached list and wires
 * swipe-refresh to fetch again. onResume also fetches, so a first display triggers two fetches.
 * The view model answers through showCourses, hideProgress and showEmptyState, which switch
 * between the list, the no-course layout and the no-network layout. The adapter casts the host
 * activity to TeacherDetailsActivity, so the fragment must live inside one.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter4;
import app.view.callback.GoogleDriveCourseView;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.jee.one.R;

import java.util.List;

public class TeacherCourseFragment extends BaseFragment implements GoogleDriveCourseView {
    public CourseAdapter4 courseAdapter;
    public CourseViewModel courseViewModel4;
    public TeacherCourseFragment owner;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TeacherCourseFragment callback;
    public LinearLayout noNetworkLayout, noCourseLayout;
    /**
     * The teacher id sent with every fetch.
     */
    public String ID;

    /**
     * The framework recreates fragments through this constructor. ID then comes back from the
     * arguments in onCreateView.
     */
    public TeacherCourseFragment() {}

    /** The teacher's id is kept in the arguments too, so a recreated fragment still knows it. */
    public TeacherCourseFragment(String id) {
        this.ID = id;
        Bundle args = new Bundle();
        args.putString("ID", id);
        setArguments(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        if (getArguments() != null) {
            // The field is the default, so an id set by the constructor survives when the key is
            // absent.
            ID = getArguments().getString("ID", ID);
        }
        owner = this;
        callback = this;
        refreshLayout = v.findViewById(R.id.swipe_layout);
        LinearLayout ll = v.findViewById(R.id.main_layout);
        LinearLayout tl = v.findViewById(R.id.teacher_layout);
        // The shared layout has a main section and a teacher section; only the teacher one is
        // shown here.
        ll.setVisibility(View.GONE);
        tl.setVisibility(View.VISIBLE);

        noCourseLayout = v.findViewById(R.id.no_course_layout);
        courseViewModel4 = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel4.fetchAllGDCoursesbyTeacherId(callback, ID);
        recyclerView = v.findViewById(R.id.course_list);
        noNetworkLayout = v.findViewById(R.id.no_network_layout);


        List<GoogleDriveCourseModel> localList =
            courseViewModel4.getAllTeacherGDCourse();
        // The cached list is drawn at once. showCourses calls isEmpty on it, so
        // getAllTeacherGDCourse must not return null.
        showCourses(localList);

        refreshLayout.setOnRefreshListener(() -> courseViewModel4.fetchAllGDCoursesbyTeacherId(callback, ID));
        return v;
    }

    @Override
    public final void showCourses(List<GoogleDriveCourseModel> courseList) {
        refreshLayout.setRefreshing(false);
        // The empty case hides the list and shows the no-course layout. It leaves the no-network
        // layout as it was.
        if (courseList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.GONE);
            // Throws ClassCastException if the host is not a TeacherDetailsActivity.
            courseAdapter = new CourseAdapter4((TeacherDetailsActivity) getActivity(), owner, courseList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public final void showEmptyState() {
        // Guarded because this can run when the views were never looked up.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
    @Override
    public final void openCourse(GoogleDriveCourseModel course) {
        courseViewModel4.setSelectedGDCourse(course);

    }

    /**
     * Despite the name, it also hides the list and shows the no-network layout.
     */
    @Override
    public final void hideProgress() {
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        courseViewModel4.fetchAllGDCoursesbyTeacherId(callback, ID);
    }

}
