/*
 * Shows top-gaining stocks either as full-width rows or as horizontal cards; the horizontal flag
 * fixes one layout for the whole adapter. setItems copies the given list and redraws everything.
 * Each bind parses the percent-change and absolute-change strings, with null or unparsable text
 * counting as 0. The sign of the percent change picks the text color and which of two images is
 * visible. Taps go through ItemAdapter on a row or ClickHandler on a card, each given this adapter
 * and the gainer.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProductItemBinding;
import app.binding.StockItemBinding;

import com.jee.one.R;
import com.tornevo.core.model.TopGainerX;

import java.util.ArrayList;
import java.util.List;

/**
 * Top gainers, as full rows or, with horizontal, as small cards. The change is green when up, red
 * when down. A tap opens the stock (ItemAdapter 28 on a row, ClickHandler 7 on a card).
 */
public final class TopGainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final TopGainerListener listener;
    public final boolean horizontal;
    /**
     * Starts empty, so the list shows no rows until setItems is first called.
     */
    public List<TopGainerX> items = new ArrayList<>();

    public TopGainerAdapter(Activity activity, TopGainerListener listener, boolean horizontal) {
        this.activity = activity;
        this.listener = listener;
        this.horizontal = horizontal;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public final void setItems(List<TopGainerX> items) {
        // The list is copied, so later edits to the caller's list do not show until setItems runs
        // again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type: 1 inflates the card layout and 0 the row layout.
        return horizontal ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new HorizontalTopGainerViewHolder(inflater.inflate(R.layout.item_top_gainer_looser_horizontal, parent, false));
        }
        return new TopGainerViewHolder(inflater.inflate(R.layout.item_top_gainers_or_loosers, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopGainerX gainer = items.get(position);
        // For example, "2.5" gives 2.5, while "abc" or null gives 0.
        double pChange = parse(gainer.getPChange());
        // For example, pChange "2.5" and change "12" give "2.5%(12.0)", because a double always
        // prints with a decimal point.
        String change = pChange + "%(" + parse(gainer.getChange()) + ")";
        // Positive is green and negative is red; exactly zero, which includes unparsable input, is
        // white.
        int color = ContextCompat.getColor(activity, pChange > 0 ? R.color.green : pChange < 0 ? R.color.red : R.color.white);
        // A null LTP shows blank text instead of "null".
        String ltp = gainer.getLTP() == null ? "" : gainer.getLTP().toString();
        // The holder class follows the view type, so the else branch always gets the horizontal
        // holder.
        if (holder instanceof TopGainerViewHolder) {
            ProductItemBinding binding = ((TopGainerViewHolder) holder).binding;
            ((TextView) binding.viewDemoButton).setText(gainer.getTitle());
            binding.subtitleText.setText(ltp);
            ((ImageView) binding.buyButton).setVisibility(pChange > 0 ? View.VISIBLE : View.GONE);
            ((ImageView) binding.shareLayout).setVisibility(pChange < 0 ? View.VISIBLE : View.GONE);
            ((TextView) binding.shareButton).setText(change);
            ((TextView) binding.shareButton).setTextColor(color);
            ((CardView) binding.priceLayout).setOnClickListener(new ItemAdapter(this, gainer, 28));
        } else {
            // Same fields as the row branch, mapped onto the card binding's differently named
            // views.
            StockItemBinding binding = ((HorizontalTopGainerViewHolder) holder).binding;
            ((TextView) binding.secondaryView).setText(gainer.getTitle());
            ((TextView) binding.titleView).setText(ltp);
            ((ImageView) binding.trailingView).setVisibility(pChange > 0 ? View.VISIBLE : View.GONE);
            ((ImageView) binding.iconView).setVisibility(pChange < 0 ? View.VISIBLE : View.GONE);
            ((TextView) binding.pager).setText(change);
            ((TextView) binding.pager).setTextColor(color);
            ((CardView) binding.leadingView).setOnClickListener(new ClickHandler(this, gainer, 7));
        }
    }

    /**
     * Double.parseDouble throws NumberFormatException for bad text and NullPointerException for
     * null; both fall back to 0.
     */
    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told of the tapped gainer.
     */
    public interface TopGainerListener {
        void onTopGainerClick(TopGainerX topGainer);
    }

    public static final class TopGainerViewHolder extends RecyclerView.ViewHolder {
        public final ProductItemBinding binding;

        public TopGainerViewHolder(View itemView) {
            super(itemView);
            binding = ProductItemBinding.bindCard(itemView);
        }
    }

    public static final class HorizontalTopGainerViewHolder extends RecyclerView.ViewHolder {
        public final StockItemBinding binding;

        public HorizontalTopGainerViewHolder(View itemView) {
            super(itemView);
            binding = StockItemBinding.bind(itemView);
        }
    }
}
