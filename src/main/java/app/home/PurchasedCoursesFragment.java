/*
 * Shows the user's bought courses in a list refilled from courseViewModel. onViewCreated wires the
 * adapter to the shared courses list and requests the courses. Loads and refreshes both arrive in
 * onCoursesLoaded, which turns each CourseModel into a PurchasedCourseModel through a Gson JSON
 * round trip, adding default extension fields where the course lacks them. Selection only records
 * the course in the view model.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedCourseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PurchasedCourseAdapter;
import app.view.callback.CourseSelectionView;

/**
 * The courses the user has bought (the purchases screen's "Courses" tab); a course opens, or
 * offers to extend its validity when the server says it can be extended. Pull to refresh loads
 * them again.
 */
public class PurchasedCoursesFragment extends BaseFragment implements CourseSelectionView {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView courseList;
    public TextView noDataText;
    /**
     * Refilled in place on every load and never reassigned, so it stays the list the adapter was
     * built with.
     */
    public final List<PurchasedCourseModel> courses = new ArrayList<>();
    public PurchasedCourseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchased_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PurchasedCourseAdapter(getContext(), this, courses);
        courseList.setAdapter(adapter);
        // A swipe repeats the first request; its answer stops the spinner in onCoursesLoaded.
        swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchMyCourses(this));
        courseViewModel.fetchMyCourses(this);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> found) {
        swipeRefresh.setRefreshing(false);
        // The conversion matches fields by their JSON names, so CourseModel values carry over to
        // PurchasedCourseModel fields with the same serialized names.
        Gson gson = new Gson();
        courses.clear();
        for (CourseModel course : found) {
            JsonObject json = gson.toJsonTree(course).getAsJsonObject();
            // A course the list sends without extension terms cannot be extended.
            if (!json.has("extended_validity")) json.addProperty("extended_validity", "0");
            // Example: a course whose JSON lacks both keys gets extended_validity "0" and
            // extended_validity_price "-1", while keys already present keep their values.
            if (!json.has("extended_validity_price")) json.addProperty("extended_validity_price", "-1");
            courses.add(gson.fromJson(json, PurchasedCourseModel.class));
        }
        // The adapter is notified only after the whole list is rebuilt.
        adapter.notifyDataSetChanged();
        // An empty result shows only the no-data text, and otherwise only the list.
        noDataText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        courseList.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCoursesUpdated(List<CourseModel> found) {
        // Updates go through the same rebuild, so defaults and visibility are applied identically.
        onCoursesLoaded(found);
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // Only stores the selection in the view model; this method starts no screen.
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void onRetry() {
        // Repeats the same full fetch as the first load.
        courseViewModel.fetchMyCourses(this);
    }

    @Override
    public void onLoadMore() {
    }
}
