/*
 * Lists app categories, each with a title and an image. A tap asks TileType for the intent
 * matching the category's tile type and starts it only if the intent names a component class. An
 * intent without one is skipped, so a type that maps to no screen gives a silent tap rather than
 * an error.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.TileType;

import java.util.List;

/**
 * App categories on the home screen. A tap opens the screen of the category's tile type; a type
 * with no screen does nothing.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public final List<AppCategoryDataModel> categories;

    public CategoryAdapter(List<AppCategoryDataModel> categories) {
        this.categories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        AppCategoryDataModel category = categories.get(position);
        // Taken from the row's view, so the adapter needs no context of its own.
        Context context = holder.itemView.getContext();
        holder.title.setText(category.getTitle());
        AppUtils.loadImage(context, holder.image, category.getImage());
        // The lambda reads the category of this bind and is replaced on every bind.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = TileType.INSTANCE.getTileActivity(context, category.getTileType());
            // Only an intent that names a class is started; one without a component might resolve
            // to no activity, and starting it would then throw.
            if (intent.getComponent() != null) {
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CategoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
