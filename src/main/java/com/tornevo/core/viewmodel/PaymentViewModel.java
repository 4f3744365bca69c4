package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.razorpay.Checkout;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.RazorPayOrderModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.listeners.CoursePaymentActivity;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.DiscountCouponView;
import app.view.callback.LifecycleView;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payments: coupon checks, the price to charge, and orders paid through the payment gateway (Razorpay's
 * Checkout, a stand-in here that takes no payment, so an order stays unpaid until the server hears otherwise).
 *
 * <p>The payment screens (CoursePaymentActivity, CheckoutFragment and the screens that take payments) implement
 * BaseView with these meanings, which this class follows: onNetworkError() shows the wait dialog, showLoading()
 * dismisses it, hideLoading() ends the session (the server refused the user's token) and showMessage() tells the
 * user why something failed. A coupon check answers through DiscountCouponView: onCouponError() when the check
 * starts (the sheet shows its progress), onCouponApplied() with the coupon, onCouponCleared() when no coupon
 * came of it.
 *
 * <p>The coupon applied last, the gateway's order id and the order being paid for are kept in the app's
 * preferences, so every screen of one payment (a sheet in a fragment, the checkout in its activity, the payment
 * form) sees the same ones.
 */
public class PaymentViewModel extends AndroidViewModel {

    private static final String DISCOUNT_KEY = "DISCOUNT_MODEL";
    private static final String DISCOUNT_REQUEST_KEY = "DISCOUNT_REQUEST_MODEL";
    private static final String SELECTED_DISCOUNT_KEY = "SELECTED_DISCOUNT_MODEL";
    private static final String ORDER_ID_KEY = "RAZORPAY_ORDER_ID";
    private static final String ORDER_KEY = "CURRENT_ORDER_MODEL";
    private static final String PAYMENT_DETAILS_KEY = "CURRENT_PAYMENT_DETAIL_MODEL";
    /** The pricing plan chosen on the item's page ("-1": the item's own price). */
    protected static final String PRICE_PLAN_KEY = "COURSE_SELECTED_PRICE_PLAN_ID";

    protected final Gson gson = new Gson();

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    // ---- coupons ----

    /**
     * Checks a coupon for an item at the server. The request is kept under DISCOUNT_REQUEST_MODEL, where the
     * screens read it back when the coupon makes the item free. A coupon the server accepts becomes the applied
     * discount; a refused one clears it.
     */
    public void discount(DiscountCouponView view, DiscountRequestModel request) {
        SharedPreferences preferences = preferences();
        preferences.edit().putString(DISCOUNT_REQUEST_KEY, gson.toJson(request)).apply();
        if (!NetworkUtils.isConnected(getApplication())) {
            view.showMessage(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onCouponError();
        String userId = AppUtils.isBlank(request.getUserId()) ? session().getUserId() : request.getUserId();
        api().getDiscountCoupon(request.getCouponCode(), userId, request.getItemType(), request.getItemId(),
                        preferences.getString(PRICE_PLAN_KEY, "-1"), AppUtils.getInstallmentNumber())
                .enqueue(new Callback<DiscountResponseModel>() {
                    @Override
                    public void onResponse(Call<DiscountResponseModel> call, Response<DiscountResponseModel> response) {
                        DiscountResponseModel body = response.body();
                        if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                            preferences().edit().putString(DISCOUNT_KEY, gson.toJson(body.getData())).apply();
                            view.onCouponApplied(body.getData());
                        } else {
                            preferences().edit().remove(DISCOUNT_KEY).apply();
                            view.onCouponCleared();
                            view.showMessage(errorMessage(response, body == null ? null : body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<DiscountResponseModel> call, Throwable t) {
                        view.onCouponCleared();
                        view.showMessage(failureMessage(t));
                    }
                });
    }

    /** The coupon applied last, or null when none is. */
    public DiscountModel getDiscount() {
        return read(DISCOUNT_KEY, DiscountModel.class);
    }

    /** Forgets the applied coupon (a new payment sheet starts without one). */
    public void resetDiscountModel() {
        preferences().edit().remove(DISCOUNT_KEY).remove(DISCOUNT_REQUEST_KEY).apply();
    }

    /** Whether a coupon may still be entered: one coupon to a payment, so only while none is applied. */
    public boolean isDiscountEnabled() {
        return getDiscount() == null;
    }

    /** The featured discount the user picked on the item's page (SELECTED_DISCOUNT_MODEL), or null. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        return read(SELECTED_DISCOUNT_KEY, FeaturedDiscountDataModel.class);
    }

    /**
     * The whole rupees to charge for a price: the applied coupon (a flat amount, else a percentage, capped at
     * its maximum unless that is empty, 0 or -1) and the referral credits in use are taken off, never below 0.
     * Text that is not a number comes back as it is.
     */
    public String getTransactionPrice(String price) {
        double amount;
        try {
            amount = Double.parseDouble(price.replace("\u20b9", "").trim());
        } catch (RuntimeException e) {
            return price;
        }
        DiscountModel discount = getDiscount();
        if (discount != null) {
            amount -= discountOn(amount, discount);
        }
        amount -= number(AppUtils.getReferralCredits(preferences()));
        return String.valueOf(Math.max(0, Math.round(amount)));
    }

    private static double discountOn(double price, DiscountModel discount) {
        double off;
        if (number(discount.getFlatPrice()) > 0) {
            off = number(discount.getFlatPrice());
        } else {
            off = price * number(discount.getPercentOff()) / 100;
        }
        double max = number(discount.getMaxDiscount());
        if (max > 0 && off > max) {
            off = max;
        }
        return Math.min(off, price);
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the order being paid for (read back by the payment form) ----

    public void setCurrentOrderModel(CustomOrderModel order) {
        preferences().edit().putString(ORDER_KEY, gson.toJson(order)).apply();
    }

    public CustomOrderModel getCurrentOrderModel() {
        return read(ORDER_KEY, CustomOrderModel.class);
    }

    /** The payment sheet's details (handling fee, price without GST, image), kept under CURRENT_PAYMENT_DETAIL_MODEL. */
    public void setPaymentDetailsModel(PaymentDetailsModel details) {
        preferences().edit().putString(PAYMENT_DETAILS_KEY, gson.toJson(details)).apply();
    }

    public PaymentDetailsModel getPaymentDetailsModel() {
        return read(PAYMENT_DETAILS_KEY, PaymentDetailsModel.class);
    }

    // ---- orders at the gateway ----

    /** The gateway's id of the order created last, or "" before any. */
    public String getRazorPayOrderId() {
        return preferences().getString(ORDER_ID_KEY, "");
    }

    /**
     * Creates the order for an item and opens the checkout for it; the checkout charges the order's amount, which
     * the server works out from the same item, coupon and credits as amount. The gateway would answer through
     * listener (the paying activity); the stand-in never does, so the order stays unpaid.
     */
    public void generateChecksum(Activity activity, LifecycleView listener, String amount, int itemId, int itemType,
            int isExtended, int studyMaterialSelected, int bookSelected) {
        createOrder(activity, viewOf(activity), itemId, itemType, appliedCouponCode(),
                String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), String.valueOf(isExtended),
                getApplication().getString(R.string.app_name));
    }

    /**
     * Pays amount for an item with the coupon typed in the sheet: the installments of the stored installment course
     * that amount pays for go with the order; the checkout charges the order's amount, which the server works out.
     */
    public void initiatePayment(Activity activity, long amount, int itemId, int itemType, String couponCode) {
        createOrder(activity, viewOf(activity), itemId, itemType, couponCode, "0", "0", "0",
                getApplication().getString(R.string.app_name), AppUtils.getInstallmentNumber(amount));
    }

    /** Pays for an order (item, study material and book choices) with the applied coupon. */
    public void initiatePayment(Activity activity, CustomOrderModel order) {
        createOrder(activity, viewOf(activity), order.getItemId(), order.getItemType(), appliedCouponCode(),
                order.isStudyMaterialSelected(), order.isBookSelected(), "0", order.getItemName());
    }

    /** Pays for an order from the coupon sheet; the activity is also the gateway's listener. */
    public void callPaymentApi(Activity activity, CustomOrderModel order, int isExtended, int studyMaterialSelected,
            int bookSelected) {
        createOrder(activity, viewOf(activity), order.getItemId(), order.getItemType(), appliedCouponCode(),
                String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), String.valueOf(isExtended),
                order.getItemName());
    }

    /**
     * Pays for a course of a course list under its title (the checkout's description); the server
     * prices it, so amount is the price shown. paymentMode 0 is the gateway's checkout, the one
     * way to pay here; position is the list row, which the order does not need.
     */
    public void callPaymentApi(Activity listener, int itemId, int itemType, String title, String amount,
            Activity activity, int isExtended, int paymentMode, int position) {
        createOrder(activity, viewOf(listener), itemId, itemType, appliedCouponCode(), "0", "0",
                String.valueOf(isExtended), title);
    }

    /** Pays for an item shown at amount; listener hears how it went, activity hosts the checkout. */
    public void callPaymentApi(Activity listener, int itemId, String amount, Activity activity, int itemType,
            int studyMaterialSelected, int bookSelected) {
        createOrder(activity, viewOf(listener), itemId, itemType, appliedCouponCode(),
                String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), "0",
                getApplication().getString(R.string.app_name));
    }

    /**
     * Creates an order at the server (post/createorderv2: the server prices the item, takes off the coupon and
     * the referral credits, and keeps the order unpaid), keeps its id and opens the gateway's checkout for it.
     */
    protected final void createOrder(Activity activity, BaseView view, int itemId, int itemType, String couponCode,
            String studyMaterialSelected, String bookSelected, String isExtended, String description) {
        createOrder(activity, view, itemId, itemType, couponCode, studyMaterialSelected, bookSelected, isExtended, description, null);
    }

    /** As above, for the installments numbered in installmentNo ("2,3"; null: the whole price). */
    protected final void createOrder(Activity activity, BaseView view, int itemId, int itemType, String couponCode,
            String studyMaterialSelected, String bookSelected, String isExtended, String description, String installmentNo) {
        if (!NetworkUtils.isConnected(getApplication())) {
            if (view != null) {
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
            }
            return;
        }
        if (view != null) {
            view.onNetworkError();
        }
        SharedPreferences preferences = preferences();
        api().createOrder(session().getUserId(), itemId, itemType, couponCode == null ? "" : couponCode,
                        AppUtils.getReferralCredits(preferences), studyMaterialSelected, bookSelected, isExtended,
                        preferences.getString(PRICE_PLAN_KEY, "-1"), installmentNo)
                .enqueue(new Callback<RazorPayOrderModel>() {
                    @Override
                    public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                        if (view != null) {
                            view.showLoading();
                        }
                        RazorPayOrderModel order = response.body();
                        if (response.code() == 401) {
                            if (view != null) {
                                view.hideLoading();
                            }
                        } else if (!response.isSuccessful() || order == null || order.getStatus() != 200
                                || AppUtils.isBlank(order.getOrderId())) {
                            if (view != null) {
                                view.showMessage(errorMessage(response, order == null ? null : order.getMessage()));
                            }
                        } else {
                            preferences().edit().putString(ORDER_ID_KEY, order.getOrderId()).apply();
                            if (activity instanceof CoursePaymentActivity) {
                                // The paying screen opens the checkout with its own options and notes.
                                ((CoursePaymentActivity) activity).startCoursePayment(activity, itemId, itemType, description,
                                        order.getAmount(), (int) number(studyMaterialSelected), (int) number(bookSelected));
                            } else {
                                openCheckout(activity, order, description);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                        if (view != null) {
                            view.showLoading();
                            view.showMessage(failureMessage(t));
                        }
                    }
                });
    }

    private void openCheckout(Activity activity, RazorPayOrderModel order, String description) {
        UserSession session = session();
        JSONObject options = new JSONObject();
        try {
            options.put("key", order.getKey());
            options.put("order_id", order.getOrderId());
            options.put("name", getApplication().getString(R.string.app_name));
            options.put("description", description);
            options.put("currency", "INR");
            options.put("amount", order.getAmount());
            options.put("prefill.email", session.getEmail());
            options.put("prefill.contact", session.getPhone());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        checkout.open(activity, options);
    }

    /** The code of the applied coupon, or "" when none is applied. */
    protected final String appliedCouponCode() {
        DiscountModel discount = getDiscount();
        return discount == null ? "" : discount.getCouponCode();
    }

    /** The screen as the BaseView it implements, or null when it is none. */
    protected static BaseView viewOf(Object screen) {
        return screen instanceof BaseView ? (BaseView) screen : null;
    }

    // ---- plumbing ----

    protected final ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    protected final SharedPreferences preferences() {
        return AppUtils.getPreferences(getApplication());
    }

    protected final UserSession session() {
        return new UserSession(getApplication());
    }

    private <T> T read(String key, Class<T> type) {
        try {
            return gson.fromJson(preferences().getString(key, null), type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The server's reason for a refused request: the message of its answer, else the HTTP status text. */
    protected static String errorMessage(Response<?> response, String bodyMessage) {
        if (!AppUtils.isBlank(bodyMessage)) {
            return bodyMessage;
        }
        try (ResponseBody error = response.errorBody()) {
            if (error != null) {
                JsonElement message = JsonParser.parseString(error.string()).getAsJsonObject().get("message");
                if (message != null && !message.isJsonNull()) {
                    return message.getAsString();
                }
            }
        } catch (IOException | RuntimeException e) {
            // no readable message: the status text below
        }
        return response.message();
    }

    /** No internet when the request could not be sent or answered; otherwise what went wrong. */
    protected final String failureMessage(Throwable t) {
        return t instanceof IOException ? getApplication().getString(R.string.no_internet_connection)
                : String.valueOf(t.getMessage());
    }
}
