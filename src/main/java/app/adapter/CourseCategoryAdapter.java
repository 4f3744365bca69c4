/*
 * Shows Google Drive course categories as cards, each with the category name and logo. A tap hands
 * the adapter and the tapped category, with kind 15, to ClickDispatcher4. The host interface
 * declares no methods here, so the host is only carried along for the dispatcher to use. The
 * categories list is used as passed, not copied.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Google Drive course categories. A tap opens the category's course list in the host's layout
 * (ClickDispatcher4 15).
 */
public final class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.CategoryHolder> {
    /**
     * Used only to load logos in onBindViewHolder.
     */
    public final Context context;
    public final List<CourseCategoryItem> categories;
    public final GoogleDriveCategoryHost listener;

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, GoogleDriveCategoryHost listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CourseCategoryItem category = categories.get(position);
        holder.title.setText(category.getExamCategory());
        // The logo is loaded with the adapter's stored context rather than the row's, so every
        // image shares that context.
        AppUtils.loadImage(context, holder.image, category.getLogo());
        // A fresh dispatcher per bind keeps a recycled card from reopening the category it showed
        // before.
        holder.itemView.setOnClickListener(new ClickDispatcher4(this, category, 15));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The screen that shows the categories and opens a category's list in its place.
     */
    public interface GoogleDriveCategoryHost {
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        /**
         * Both views are looked up once here; onBindViewHolder reuses them on every rebind.
         */
        public CategoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
