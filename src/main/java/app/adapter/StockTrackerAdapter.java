/*
 * Binds tracked stocks to rows and marks each row's bookmark icon by checking whether the stock is
 * also in a second list. The adapter keeps both lists, the showingBookmarks flag and the listener
 * as public fields. It hands itself, the row binding and the stock to a ClickDispatcher3, so that
 * dispatcher reaches this state through the adapter object. A tap on a row builds an intent that
 * carries the stock's ticker id to the detail page.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.itembinding.StockTrackerItemBinding;
import app.listeners.ClickDispatcher3;

import com.jee.one.R;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.model.StockTrackerDataModel;

import java.util.List;

/**
 * Tracked stocks, all of them or only the bookmarked ones (showingBookmarks). The bookmark icon
 * adds or removes the stock (ClickDispatcher3 16); a tap on the row opens the stock's page.
 */
public final class StockTrackerAdapter extends RecyclerView.Adapter<StockTrackerAdapter.StockHolder> {
    public final Activity activity;
    public final List<StockTrackerDataModel> stocks;
    public final List<StockTrackerDataModel> bookmarks;
    public final boolean showingBookmarks;
    public final StockTrackerListener listener;

    public StockTrackerAdapter(Activity activity, List<StockTrackerDataModel> stocks, List<StockTrackerDataModel> bookmarks,
            boolean showingBookmarks, StockTrackerListener listener) {
        this.activity = activity;
        this.stocks = stocks;
        this.bookmarks = bookmarks;
        this.showingBookmarks = showingBookmarks;
        this.listener = listener;
    }

    @Override
    public StockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockHolder(StockTrackerItemBinding.bind(LayoutInflater.from(activity).inflate(R.layout.item_stock_tracker, parent, false)));
    }

    @Override
    public void onBindViewHolder(StockHolder holder, int position) {
        StockTrackerDataModel stock = stocks.get(position);
        StockTrackerItemBinding binding = holder.binding;
        binding.title.setText(stock.getTitle());
        // A null bookmarks list counts as no bookmarks. contains matches by the model's equals, so
        // a stock shows as bookmarked only if an equal object is in that list.
        boolean bookmarked = bookmarks != null && bookmarks.contains(stock);
        // Both branches set an icon, so a recycled row never keeps the icon of the stock it showed
        // before.
        binding.bookmarkIcon.setImageResource(bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_un_bookmark);
        binding.bookmarkIcon.setOnClickListener(new ClickDispatcher3(this, binding, stock, 16));
        // The lambda captures this stock, so a recycled row opens whichever stock it was last
        // bound to.
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            // The detail page gets the ticker id under the key TICKER_ID.
            intent.putExtra("TICKER_ID", stock.getTicker_id());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return stocks.size();
    }

    public interface StockTrackerListener {
        void onBookmarkChanged(boolean added, StockTrackerDataModel stock, boolean showingBookmarks);
    }

    public static final class StockHolder extends RecyclerView.ViewHolder {
        public final StockTrackerItemBinding binding;

        public StockHolder(StockTrackerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
