/*
 * Shows exam categories as tappable text chips. Each chip reads its category by position and gets
 * an ActionClickListener built from this adapter, the category and code 18. The CategoryListener
 * the adapter holds declares no methods of its own.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Exam category chips over the home screen's exam pages. A tap switches the pager to that exam
 * (ActionClickListener 18).
 */
public final class ExamCategoryAdapter extends RecyclerView.Adapter<ExamCategoryAdapter.CategoryHolder> {
    public final List<CourseCategoryItem> categories;
    public final CategoryListener listener;

    public ExamCategoryAdapter(List<CourseCategoryItem> categories, CategoryListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pill layout's root must be a TextView, since it is cast and used as the whole chip.
        return new CategoryHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pill_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CourseCategoryItem category = categories.get(position);
        holder.name.setText(category.getExamCategory());
        // A fresh listener per bind ties the chip to the category now at this position, so a
        // recycled chip does not keep its old category.
        holder.name.setOnClickListener(new ActionClickListener(this, category, 18));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The home screen whose pager shows one page per exam category.
     */
    public interface CategoryListener {
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
