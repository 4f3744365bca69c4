/*
 * Lists the Google Drive courses of one exam category and builds a chip for each distinct
 * sub-category found in them. onViewCreated observes every Drive course, and each emission swaps
 * the subscription to the view model's sub-categorized list for this category, whose values reach
 * showCourses. showCourses rebuilds the adapter and the chips from scratch. A tapped chip replaces
 * this fragment with CourseSubCategoryFragment on the back stack. The host activity must be a
 * GoogleDriveCourseActivity, because the adapter is given it by cast.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.jee.one.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.adapter.CourseAdapter4;
import app.appx.dispatch.ResultDispatcher;
import app.view.callback.GoogleDriveCourseView;

/**
 * The Google Drive courses of one exam category (those in the category's sub-categories), on the
 * Google Drive course screen, under a chip per sub-category that opens that sub-category's courses
 * (CourseSubCategoryFragment) in this fragment's place. Pull to refresh reloads every Drive course,
 * and the category's list follows.
 */
public class GoogleDriveCategoryListFragment extends BaseFragment implements GoogleDriveCourseView {
    public String examCategory;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView courseList;
    public TextView noDataText;
    public ChipGroup subCategoryChips;
    /**
     * The current per-category subscription, kept so it can be removed before a new one is made.
     */
    private LiveData<? extends List<GoogleDriveCourseModel>> gdSubCategorizedList;

    /**
     * Created this way, examCategory stays null and is passed to the view model as is.
     */
    public GoogleDriveCategoryListFragment() {
    }

    public GoogleDriveCategoryListFragment(String examCategory) {
        this.examCategory = examCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_google_drive_category_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        courseList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        subCategoryChips = view.findViewById(R.id.sub_category_chips);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 25));
        // Whenever the Drive courses are (re)loaded, the category's courses are looked up again.
        courseViewModel.getAllGDCourses(false).observe(getViewLifecycleOwner(), all -> {
            // Removing the previous list's observers keeps a single subscription; otherwise each
            // reload would add one more showCourses call per emission.
            if (gdSubCategorizedList != null) gdSubCategorizedList.removeObservers(getViewLifecycleOwner());
            gdSubCategorizedList = courseViewModel.getGDSubCategorizedList(examCategory);
            gdSubCategorizedList.observe(getViewLifecycleOwner(), this::showCourses);
        });
    }

    @Override
    public void showCourses(List<GoogleDriveCourseModel> courses) {
        // The refresh spinner stops on every result, empty or not.
        swipeRefresh.setRefreshing(false);
        if (courses == null || courses.isEmpty()) {
            showEmptyState();
            return;
        }
        noDataText.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
        // A copy of the list goes to a new adapter each time, so the adapter never holds the
        // LiveData's own list.
        courseList.setAdapter(new CourseAdapter4((GoogleDriveCourseActivity) requireActivity(), this, new ArrayList<>(courses), ""));
        // A LinkedHashSet drops repeats and keeps first-seen order, and null or empty
        // sub-categories are skipped; for example, courses with X, Y, X and "" give chips X then
        // Y.
        Set<String> subCategories = new LinkedHashSet<>();
        for (GoogleDriveCourseModel course : courses) {
            if (course.getSubExamCategory() != null && !course.getSubExamCategory().isEmpty()) subCategories.add(course.getSubExamCategory());
        }
        // Old chips are removed first so a reload does not duplicate them.
        subCategoryChips.removeAllViews();
        for (String subCategory : subCategories) {
            Chip chip = new Chip(requireContext());
            chip.setText(subCategory);
            chip.setOnClickListener(v -> openSubCategory(subCategory));
            subCategoryChips.addView(chip);
        }
    }

    /** The sub-category's courses in this fragment's place; Back returns. */
    public void openSubCategory(String subCategory) {
        Bundle arguments = new Bundle();
        arguments.putString("category", examCategory);
        arguments.putString("sub_category", subCategory);
        CourseSubCategoryFragment courses = new CourseSubCategoryFragment();
        courses.setArguments(arguments);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of the transaction being lost on restore.
        getParentFragmentManager().beginTransaction()
                .addToBackStack("GOOGLE_DRIVE_SUB_CATEGORY")
                .replace(getId(), courses, "GOOGLE_DRIVE_SUB_CATEGORY")
                .commitAllowingStateLoss();
    }

    @Override
    public void showEmptyState() {
        noDataText.setVisibility(View.VISIBLE);
        courseList.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void openCourse(GoogleDriveCourseModel course) {
        // Only records the course as selected in the shared view model; nothing else happens here.
        courseViewModel.setSelectedGDCourse(course);
    }
}
