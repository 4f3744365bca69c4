/*
 * Callbacks for products and purchases: loaded products, a loading toggle, and the start of a
 * payment with course id, amount, mode, coupon and the Android Activity. Further callbacks cover
 * payment errors with their codes, and the start and result of a purchase.
 */
package app.view.callback;

import android.app.Activity;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

public interface ProductView extends BaseView {

    void onProductsLoaded(List<ProductDataItem> products);

    void setLoading(boolean isLoading);

    void onPaymentStarted(int courseId, int amount, String paymentMode, String couponCode, Activity activity);

    void onPaymentError(int errorCode, String errorMessage, int responseCode);

    void onPurchaseStarted();

    void onPurchaseResult(Boolean isSuccess, String responseId);
}
