/*
 * Renders marketing notifications as cards built from the unpurchased-course slider layout, each
 * with an image, a title and a price block. Binding happens in onBindItem, an override from
 * BaseRecyclerAdapter, rather than in onBindViewHolder. The price block hides when either the MRP
 * or the price is missing. The MRP and discount appear only when the MRP is above the price and
 * both are positive. Each card's buy button gets a NotificationBuyListener and its delete icon a
 * ClickHandler carrying this adapter, the notification and the code 9.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.binding.UnpurchasedCourseSliderItemLayoutBinding;
import inflater.ViewInflater;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.MarketingNotification;
import com.jee.one.R;

import java.util.List;

public final class MarketingNotificationAdapter
     extends BaseRecyclerAdapter
{
    public final 
 NotificationListener listener;
    /**
     * The list passed to the constructor is stored as is, so changes made to it elsewhere are what
     * later binds and getItemCount read.
     */
    public List<MarketingNotification> notifications;

    public interface NotificationListener {
        void onNotificationSelected(MarketingNotification notification);
    }

    public MarketingNotificationAdapter(
            NotificationListener listener,
            List<MarketingNotification> notifications
    ) {
        this.listener = listener;
        this.notifications = notifications;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
             ViewGroup parent,
            int viewType
    ) {
        return new MarketingViewHolder(ViewInflater.inflateChecked(
                parent,
                R.layout.unpurchased_course_slider_item_layout,
                parent,
                false,
                "inflate(...)"
        ));
    }

    @Override
    public final void onBindItem(
             RecyclerView.ViewHolder holder,
            int position
    ) {
        final MarketingViewHolder viewHolder = (MarketingViewHolder) holder;
        final MarketingNotification notification = this.notifications.get(position);
        final UnpurchasedCourseSliderItemLayoutBinding binding = viewHolder.binding;
        // The context comes from the row's own root card, and is used to load the notification
        // image into that row.
        final Context context = binding.getRootCard().getContext();

        AppUtils.loadImage(context, (ImageView) binding.image, notification.getImage());
        ((TextView) binding.title).setText(notification.getTitle());
        // Both strings are required for the price block. A null or empty MRP or price hides the
        // whole layout, including the price itself, the MRP and the discount.
        if (AppUtils.isNullOrEmpty(notification.getMrp()) || AppUtils.isNullOrEmpty(notification.getPrice())) {
            ((LinearLayout) binding.priceLayout).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.priceLayout).setVisibility(View.VISIBLE);
            String mrp = notification.getMrp();
            String price = notification.getPrice();
            // Both values are parsed as ints, so they must be whole-number strings, and a
            // non-numeric one throws NumberFormatException here. Example: MRP "1000" with price
            // "750" shows the formatted MRP struck through and a discount from formatDiscount. MRP
            // "750" with price "1000" hides the MRP and discount but still shows the price.
            if (Integer.parseInt(mrp) > Integer.parseInt(price)) {
                // Once the MRP is known to be above the price, this holds exactly when the price
                // is above zero. For example, MRP "500" with price "0" hides the MRP and discount.
                if (Integer.parseInt(notification.getMrp()) > 0 && Integer.parseInt(notification.getPrice()) > 0){
                    ((TextView) binding.mrp).setVisibility(View.VISIBLE);
                    ((TextView) binding.discountRange).setVisibility(View.VISIBLE);
                    ((TextView) binding.mrp).setText(AppUtils.formatPrice(notification.getMrp()));
                    ((TextView) binding.mrp).setPaintFlags(((TextView) binding.mrp).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) binding.discountRange).setText(AppUtils.formatDiscount(notification.getMrp(), notification.getPrice()));
                } else {
                    ((TextView) binding.mrp).setVisibility(View.GONE);
                    ((TextView) binding.discountRange).setVisibility(View.GONE);
                }

            } else {
                ((TextView) binding.mrp).setVisibility(View.GONE);
                ((TextView) binding.discountRange).setVisibility(View.GONE);
            }
            ((TextView) binding.price).setText(AppUtils.formatPrice(notification.getPrice()));
        }
        ((Button) binding.buy).setOnClickListener(new NotificationBuyListener(notification,binding,0));
        ((ImageView) binding.delete).setOnClickListener(new ClickHandler(this, notification,9));
    }

    @Override
    public final int getItemCount() {
        return notifications.size();
    }

    public final class MarketingViewHolder extends RecyclerView.ViewHolder {

        public final UnpurchasedCourseSliderItemLayoutBinding binding;

        /**
         * Finds the ten child views in a fixed order: buy, delete, discount range, divider, image,
         * main, mrp, price, price layout, title. id is updated before each lookup, so the first
         * missing view ends the chain and its resource name goes into the NullPointerException.
         */
        public MarketingViewHolder(View view) {
            super(view);

            int id = R.id.buy;
            final Button buy = (Button) ViewFinder.findChildViewById(view, R.id.buy);
            if (buy != null) {
                id = R.id.delete;
                final ImageView delete = (ImageView) ViewFinder.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    id = R.id.discount_range;
                    final TextView discountRange = (TextView) ViewFinder.findChildViewById(view, R.id.discount_range);
                    if (discountRange != null) {
                        id = R.id.divider;
                        final View divider = ViewFinder.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            id = R.id.image;
                            final ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                            if (image != null) {
                                id = R.id.main;
                                final LinearLayout main = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main);
                                if (main != null) {
                                    id = R.id.mrp;
                                    final TextView mrp = (TextView) ViewFinder.findChildViewById(view, R.id.mrp);
                                    if (mrp != null) {
                                        id = R.id.price;
                                        final TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
                                        if (price != null) {
                                            id = R.id.price_layout;
                                            final LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.price_layout);
                                            if (priceLayout != null) {
                                                id = R.id.title;
                                                final TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                                if (title != null) {

                                                    // The inflated root itself must be a CardView, and
                                                    // the cast throws ClassCastException otherwise. It
                                                    // is passed together with all ten found views.
                                                    this.binding = new UnpurchasedCourseSliderItemLayoutBinding(
                                                            (CardView) view,
                                                            buy,
                                                            delete,
                                                            discountRange,
                                                            divider,
                                                            image,
                                                            main,
                                                            mrp,
                                                            price,
                                                            priceLayout,
                                                            title
                                                    );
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
            // Reached only when a lookup returned null. id still holds the id of that missing
            // view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
