/*
 * Shows the courses of one sub-category. When the view is created it reads the "category" and
 * "sub_category" arguments and gets a CourseViewModel shared with the host activity. It then
 * observes that model's list for the category, handing the observer this fragment and the
 * sub-category. The view callbacks either switch which layout is visible or store a chosen course
 * in the shared model.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.view.callback.GoogleDriveCourseView;

import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public class CourseSubCategoryFragment extends BaseFragment implements GoogleDriveCourseView {

    public String category = "";
    public CourseViewModel courseViewModel;
    public LinearLayout noNetworkLayout;
    public RecyclerView recyclerView;

    public static final int DEFAULT_FLAG2 =  0;

    public CourseSubCategoryFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.course_sub_category_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(R.id.recycler);
        // The model is scoped to the activity, so a course stored by openCourse can be read by any
        // other fragment in the same activity that asks for CourseViewModel.
        this.courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Arguments must have been set before the fragment is shown; without them getArguments()
        // returns null and this line throws a NullPointerException.
        String string = getArguments().getString("sub_category");
        String string2 = getArguments().getString("category");
        this.category = string2;
        // The list is looked up by category only; the sub-category goes only to the observer.
        // Using the view lifecycle owner means the observation stops when the view is destroyed
        // and is set up again when the view is recreated.
        this.courseViewModel.getGDSubCategorizedList(string2).observe(getViewLifecycleOwner(), new GoogleDriveCourseObserver(this, string));
    }

    @Override
    public void hideProgress() {
        // The course list is hidden and the no-network layout is shown in its place.
        this.recyclerView.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showCourses(List<GoogleDriveCourseModel> list) {

    }

    @Override
    public void openCourse(GoogleDriveCourseModel googleDriveCourseModel) {
        this.courseViewModel.setSelectedGDCourse(googleDriveCourseModel);
    }
}
