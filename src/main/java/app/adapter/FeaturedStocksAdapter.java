/*
 * Backs a RecyclerView list of featured stocks in which a null entry in items stands for a loading
 * row. getItemViewType maps each position to 0 for a real model or 1 for null. onCreateViewHolder
 * uses that number to inflate either the featured layout, wrapped in FeaturedStocksHolder, or the
 * loading layout, wrapped in LoadingHolder. onBindViewHolder fills only the featured rows, with
 * the model's name. The featured holder first checks that its layout contains every expected child
 * view, and fails fast with the missing view's resource name if one is absent. Callers own the
 * public items list and must notify the adapter themselves after changing it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExtraItemBinding;
import app.binding.TextHolder;
import app.util.AppUtils;
import views.ViewFinder;
import inflater.ViewInflater;

import com.tornevo.core.model.FeaturedStocksModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;

public final class FeaturedStocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mutable list that getItemCount, getItemViewType and onBindViewHolder read directly, and a
     * null element is allowed. For example, [A, B, null] shows two stock rows followed by one
     * loading row.
     */
    public List<FeaturedStocksModel> items = new ArrayList<>();

    /**
     * Holder for view type 0. Construction succeeds only when all twenty expected children are
     * present, and only the title view is kept for binding.
     */
    public final class FeaturedStocksHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps only the title TextView. The other checked views are looked up but not retained,
         * so binding code can reach only the title.
         */
        public final TextHolder binding;

        public FeaturedStocksHolder(View itemView) {
            super(itemView);
            // id of the first child view that could not be found
            int missingId = R.id.buy;
            // Each nested check sets missingId to the id it is about to look up before doing the
            // lookup, so when a lookup returns null, missingId names that view. For example, if
            // buy, discount_range and free exist but image does not, missingId is R.id.image on
            // exit.
            if ((Button) ViewFinder.findChildViewById(itemView, R.id.buy) != null) {
                // The row's root is cast to CardView here, so inflating a layout whose root is
                // another view type fails with a ClassCastException before any later checks run.
                CardView cardView = (CardView) itemView;
                missingId = R.id.discount_range;
                if ((TextView) ViewFinder.findChildViewById(itemView, R.id.discount_range) != null) {
                    missingId = R.id.free;
                    if ((Button) ViewFinder.findChildViewById(itemView, R.id.free) != null) {
                        missingId = R.id.image;
                        if ((ImageView) ViewFinder.findChildViewById(itemView, R.id.image) != null) {
                            missingId = R.id.imgDown;
                            if ((ImageView) ViewFinder.findChildViewById(itemView, R.id.imgDown) != null) {
                                missingId = R.id.imgUp;
                                if ((ImageView) ViewFinder.findChildViewById(itemView, R.id.imgUp) != null) {
                                    missingId = R.id.installment;
                                    if ((Button) ViewFinder.findChildViewById(itemView, R.id.installment) != null) {
                                        missingId = R.id.mrp;
                                        if ((TextView) ViewFinder.findChildViewById(itemView, R.id.mrp) != null) {
                                            missingId = R.id.new_batch_tag;
                                            if ((ImageView) ViewFinder.findChildViewById(itemView, R.id.new_batch_tag) != null) {
                                                missingId = R.id.price;
                                                if ((TextView) ViewFinder.findChildViewById(itemView, R.id.price) != null) {
                                                    missingId = R.id.price_layout;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(itemView, R.id.price_layout) != null) {
                                                        missingId = R.id.share;
                                                        if ((ImageView) ViewFinder.findChildViewById(itemView, R.id.share) != null) {
                                                            missingId = R.id.share_layout;
                                                            if ((LinearLayout) ViewFinder.findChildViewById(itemView, R.id.share_layout)
                                                                    != null) {
                                                                missingId = R.id.share_tv;
                                                                if ((TextView) ViewFinder.findChildViewById(itemView, R.id.share_tv) != null) {
                                                                    missingId = R.id.stock_price;
                                                                    if ((TextView) ViewFinder.findChildViewById(itemView, R.id.stock_price)
                                                                            != null) {
                                                                        missingId = R.id.title;
                                                                        // The title is the one lookup kept in a local,
                                                                        // because it is what the binding holds once every
                                                                        // later check also passes.
                                                                        TextView title = (TextView) ViewFinder.findChildViewById(itemView,
                                                                                R.id.title);
                                                                        if (title != null) {
                                                                            missingId = R.id.up_or_down_title;
                                                                            if ((TextView) ViewFinder.findChildViewById(itemView,
                                                                                    R.id.up_or_down_title) != null) {
                                                                                missingId = R.id.view_course;
                                                                                if ((Button) ViewFinder.findChildViewById(itemView, R.id.view_course)
                                                                                        != null) {
                                                                                    missingId = R.id.view_demo;
                                                                                    if ((Button) ViewFinder.findChildViewById(itemView, R.id.view_demo)
                                                                                            != null) {
                                                                                        missingId = R.id.view_detail;
                                                                                        if ((Button) ViewFinder.findChildViewById(itemView, R.id.view_detail)
                                                                                                != null) {
                                                                                            // Reached only after all twenty lookups succeed;
                                                                                            // returning here skips the throw below.
                                                                                            binding = new TextHolder(title);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup falls through the nested ifs to here, and getResourceName turns
            // the recorded id into its full resource name for the exception message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holder for view type 1. It runs ExtraItemBinding.bind on the loading row but keeps no
     * reference, since loading rows have nothing to bind per position.
     */
    public final class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
            ExtraItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type. A loading holder takes
        // the second branch and receives no data.
        if (holder instanceof FeaturedStocksHolder) {
            FeaturedStocksHolder viewHolder = (FeaturedStocksHolder) holder;
            // A featured holder is created only for a position whose entry was non-null. If items
            // changed without a notify, this check can see a null entry.
            AppUtils.checkNotNull((FeaturedStocksModel) items.get(position));
            FeaturedStocksModel item = (FeaturedStocksModel) items.get(position);
            viewHolder.binding.textView.setText(item.getName());
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder viewHolder1 = (LoadingHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        // Type 0 builds a featured row; 1 and every other value build a loading row.
        switch (viewType) {
            case 0:
                return new FeaturedStocksHolder(ViewInflater.inflate(parent, R.layout.item_featured_stocks_finance, parent, false, "inflate(...)"));
            case 1:
            default:
                return new LoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to 1 (loading) and anything else to 0 (featured). The position must lie
        // within items, or get throws.
        return items.get(position) == null ? 1 : 0;
    }
}
