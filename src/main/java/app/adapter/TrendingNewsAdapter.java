/*
 * Shows trending news cards with a title, a formatted publication time and a read-now action, and
 * also shows loading rows. items may hold null entries. getItemViewType gives them type 1,
 * onCreateViewHolder builds a loading holder for every type except 0, and onBindViewHolder binds
 * only TrendingViewHolder rows. addItems appends each page to items, and taps reach
 * TrendingNewsListener through handlers created on each bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressCardBinding;
import app.view.callback.DynamicLinkListener;

import com.tornevo.core.model.TrendingNew;
import com.jee.one.R;

import app.binding.ExtraItemBinding;
import views.ViewFinder;
import inflater.ViewInflater;
import java.util.TimeZone;
import java.util.Locale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.AppUtils;

public final class TrendingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives news and read-now clicks; through its interface it is also a DynamicLinkListener.
     */
    public final TrendingNewsListener listener;
    /**
     * A mutable list that addItems grows in place; a null element stands for a loading row.
     */
    public List<TrendingNew> items;

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            // The result of the bind is discarded, because a loading row needs no stored view
            // references.
            ExtraItemBinding.bind(view);
        }
    }

    public final class TrendingViewHolder extends RecyclerView.ViewHolder {
        public final ProgressCardBinding binding;

        public TrendingViewHolder(View view) {
            super(view);
            // Look up every required child view; the id of the first missing one is reported
            int id = R.id.bseOrNse;
            TextView bseOrNse = (TextView) ViewFinder.findView(view, R.id.bseOrNse);
            if (bseOrNse != null) {
                // The layout root must be a CardView, or this cast throws ClassCastException.
                CardView root = (CardView) view;
                id = R.id.cvr_image;
                CardView imageCard = (CardView) ViewFinder.findView(view, R.id.cvr_image);
                if (imageCard != null) {
                    id = R.id.cvrOthers;
                    RelativeLayout othersLayout = (RelativeLayout) ViewFinder.findView(view, R.id.cvrOthers);
                    if (othersLayout != null) {
                        id = R.id.date_time;
                        TextView dateTime = (TextView) ViewFinder.findView(view, R.id.date_time);
                        if (dateTime != null) {
                            id = R.id.image;
                            ImageView image = (ImageView) ViewFinder.findView(view, R.id.image);
                            if (image != null) {
                                id = R.id.readNowBtn;
                                TextView readNowButton = (TextView) ViewFinder.findView(view, R.id.readNowBtn);
                                if (readNowButton != null) {
                                    id = R.id.share;
                                    ImageView share = (ImageView) ViewFinder.findView(view, R.id.share);
                                    if (share != null) {
                                        id = R.id.share_layout;
                                        LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(view, R.id.share_layout);
                                        if (shareLayout != null) {
                                            id = R.id.share_tv;
                                            TextView shareText = (TextView) ViewFinder.findView(view, R.id.share_tv);
                                            if (shareText != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewFinder.findView(view, R.id.title);
                                                if (title != null) {
                                                    // All ten child views were found, so the binding
                                                    // gets the root followed by each view in the order
                                                    // it was looked up.
                                                    this.binding = new ProgressCardBinding(root, bseOrNse, imageCard, othersLayout, dateTime, image, readNowButton,
                                                            share, shareLayout, shareText, title);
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
            // Reached only when a lookup returned null. id then holds that view's id, which is
            // turned into its resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public TrendingNewsAdapter(Activity activity, TrendingNewsListener listener) {
        // activity is checked for null but not stored; only listener is kept.
        AppUtils.checkNotNullParameter(activity, "activity");
        AppUtils.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Appends a page to the end of items and redraws the whole list. Nothing is deduplicated, so
     * adding the same page twice shows its items twice.
     */
    public final void addItems(List<TrendingNew> list) {
        List<TrendingNew> current = this.items;
        AppUtils.checkNotNull(list);
        current.addAll(list);
        // The whole list is refreshed instead of only the inserted range, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrendingViewHolder) {
            TrendingViewHolder trendingViewHolder = (TrendingViewHolder) holder;
            TrendingNew item = this.items.get(position);
            // Type 0 rows are created only for non-null items, so a TrendingViewHolder always
            // meets a non-null entry here.
            AppUtils.checkNotNull(item);
            TrendingNew news = item;
            ProgressCardBinding progressCardBinding = trendingViewHolder.binding;
            ((TextView) progressCardBinding.statusView).setText(news.getTitle());
            String date = news.getPubDate();
            // Parse pattern is day name, day, month name, year, 24-hour time and numeric zone
            // offset. Day and month names are read in English, as the feed writes them.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            // The parsed instant follows the numeric offset written in the text.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date parse = simpleDateFormat.parse(date);
                // Output uses a 12-hour clock with an AM/PM marker, in the device's default zone
                // and locale, because neither is set on this formatter.
                SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a");
                AppUtils.checkNotNull(parse);
                String format = displayFormat.format(parse);
                progressCardBinding.subtitleView.setText(format.toString());
            } catch (ParseException e) {
                e.printStackTrace();
                progressCardBinding.subtitleView.setText(date);
            }
            ((TextView) progressCardBinding.durationView).setOnClickListener(new ClickHandler(this, news, 8));
            ((LinearLayout) progressCardBinding.badgeView).setVisibility(View.GONE);
            ((LinearLayout) progressCardBinding.badgeView).setOnClickListener(new ButtonClickListener(this, news, 23));
        } else if (holder instanceof LoadingViewHolder) {
            // Loading rows need no binding
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        // Only type 0 gets a news card; type 1 and any other value inflate the loading layout.
        if (viewType != 0) {
            if (viewType != 1) {
                return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));
            }
            return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));
        }
        return new TrendingViewHolder(ViewInflater.inflate(parent, R.layout.item_trending_news_finance, parent, false, "inflate(...)"));
    }

    @Override
    public final int getItemCount() {
        // Null loading entries are counted too, because each one takes up a row.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry marks a loading row (type 1); anything else is a news card (type 0).
        return this.items.get(position) == null ? 1 : 0;
    }

    /**
     * Click callbacks for a news card; implementers also receive the DynamicLinkListener calls.
     */
    public interface TrendingNewsListener extends DynamicLinkListener {
        void onNewsClick(TrendingNew trendingNew);

        void onReadNowClick(TrendingNew trendingNew);
    }
}
