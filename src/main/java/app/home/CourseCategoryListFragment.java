/*
 * Lists the sub-categories of the exam category the fragment was built with, read from a LiveData
 * of the course view model that is observed for the life of the view. The adapter is backed by the
 * subCategories list itself, so showSubCategories refills that list in place and notifies the
 * adapter. A tap passes the sub-category name as the "filter" argument of a new AllCourseFragment,
 * which replaces this fragment and goes on the back stack.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.CourseSubCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SwitchObserver;

/**
 * The sub-categories of one exam category; a tap opens the courses of that sub-category in this
 * fragment's place, Back returns.
 */
public class CourseCategoryListFragment extends BaseFragment {
    public String examCategory;
    public SwipeRefreshLayout swipeRefresh;
    public ListView subCategoryList;
    public TextView noDataText;
    public final List<String> subCategories = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    /**
     * This constructor leaves examCategory null; the framework calls a no-argument constructor
     * when it re-creates a fragment, so the category from the other constructor is not kept across
     * that.
     */
    public CourseCategoryListFragment() {
    }

    public CourseCategoryListFragment(String examCategory) {
        this.examCategory = examCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_category_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        subCategoryList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        // Backed by subCategories directly, so the adapter sees each change to that list once it
        // is notified.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, subCategories);
        subCategoryList.setAdapter(adapter);
        subCategoryList.setOnItemClickListener((parent, row, position, id) -> openSubCategory(subCategories.get(position)));
        // Pull to refresh is turned off; the data arrive only through the observed LiveData.
        swipeRefresh.setEnabled(false);
        // With the view's lifecycle owner, updates stop when the view is destroyed, and a
        // re-created view does not collect a second live observer.
        courseViewModel.getCourseSubCategories(examCategory).observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
    }

    public void showSubCategories(CourseSubCategoryResponse response) {
        subCategories.clear();
        // Null data count as none: the list stays empty and the no-data text shows.
        if (response.getData() != null) {
            subCategories.addAll(response.getData());
        }
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(subCategories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The sub-category's courses: the course list filtered by its name. */
    public void openSubCategory(String subCategory) {
        Bundle arguments = new Bundle();
        arguments.putString("filter", subCategory);
        AllCourseFragment courses = new AllCourseFragment();
        courses.setArguments(arguments);
        // commitAllowingStateLoss commits even after the state has been saved, in which case this
        // change can be missing when the activity is restored.
        getParentFragmentManager().beginTransaction()
                .addToBackStack("COURSE_SUB_CATEGORY")
                .replace(getId(), courses, "COURSE_SUB_CATEGORY")
                .commitAllowingStateLoss();
    }
}
