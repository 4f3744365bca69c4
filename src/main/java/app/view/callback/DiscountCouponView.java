/*
 * Callbacks for a coupon, which is either applied with its DiscountModel, rejected, or cleared.
 */
package app.view.callback;

import com.tornevo.core.model.DiscountModel;

public interface DiscountCouponView extends BaseView {
    void onCouponApplied(DiscountModel response);

    void onCouponError();

    void onCouponCleared();
}
