/*
 * Lists exam categories as plain text rows using the platform's single-line list layout. A tap
 * passes the adapter and the tapped category, with kind 13, to ClickDispatcher4. The fragment kept
 * in listener is what that dispatcher can reach through the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import app.listeners.ClickDispatcher4;

/**
 * The exam categories of the course list, one row each with its name; a tap opens the category's
 * sub-categories in the list's place (ClickDispatcher4 kind 13, through listener, the course list
 * fragment).
 */
public final class CourseCategoryFragment extends RecyclerView.Adapter<CourseCategoryFragment.CategoryHolder> {
    public final List<CourseCategoryItem> categories;
    public final Fragment listener;

    public CourseCategoryFragment(List<CourseCategoryItem> categories, Fragment listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout holds just one TextView, which is why the
        // holder reads android.R.id.text1.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CourseCategoryItem category = categories.get(position);
        holder.name.setText(category.getExamCategory());
        // A new dispatcher per bind ties the tap to this row's category, even after the holder is
        // recycled.
        holder.itemView.setOnClickListener(new ClickDispatcher4(this, category, 13));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
