/*
 * Shows a list of course categories read from a JSON cache in shared preferences, while asking the
 * course view model to fetch them again. The context kept by onAttach and cleared by onDetach
 * feeds the adapter and the layout manager, so the view has to be built between those two calls.
 * The fragment itself is handed to the adapter as its category host.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter;
import app.util.AppUtils;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;
import com.jee.one.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseCategoryFragment extends BaseFragment implements CourseCategoryAdapter.GoogleDriveCategoryHost {
    /**
     * Null outside the attach-to-detach window; onViewCreated reads it for both the adapter and
     * the layout manager.
     */
    public Context attachedContext;
    public RecyclerView categoryRecycler;
    public ArrayList selectedItems = new ArrayList();
    public List<CourseCategoryItem> categories = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.categoryRecycler = (RecyclerView) view.findViewById(R.id.course_category_rv);
        ((CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class)).fetchGDCategories();
        Type type = new CourseCategoryTypeToken().getType();
        List<CourseCategoryItem> arrayList = new ArrayList<>();
        this.categories = arrayList;
        // Gson returns null for the empty default string, so with nothing cached the check below
        // falls back to an empty list.
        List list = (List) new Gson().fromJson(AppUtils.getPrefs(getContext()).getString("ALL_GD_CATEGORIES_LIST", ""), type);
        this.categories = list;
        if (list == null) {
            this.categories = new ArrayList<>();
        }
        // Selections start empty each time the view is created.
        this.selectedItems.clear();
        CourseCategoryAdapter adapter = new CourseCategoryAdapter(this.attachedContext, this.categories, this);
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(this.attachedContext));
        this.categoryRecycler.setHasFixedSize(true);
        this.categoryRecycler.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_category_fragment, container, false);
    }
}
