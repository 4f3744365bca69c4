/*
 * Lists feed posts with a title, an image and a relative "time ago" label, and also shows loading
 * rows. A null entry in items marks a loading row. getItemViewType maps it to type 1,
 * onCreateViewHolder inflates the loading layout for any type other than 0, and onBindViewHolder
 * skips it. Real posts are FeedDataModel objects, and a tap on one is passed to the FeedView
 * listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemHolder;
import app.listeners.ClickDispatcher4;
import app.view.callback.FeedView;

import com.tornevo.core.model.FeedDataModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.jee.one.R;

import app.common.CommonUtils;
import views.ViewFinder;
import inflater.ViewInflater;
import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.AppUtils;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list holding FeedDataModel entries or null loading placeholders; onBindViewHolder checks
     * the view type before it casts an entry.
     */
    public final ArrayList items = new ArrayList();
    public final FeedView listener;

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ListItemHolder binding;

        public FeedViewHolder(ListItemHolder binding) {
            super(binding.getCardView());
            this.binding = binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(final View view) {
            super(view);
        }
    }

    public FeedAdapter(FeedView feedView) {
        this.listener = feedView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 rows are null placeholders with nothing to bind.
        if (getItemViewType(position) == 1) {
            return;
        }
        FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        FeedDataModel feedDataModel = (FeedDataModel) this.items.get(position);
        FeedView feedView = this.listener;
        ((TextView) feedViewHolder.binding.rootLayout).setText(feedDataModel.getTitle());
        TextView textView = (TextView) feedViewHolder.binding.titleView;
        String dateStr = feedDataModel.getAddedOn();
        // The stored time is read as a 24-hour wall-clock time in the IST zone and then compared
        // with the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the date cannot be parsed, date stays null and time is 0, so every unit below is zero
        // and the label is empty.
        long time = date == null ? 0 : System.currentTimeMillis() - date.getTime();
        long minuteMillis = 60000;
        long hourMillis = 3600000;
        long dayMillis = 86400000;
        // time is split into whole days, then the hours, minutes and seconds of what is left. For
        // 90,061,000 ms, days is 1, so the label is 1 with " day ago". For 7,200,000 ms, days is 0
        // and hours is 2, which gives " hrs ago".
        long days = time / dayMillis;
        long dayRemainder = time % dayMillis;
        long hours = dayRemainder / hourMillis;
        long minutes = (dayRemainder % hourMillis) / minuteMillis;
        long seconds = ((dayRemainder % hourMillis) % minuteMillis) / 1000;
        // The largest nonzero unit is used, with singular or plural wording. A post dated in the
        // future gives a negative time, so no unit is above zero and the label is empty.
        textView.setText(days > 0 ? days == 1 ? ViewInflater.withSuffix(days, " day ago") : ViewInflater.withSuffix(days, " days ago") : hours > 0 ? hours == 1 ? ViewInflater.withSuffix(hours, " hr ago") : ViewInflater.withSuffix(hours, " hrs ago") : minutes > 0 ? minutes == 1 ? ViewInflater.withSuffix(minutes, " min ago") : ViewInflater.withSuffix(minutes, " mins ago") : seconds > 0 ? seconds == 1 ? ViewInflater.withSuffix(seconds, " sec ago") : ViewInflater.withSuffix(seconds, " secs ago") : "");
        CommonUtils.loadImage(feedViewHolder.binding.getCardView().getContext(), (PhotoView) feedViewHolder.binding.cardView, feedDataModel.getImageUrl());
        ((CardView) feedViewHolder.binding.extraView).setOnClickListener(new ClickDispatcher4(feedView, feedDataModel, 18));
        TextView textView2 = (TextView) feedViewHolder.binding.titleView;
        AppUtils appUtils = AppUtils.INSTANCE;
        // The time label is hidden (8 is View.GONE) only when settings are loaded and
        // HIDE_TIME_FROM_FEED equals "1"; otherwise it is shown (0 is View.VISIBLE).
        textView2.setVisibility((appUtils.hasSettings() ? AppUtils.areEqual("1", appUtils.getSettings().getBasic().getHIDE_TIME_FROM_FEED()) : false) ? 8 : 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 rows need the added-on text, image and title views. id tracks the view being
        // checked, so the exception names the first one that is absent.
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.feed_item, parent, false);
            int id = R.id.feedAddedOn;
            TextView addedOnView = (TextView) ViewFinder.findView(view, R.id.feedAddedOn);
            if (addedOnView != null) {
                id = R.id.feedImage;
                PhotoView photoView = (PhotoView) ViewFinder.findView(view, R.id.feedImage);
                if (photoView != null) {
                    id = R.id.feedTitle;
                    TextView titleView = (TextView) ViewFinder.findView(view, R.id.feedTitle);
                    if (titleView != null) {
                        CardView cardView = (CardView) view;
                        return new FeedViewHolder(new ListItemHolder(cardView, addedOnView, photoView, titleView, cardView, 1));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) == null ? 1 : 0;
    }
}
