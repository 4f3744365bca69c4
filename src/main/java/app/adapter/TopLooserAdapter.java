/*
 * Shows top-loser stock rows, either as a vertical card or, when horizontal is set, as a
 * horizontal card, and shows null entries as loading rows. setItems swaps in a new list and
 * refreshes the view. getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder fills in the title, the last traded price and the percent and absolute change.
 * The sign of the percent change decides which of two images is shown and whether the text is
 * green, red or white.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TopLooser;
import com.jee.one.R;

import app.binding.ExtraItemBinding;
import inflater.ViewInflater;
import collections.ListUtils;
import app.binding.ProductItemBinding;
import app.binding.StockItemBinding;
import app.view.callback.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class TopLooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<TopLooser> items;
    public final TopLooserListener listener;
    public boolean horizontal;


    public TopLooserAdapter(Activity activity, TopLooserListener listener, boolean horizontal) {
        this.activity = activity;
        this.listener = listener;
        this.horizontal = horizontal;
        this.items = new ArrayList();
    }

    /**
     * Replaces the whole list rather than appending to it, and refreshes every row.
     */
    public final void setItems(List<TopLooser> items) {
        this.items = ListUtils.asMutableList(items);
        notifyDataSetChanged();

    }

    // A null entry stands for the loading row
    @Override
    public final int getItemViewType(int i) {
        // For example, a non-null item gives 2, the horizontal layout, when horizontal is true,
        // and 0, the vertical layout, when it is false.
        return items.get(i) == null ? 1 : horizontal ? 2 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 map to the vertical and horizontal stock layouts; type 1 and any other
        // type map to the loading layout.
        return (viewType == 0) ? new TopLooserViewHolder(ViewInflater.inflate(parent, R.layout.item_top_gainers_or_loosers, parent, false, "inflate(...)"))
                : (viewType == 1) ? new TopLooserLoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"))
                : (viewType == 2) ? new HorizontalTopLooserViewHolder(ViewInflater.inflate(parent, R.layout.item_top_gainer_looser_horizontal, parent, false, "inflate(...)"))
                : new TopLooserLoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopLooserViewHolder) {
            TopLooserViewHolder viewHolder = (TopLooserViewHolder) holder;
            // getLTP is called with toString, so it must not be null. getPChange and getChange
            // must parse as doubles, or the bind throws NumberFormatException.
            TopLooser item = items.get(position);
            TopLooser looser = item;
            ProductItemBinding binding = viewHolder.binding;

            ((TextView) binding.viewDemoButton).setText(looser.getTitle());
            binding.subtitleText.setText(looser.getLTP().toString());

            ((ImageView) binding.buyButton).setVisibility(View.GONE);
            ((ImageView) binding.shareLayout).setVisibility(View.GONE);
            // Both images were hidden just above, so a recycled row never keeps the image from its
            // earlier item. Only a positive or negative change shows one, and zero shows neither.
            // The text is pChange followed by change in brackets: "1.5" and "12" give
            // "1.5%(12.0)", and "-2.25" and "-30" give "-2.25%(-30.0)".
            if (Double.parseDouble(looser.getPChange()) > 0) {
                ((ImageView) binding.buyButton).setVisibility(View.VISIBLE);
                ((TextView) binding.shareButton).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.shareButton).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green));
            } else if (Double.parseDouble(looser.getPChange()) < 0) {
                ((ImageView) binding.shareLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.shareButton).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.shareButton).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red));
            } else {
                ((TextView) binding.shareButton).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.shareButton).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
            }

            ((CardView) binding.priceLayout).setOnClickListener(new ItemAdapter(this, looser, 29));


        } else if (holder instanceof HorizontalTopLooserViewHolder) {
            HorizontalTopLooserViewHolder viewHolder = (HorizontalTopLooserViewHolder) holder;
            TopLooser item = items.get(position);
            TopLooser looser = item;
            StockItemBinding binding = viewHolder.binding;

            ((TextView) binding.secondaryView).setText(looser.getTitle());
            ((TextView) binding.titleView).setText(looser.getLTP().toString());

            ((ImageView) binding.trailingView).setVisibility(View.GONE);
            ((ImageView) binding.iconView).setVisibility(View.GONE);
            // Uses the same three-way split on the sign of pChange as the vertical row, applied to
            // the horizontal binding's views. Here the card tap is given to a SubjectClickListener
            // instead of an ItemAdapter.
            if (Double.parseDouble(looser.getPChange()) > 0) {
                ((ImageView) binding.trailingView).setVisibility(View.VISIBLE);
                ((TextView) binding.pager).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.pager).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green));
            } else if (Double.parseDouble(looser.getPChange()) < 0) {
                ((ImageView) binding.iconView).setVisibility(View.VISIBLE);
                ((TextView) binding.pager).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.pager).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red));
            } else {
                ((TextView) binding.pager).setText(Double.parseDouble(looser.getPChange()) + "%(" + Double.parseDouble(looser.getChange()) + ")");
                ((TextView) binding.pager).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
            }

            ((CardView) binding.leadingView).setOnClickListener(new SubjectClickListener(this, looser, 22));

        } else if (holder instanceof TopLooserLoadingHolder) {
            // Loading rows are left as inflated; nothing is bound.
            TopLooserLoadingHolder loadingHolder = (TopLooserLoadingHolder) holder;

        }


    }

    @Override
    public final int getItemCount() {
        // Null loading entries count as rows too.
        return items.size();
    }

    public interface TopLooserListener extends BaseView {
        void onTopLooserClick(TopLooser topLooser);
    }

    public final class TopLooserLoadingHolder extends RecyclerView.ViewHolder {
        public TopLooserLoadingHolder(View view) {
            super(view);
            ExtraItemBinding.bind(view);
        }
    }

    public final class TopLooserViewHolder extends RecyclerView.ViewHolder {

        public final ProductItemBinding binding;

        public TopLooserViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder uses viewDemoButton for the title, subtitleText for the price and
            // shareButton for the change text. It uses buyButton and shareLayout as the images
            // shown for a rise and a fall, and priceLayout as the tappable card.
            binding = ProductItemBinding.bindCard(itemView);
        }

    }

    public final class HorizontalTopLooserViewHolder extends RecyclerView.ViewHolder {

        public final StockItemBinding binding;

        public HorizontalTopLooserViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder uses secondaryView for the title, titleView for the price and pager
            // for the change text. It uses trailingView and iconView as the images for a rise and
            // a fall, and leadingView as the tappable card.
            binding = StockItemBinding.bind(itemView);
        }

    }

}
