/*
 * Binds a list of featured discounts into coupon cards in a RecyclerView, each card showing an
 * offer label, the coupon code and its expiry date. onCreateViewHolder inflates the offer item
 * layout, and CouponViewHolder looks up its four child views into a ProviderFactory.
 * onBindViewHolder then reads the discount at the position and fills those views. Both fields are
 * final and held as given, so the item count is the size of the caller's list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.jee.one.R;

import app.listeners.ClickHandler;
import inflater.ViewInflater;
import app.binding.ProviderFactory;
import app.view.callback.DiscountView;
import app.util.AppUtils;
import app.core.CoreUtils;
import views.ViewFinder;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter {

    public final DiscountView listener;
    public final List<FeaturedDiscountDataModel> coupons;


    public CouponAdapter(DiscountView listener, List<FeaturedDiscountDataModel> adapterList) {
        this.listener = listener;
        this.coupons = adapterList;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns CouponViewHolder.
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        // Each bind sets a new ClickHandler on the row layout, built with this adapter and the
        // bound discount, so a recycled row never keeps the previous item's handler.
        FeaturedDiscountDataModel discount = coupons.get(i);
        // Example offer labels: a percentOff of "20" gives "Flat 20% off". A percentOff of "0" or
        // blank, with a flatPrice of "150", gives "₹ 150 off", the prefix being the rupee sign.
        ProviderFactory binding = viewHolder.binding;
        // Percentage offers when a non-zero percentage is set, else a flat amount
        ((TextView) binding.analyticsProvider).setText(
                !AppUtils.isBlank(discount.getPercentOff()) && !CoreUtils.areEqual(discount.getPercentOff(), "0") ?
                        "Flat " + discount.getPercentOff() + "% off" : "\u20b9 " + discount.getFlatPrice() + " off");

        ((TextView) binding.sessionProvider).setText(discount.getCouponCode());
        ((TextView) binding.settingsProvider).setText("Coupon Expires on : " + AppUtils.formatDate(discount.getExpiryDate()));
        ((RelativeLayout) binding.storageProvider).setOnClickListener(new ClickHandler(this, discount, 16));

    }

    @Override
    public final int getItemCount() {
        return coupons.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new CouponViewHolder(ViewInflater.inflate(parent, R.layout.offer_item_layout, parent, false, "inflate(...)"));
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final ProviderFactory binding;

        public CouponViewHolder(View view) {
            super(view);
            // id always holds the id being looked up, so the exception names the first view that
            // is absent; with ends_on missing, for example, the message ends with the ends_on
            // resource name.
            int id = R.id.coupon;
            TextView couponView = (TextView) ViewFinder.findChildViewById(view, R.id.coupon);
            if (couponView != null) {
                id = R.id.ends_on;
                TextView endsOnView = (TextView) ViewFinder.findChildViewById(view, R.id.ends_on);
                if (endsOnView != null) {
                    id = R.id.layout;
                    RelativeLayout layout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.layout);
                    if (layout != null) {
                        id = R.id.offer_type;
                        TextView offerTypeView = (TextView) ViewFinder.findChildViewById(view, R.id.offer_type);
                        if (offerTypeView != null) {
                            // The root view is cast to CardView, so a layout with any other root
                            // type throws ClassCastException here.
                            this.binding = new ProviderFactory((CardView) view, couponView, endsOnView, layout, offerTypeView, 8);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

}
