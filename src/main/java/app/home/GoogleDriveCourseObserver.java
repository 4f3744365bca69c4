package app.home;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

import app.adapter.CourseAdapter4;

/**
 * The Drive courses of a category, as they arrive for CourseSubCategoryFragment: the courses of
 * the fragment's sub category (CourseAdapter4 keeps only those) fill its list, and an empty answer
 * (also what a missing connection gives) shows the no-network layout instead.
 */
public final class GoogleDriveCourseObserver implements Observer<List<GoogleDriveCourseModel>> {
    public final CourseSubCategoryFragment fragment;
    public final String subCategory;

    public GoogleDriveCourseObserver(CourseSubCategoryFragment fragment, String subCategory) {
        this.fragment = fragment;
        this.subCategory = subCategory == null ? "" : subCategory;
    }

    @Override
    public void onChanged(List<GoogleDriveCourseModel> courses) {
        if (courses == null || courses.isEmpty()) {
            fragment.hideProgress();
            return;
        }
        fragment.noNetworkLayout.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        fragment.recyclerView.setAdapter(new CourseAdapter4((GoogleDriveCourseActivity) fragment.requireActivity(), fragment, courses, subCategory));
    }
}
