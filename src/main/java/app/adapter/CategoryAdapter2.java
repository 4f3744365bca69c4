/*
 * Shows course categories as horizontal cards in a RecyclerView. Each card gets a title, a logo
 * image and two click listeners. The holder looks up the thumbnail, title and button views once
 * and wraps them with the card in a ProviderFactory. onBindViewHolder then reads only that wrapper
 * and never searches the view tree again. The adapter keeps the caller's list object, so a change
 * to that list must be followed by a RecyclerView notify call.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProviderFactory;
import app.listeners.ClickHandler2;
import inflater.ViewInflater;
import app.util.AppUtils;
import viewbinding.ViewBindingUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.jee.one.R;

import java.util.List;

public final class CategoryAdapter2 extends RecyclerView.Adapter {

    public final List<CourseCategoryItem> categories;
    public final Activity activity;

    public CategoryAdapter2(List<? extends CourseCategoryItem> categories, Activity activity) {
        // The wildcard list is cast, not copied, so the adapter and the caller read the same list.
        this.categories = (List<CourseCategoryItem>) categories;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's size parameters apply.
        View view = ViewInflater.inflateNonNull(parent, R.layout.horizontal_home_course_category_item, parent, false, "inflate(...)");
        return new CategoryHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        CourseCategoryItem categoryItem = this.categories.get(position);
        // The title is set and then selected, because a marquee-ellipsized TextView only scrolls
        // while selected. The card and the button get separate listeners, and the button's
        // listener captures this row's category.
        ProviderFactory binding = categoryHolder.binding;
        ((TextView) binding.sessionProvider).setText(categoryItem.getExamCategory());
        ((TextView) binding.sessionProvider).setSelected(true);
        Activity activity = this.activity;
        AppUtils.loadImage(activity, (ImageView) binding.storageProvider, categoryItem.getLogo());
        ((CardView) binding.settingsProvider).setOnClickListener(new ClickHandler2(binding, 18));
        ((Button) binding.analyticsProvider).setOnClickListener(new ItemAdapter(this, categoryItem, 1));
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final ProviderFactory binding;

        public CategoryHolder(View itemView) {
            super(itemView);
            // The layout's root must be a CardView, or this cast throws ClassCastException. The
            // card is passed twice to ProviderFactory, once as the root and once as the card.
            CardView cardView = (CardView) itemView;
            // Look up every child view; the id of the first missing one is reported
            int missingId = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindingUtils.findChildViewById(itemView, R.id.thumbnail);
            if (thumbnail != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindingUtils.findChildViewById(itemView, R.id.title);
                if (title != null) {
                    missingId = R.id.viewButton;
                    Button viewButton = (Button) ViewBindingUtils.findChildViewById(itemView, R.id.viewButton);
                    if (viewButton != null) {
                        this.binding = new ProviderFactory(cardView, cardView, thumbnail, title, viewButton);
                        return;
                    }
                }
            }
            // For example, if thumbnail is found but title is not, missingId is R.id.title here.
            // getResourceName turns that id into its full resource name for the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
