/*
 * Lists the exam categories, first from the view model's held copy so the screen fills at once,
 * then from a fresh fetch whose answer comes back through showCategories. Both paths pass the same
 * filter, which drops the "For All" entry. The categories list and the adapter's names are filled
 * in step, so a row's position indexes its category. Pulling to refresh repeats the fetch.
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
import com.tornevo.core.model.CourseCategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.view.callback.CourseCategoryView;

/**
 * The course categories (exam categories), as held and then refreshed; a tap opens the category's
 * sub-categories (CourseCategoryListFragment) in this fragment's place, Back returns.
 */
public class CourseListFragment extends BaseFragment implements CourseCategoryView {
    public SwipeRefreshLayout swipeRefresh;
    public ListView categoryList;
    public TextView noDataText;
    public final List<CourseCategoryItem> categories = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        categoryList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        // The adapter owns a separate list, so showCategories clears and fills both.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        categoryList.setAdapter(adapter);
        categoryList.setOnItemClickListener((parent, row, position, id) -> openCategory(categories.get(position)));
        swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchCategories(this));
        List<CourseCategoryItem> held = courseViewModel.getCourseCategoriesFromCache();
        // An empty or missing held copy is skipped, and the list stays blank until the fetch
        // answers.
        if (!AppUtils.isListEmpty(held)) {
            showCategories(held);
        }
        courseViewModel.fetchCategories(this);
    }

    @Override
    public void showCategories(List<CourseCategoryItem> found) {
        swipeRefresh.setRefreshing(false);
        categories.clear();
        adapter.clear();
        for (CourseCategoryItem category : found) {
            // "For All" is not a category of its own.
            if (!"For All".equalsIgnoreCase(category.getExamCategory())) {
                categories.add(category);
                adapter.add(category.getExamCategory());
            }
        }
        noDataText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openCategory(CourseCategoryItem category) {
        // Replaces this fragment in its container and keeps the change on the back stack;
        // commitAllowingStateLoss commits even after the state was saved.
        getParentFragmentManager().beginTransaction()
                .addToBackStack("COURSE_CATEGORY2")
                .replace(getId(), new CourseCategoryListFragment(category.getExamCategory()), "COURSE_CATEGORY2")
                .commitAllowingStateLoss();
    }

    @Override
    public void onLoadMore() {
    }
}
