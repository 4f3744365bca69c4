/*
 * Lists subcategory names in simple rows. On a tap it passes the tapped name, not the model, to
 * the BookCategoryView given at construction. Nothing is kept between binds except the list and
 * that listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.callback.BookCategoryView;

import com.jee.one.R;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

/**
 * The subcategories of a book category. A tap opens the store for that subcategory (the screen's
 * onBookError, which shows the subcategory's books in the store).
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder> {
    public final List<SubCategoryDataModel> subCategories;
    public final BookCategoryView listener;

    public SubCategoryAdapter(List<SubCategoryDataModel> subCategories, BookCategoryView listener) {
        this.subCategories = subCategories;
        this.listener = listener;
    }

    @Override
    public SubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SubCategoryHolder holder, int position) {
        SubCategoryDataModel subCategory = subCategories.get(position);
        holder.title.setText(subCategory.getName());
        // Only the captured subcategory's name reaches onBookError, so two subcategories with the
        // same name cannot be told apart there.
        holder.itemView.setOnClickListener(v -> listener.onBookError(subCategory.getName()));
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public static final class SubCategoryHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        /**
         * The simple row layout supplies the single title view.
         */
        public SubCategoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
