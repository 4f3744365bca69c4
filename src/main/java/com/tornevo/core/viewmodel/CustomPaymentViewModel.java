/*
 * Starts a payment for an order by asking the server for a payment link and opening that link.
 * initiatePayment stops early when offline. Otherwise it gathers the user, coupon, referral
 * credits, installment, price plan and upsell data from the session and shared preferences, then
 * enqueues generatePaymentLink. The response callback opens the returned link, or reports a
 * message to the view. A 401 response only hides loading. The view may be null, so each use of it
 * is guarded.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jee.one.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.CustomResponse;

import java.util.Collections;
import java.util.Map;

import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment form's payments (the custom-payment setting): the order chosen on an item's page is kept here
 * (setCurrentOrderModel, setPaymentDetailsModel) for the form to read back, and paying asks the server for a
 * payment link to the order, which opens in the browser. The server keeps the order unpaid until its gateway
 * reports a payment. Callbacks follow {@link PaymentViewModel}.
 */
public class CustomPaymentViewModel extends PaymentViewModel {

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the server for a payment link to the order (post/generatePaymentLink), with the upsells ticked before
     * buying (COURSE_UPSELL_ITEMS: id to price), and opens it.
     */
    @Override
    public void initiatePayment(Activity activity, CustomOrderModel order) {
        // viewOf may give null. Every view call below is null-checked, so the request still goes
        // out without a view.
        BaseView view = viewOf(activity);
        if (!NetworkUtils.isConnected(getApplication())) {
            if (view != null) {
                view.showMessage(getApplication().getString(R.string.no_internet_connection));
            }
            return;
        }
        if (view != null) {
            // onNetworkError is called before the request is sent. Both callbacks call showLoading
            // once a response or failure arrives.
            view.onNetworkError();
        }
        SharedPreferences preferences = preferences();
        UserSession session = session();
        String installment = AppUtils.getInstallmentNumber();
        // Upsells are optional. An empty map sends null for both upsell arguments. Otherwise it
        // sends AppUtils.getUpsellItems(upsells) and the map as JSON, for example {"12":"499"}. A
        // blank installment is sent as null, and a missing PRICE_PLAN_KEY is sent as "-1".
        Map<String, String> upsells = upsellItems(preferences);
        api().generatePaymentLink(getApplication().getString(R.string.app_name), session.getUserId(), order.getItemName(),
                        String.valueOf(order.getItemId()), String.valueOf(order.getItemType()), session.getPhone(),
                        getTransactionPrice(order.getPrice()), AppUtils.getReferralCredits(preferences), null,
                        AppUtils.getBaseUrl(), appliedCouponCode(),
                        order.isStudyMaterialSelected(), order.isBookSelected(),
                        upsells.isEmpty() ? null : AppUtils.getUpsellItems(upsells), upsells.isEmpty() ? null : gson.toJson(upsells),
                        AppUtils.isBlank(installment) ? null : installment, preferences.getString(PRICE_PLAN_KEY, "-1"),
                        null, "0", null, null, null, null, null, "1", null, null, null)
                .enqueue(new Callback<CustomResponse>() {
                    @Override
                    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                        if (view != null) {
                            view.showLoading();
                        }
                        CustomResponse body = response.body();
                        JsonElement link = body == null ? null : body.getData();
                        // A 401 is checked before success. It only hides loading and shows no
                        // message, even when a body is present.
                        if (response.code() == 401) {
                            if (view != null) {
                                view.hideLoading();
                            }
                        } else if (response.isSuccessful() && body != null && body.getStatus() == 200 && link != null
                                && link.isJsonPrimitive()) {
                            AppUtils.openLink(link.getAsString(), activity);
                        } else if (view != null) {
                            // errorMessage gets the body's message, or null when the body is
                            // missing.
                            view.showMessage(errorMessage(response, body == null ? null : body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomResponse> call, Throwable t) {
                        // Transport failure with no response: the view gets showLoading, then
                        // failureMessage for the throwable.
                        if (view != null) {
                            view.showLoading();
                            view.showMessage(failureMessage(t));
                        }
                    }
                });
    }

    /**
     * Reads COURSE_UPSELL_ITEMS as a JSON map from id to price. A missing key makes Gson return
     * null, giving an empty map. Malformed JSON throws JsonParseException, which also gives an
     * empty map, so the payment request never fails on this value.
     */
    private Map<String, String> upsellItems(SharedPreferences preferences) {
        try {
            Map<String, String> items = gson.fromJson(preferences.getString("COURSE_UPSELL_ITEMS", null),
                    new TypeToken<Map<String, String>>() { }.getType());
            return items == null ? Collections.emptyMap() : items;
        } catch (JsonParseException e) {
            return Collections.emptyMap();
        }
    }
}
