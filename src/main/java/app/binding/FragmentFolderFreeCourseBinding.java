/*
 * Inflates the folder screen layout with no parent and gathers its title, course list and no-data
 * block into one holder. None of the lookups is checked, so a missing title or courses_recycler id
 * leaves that field null, and the no_data view is handed straight to NoDataBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;

import app.common.NoDataBinding;

/**
 * Binding of fragment_folder_free_course: the folder's title, its course list and the "no data"
 * block shown instead of an empty list.
 */
public final class FragmentFolderFreeCourseBinding {
    public final LinearLayout root;
    public final TextView title;
    public final RecyclerView coursesRecycler;
    public final NoDataBinding noData;

    private FragmentFolderFreeCourseBinding(LinearLayout root, TextView title, RecyclerView coursesRecycler, NoDataBinding noData) {
        this.root = root;
        this.title = title;
        this.coursesRecycler = coursesRecycler;
        this.noData = noData;
    }

    public static FragmentFolderFreeCourseBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, so whoever shows
        // the view must attach it.
        View view = inflater.inflate(R.layout.fragment_folder_free_course, null, false);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentFolderFreeCourseBinding((LinearLayout) view, view.findViewById(R.id.title),
                view.findViewById(R.id.courses_recycler), NoDataBinding.bind(view.findViewById(R.id.no_data)));
    }
}
