/*
 * Turns a list of NavigationLiveClassDataModel items into cards that show a title and a video
 * thumbnail, with click listeners on the play button and on the card. onCreateViewHolder inflates
 * the item layout and wires its children into a StockItemBinding. The inner view holder then
 * narrows the card's leading view to a fraction of the screen width when fixedWidth is set.
 * onBindViewHolder fills the title and loads the thumbnail through Glide, with a fallback image if
 * the first load fails.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StockItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.listeners.ClickDispatcher5;
import app.util.AppUtils;
import app.views.ViewLookup;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.jee.one.R;

import java.util.List;

public final class FeaturedVideoAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in getItemCount and onBindViewHolder; the constructor keeps the caller's
     * list reference, so changes to it appear only once the adapter is notified.
     */
    public List<NavigationLiveClassDataModel> items;
    public Activity activity;
    public Intent playerIntent;
    /**
     * Set to true in the constructor and read by every new view holder to decide whether to resize
     * the card's leading view.
     */
    public boolean fixedWidth;

    public FeaturedVideoAdapter(List<NavigationLiveClassDataModel> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.fixedWidth = true;
        // Built once here from the application context, targeting YoutubePlayer2Activity, and kept
        // for the adapter's lifetime.
        this.playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayer2Activity.class);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeaturedVideoViewHolder featuredVideoViewHolder = (FeaturedVideoViewHolder)viewHolder;
        NavigationLiveClassDataModel navigationLiveClassDataModel = this.items.get(position);
        ((TextView) featuredVideoViewHolder.binding.titleView).setText(navigationLiveClassDataModel.getTitle());
        if (navigationLiveClassDataModel.getVideoId().startsWith("https://")) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity)
                    .load(AppUtils.getThumbnailUrl(navigationLiveClassDataModel.getVideoId().substring(24)))
                    .error(com.bumptech.glide.Glide.with(this.activity).load(AppUtils.getFallbackThumbnailUrl(navigationLiveClassDataModel.getVideoId().substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.app_logo)).into((ImageView) featuredVideoViewHolder.binding.secondaryView);
        } else {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity)
                    .load(AppUtils.getThumbnailUrl(navigationLiveClassDataModel.getVideoId()))
                    .error(com.bumptech.glide.Glide.with(this.activity).load(AppUtils.getFallbackThumbnailUrl(navigationLiveClassDataModel.getVideoId())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.app_logo)).into((ImageView) featuredVideoViewHolder.binding.secondaryView);
        }
        ((Button) featuredVideoViewHolder.binding.trailingView).setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, navigationLiveClassDataModel, 23));
        ((CardView) featuredVideoViewHolder.binding.pager).setOnClickListener(new ClickDispatcher5(featuredVideoViewHolder, 8));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can add the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fitapp_featured_video_item, viewGroup, false);
        // id of the child looked up last, reported when it is missing
        int missingId = R.id.card;
        // Children are looked up in a fixed order and missingId is moved forward before each
        // lookup, so the first absent child stops the chain and its resource name ends up in the
        // exception.
        CardView card = (CardView) ViewLookup.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.content;
            LinearLayout content = (LinearLayout) ViewLookup.findChildViewById(view, R.id.content);
            if (content != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewLookup.findChildViewById(view, R.id.image);
                if (image != null) {
                    // The inflated root is itself a CardView and is passed twice to the binding,
                    // once as its root and once as one of its views.
                    CardView rootCard = (CardView) view;
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewLookup.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.play;
                            Button play = (Button) ViewLookup.findChildViewById(view, R.id.play);
                            if (play != null) {
                                StockItemBinding stockItemBinding = new StockItemBinding(rootCard, card, content, image, rootCard, mainLayout, name, play);
                                return new FeaturedVideoViewHolder(stockItemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Non-static, so it can read fixedWidth and activity from the adapter that creates it.
     */
    public final class FeaturedVideoViewHolder
    extends RecyclerView.ViewHolder {
        public StockItemBinding binding;

        public FeaturedVideoViewHolder(StockItemBinding stockItemBinding) {
            super(stockItemBinding.getRoot());
            this.binding = stockItemBinding;
            if (FeaturedVideoAdapter.this.fixedWidth) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                FeaturedVideoAdapter.this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The width is the screen width divided by 1.45, then truncated: on a
                // 1080-pixel-wide screen, 1080 / 1.45 = 744.8, so the view gets 744 pixels.
                double width = displayMetrics.widthPixels / 1.45;
                // The cast needs leadingView to sit directly inside a FrameLayout, because a
                // view's layout params take the type of its parent; any other parent makes this
                // throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)((LinearLayout) stockItemBinding.leadingView).getLayoutParams();
                layoutParams.width = (int)width;
                ((LinearLayout) stockItemBinding.leadingView).setLayoutParams(layoutParams);
            }
        }
    }
}
