/*
 * Lists study-material categories as cards, each with a title and an action button, and opens
 * PDFDynamicCategoryActivity for a chosen category. onBindViewHolder attaches click handlers built
 * from the adapter and the row's category to both the card and the button. openCategory launches
 * the category screen from the hosting MainActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BookItemBinding;
import inflater.ViewInflater;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.jee.one.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class StudyCategoryAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<StudyMaterialUniqueCategoryData> categories;
    public final MainActivity activity;

    public StudyCategoryAdapter(@NotNull final List<StudyMaterialUniqueCategoryData> list, final MainActivity mainActivity) {
        super();
        this.categories = list;
        this.activity = mainActivity;
    }

    /**
     * Passes only the category string, under the extra key "category", so the started activity
     * must read that key.
     */
    public final void openCategory(final StudyMaterialUniqueCategoryData category) {
        final Intent intent = new Intent(this.activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", category.getCategory());
        this.activity.startActivity(intent);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // The title is set selected on each bind. New listeners replace any left on a recycled
        // holder, so a reused card never acts on a previous row's category.
        final StudyMaterialUniqueCategoryData category = this.categories.get(i);
        ((TextView) holder.binding.titleView).setText(category.getCategory());
        ((TextView) holder.binding.titleView).setSelected(true);
        ((CardView) holder.binding.cardView).setOnClickListener(new ItemAdapter(this, category, 24));
        ((Button) holder.binding.actionButton).setOnClickListener(new ClickHandler(this, category, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int i) {
        return new CategoryViewHolder(ViewInflater.inflate(parent, R.layout.horizontal_home_study_material_item, parent, false,
                "inflate(...)"));
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BookItemBinding binding;

        public CategoryViewHolder(@NotNull final View view) {
            super(view);
            // BookItemBinding.bind resolves the row's child views once, when the holder is
            // created, so later binds reuse them.
            this.binding = BookItemBinding.bind(view);
        }

    }
}
