/*
 * Shows index ticker rows, each with a title, a value and today's change, in a RecyclerView, and
 * renders null entries as loading rows. addItems appends to the list and refreshes the whole view.
 * getItemViewType maps each entry to a row type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills ticker rows while leaving loading rows as inflated. Today's change
 * sets the row's look: a positive value gets a green up-arrow drawable, a negative one a red down
 * arrow, and zero gets white text with no drawable.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.jee.one.R;

import app.binding.ExtraItemBinding;
import inflater.ViewInflater;
import app.binding.SensexTickerBinding;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class SensexTickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * May hold null entries, and each null is drawn as a loading row.
     */
    public ArrayList<SensexNiftyResponseModelItem> items;

    public SensexTickerAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList();
    }

    

    /**
     * Appends rather than replaces, and notifyDataSetChanged rebinds every row, not just the new
     * ones.
     */
    public final void addItems(List<SensexNiftyResponseModelItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();

    }

    // A null entry stands for the loading row
    @Override
    public final int getItemViewType(int i) {
        return items.get(i) == null ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the ticker layout; type 1 and any other type get the loading layout.
        return (viewType == 0) ? new SensexTickerViewHolder(ViewInflater.inflate(parent, R.layout.item_ticker, parent, false, "inflate(...)"))
                : (viewType == 1) ? new SensexLoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"))
                : new SensexLoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SensexTickerViewHolder) {
            SensexTickerViewHolder viewHolder = (SensexTickerViewHolder) holder;
            SensexNiftyResponseModelItem item = items.get(position);

            SensexNiftyResponseModelItem sensexModel = item;
            SensexTickerBinding binding = viewHolder.binding;
            binding.titleText.setText(sensexModel.getTitle());
            binding.valueText.setText(sensexModel.getValue());
            binding.pointsText.setText(sensexModel.getToday_value());

            // getToday_value is parsed as a double for each comparison, so a non-numeric string
            // throws NumberFormatException here. For example, "12.5" takes the green branch, "-3"
            // the red one, and "0.00" the white one.
            if (Double.parseDouble(sensexModel.getToday_value()) > 0) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_arrow_up_fin);
                binding.pointsText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                // Only the left drawable was set, so the null check skips the three empty slots.
                // SRC_IN replaces the arrow's own colours with green while keeping its shape.
                Drawable[] drawables = binding.pointsText.getCompoundDrawables();
                for (Drawable drawable1 : drawables) {
                    if (drawable1 != null) {
                        drawable1.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(binding.pointsText.getContext(),
                                R.color.green), PorterDuff.Mode.SRC_IN));
                    }
                }

                binding.pointsText.setTextColor(activity.getResources().getColor(R.color.green));
            } else if (Double.parseDouble(sensexModel.getToday_value()) < 0) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_arrow_down_fin_red);
                binding.pointsText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                Drawable[] drawables = binding.pointsText.getCompoundDrawables();
                for (Drawable drawable1 : drawables) {
                    if (drawable1 != null) {
                        drawable1.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(binding.pointsText.getContext(),
                                R.color.red), PorterDuff.Mode.SRC_IN));
                    }
                }
                binding.pointsText.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                // Clearing the drawables is needed because a recycled row may still carry an arrow
                // from an earlier bind.
                binding.pointsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                binding.pointsText.setTextColor(activity.getResources().getColor(R.color.white));
            }

            // No divider after the last item
            if (position == getItemCount() - 1)
                binding.viewPie.setVisibility(View.GONE);
            else
                binding.viewPie.setVisibility(View.VISIBLE);

        } else if (holder instanceof SensexLoadingHolder) {
            // Loading rows need no data; the inflated layout is shown as it is.
            SensexLoadingHolder loadingHolder = (SensexLoadingHolder) holder;
        }


    }

    @Override
    public final int getItemCount() {
        // Null loading entries count as rows, so when a loading entry is last, the last ticker row
        // is not at getItemCount() - 1 and keeps its divider.
        return items.size();
    }


    /**
     * Holds a loading row; ExtraItemBinding.bind is called on the view, but its result is not
     * kept.
     */
    public final class SensexLoadingHolder extends RecyclerView.ViewHolder {
        public SensexLoadingHolder(View itemView) {
            super(itemView);
            ExtraItemBinding.bind(itemView);
        }
    }

    public final class SensexTickerViewHolder extends RecyclerView.ViewHolder {

        public final SensexTickerBinding binding;

        public SensexTickerViewHolder(View itemView) {
            super(itemView);
            // id tracks the view under lookup, so the exception names the first missing one. Views
            // are checked in this order: points, title, value, divider.
            int id = R.id.points_increase_or_decrease;
            TextView pointsView = (TextView) ViewFinder.findChildViewById(itemView, R.id.points_increase_or_decrease);
            if (pointsView != null) {
                id = R.id.title_txt;
                TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, R.id.title_txt);
                if (titleView != null) {
                    id = R.id.value_txt;
                    TextView valueView = (TextView) ViewFinder.findChildViewById(itemView, R.id.value_txt);
                    if (valueView != null) {
                        id = R.id.viewPie;
                        View viewPie = ViewFinder.findChildViewById(itemView, R.id.viewPie);
                        if (viewPie != null) {
                            // The root must be a LinearLayout for this cast to succeed.
                            this.binding = new SensexTickerBinding((LinearLayout) itemView, pointsView, titleView, valueView, viewPie);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
