package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.model.BharatXResponseModel;

import java.io.IOException;

import app.network.ApiClient;
import app.network.NetworkUtils;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BharatXView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pay-later (EMI) payments through BharatX: the server opens a transaction for the item (post/create_transaction)
 * and hands back the BharatX page to finish it on, which the screen opens (onBharatXLoaded). The transaction
 * stays pending until BharatX reports a payment to the server. Refusals and failures reach onError with the
 * reason; the wait dialog follows the payment screens' BaseView meanings (see {@link PaymentViewModel}).
 */
public class BharatXViewModel extends AndroidViewModel {

    private static final String USER_DETAILS_KEY = "USER_DETAILS";

    public BharatXViewModel(@NonNull Application application) {
        super(application);
    }

    public void initiatePayment(BharatXView view, long amount, int itemType, int itemId, String couponCode) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onNetworkError();
        UserSession session = new UserSession(getApplication());
        ApiClient.getInstance(getApplication()).getApi()
                .createTransaction(amount, session.getEmail(), userName(), session.getPhone(), itemType, itemId, "",
                        couponCode, "android")
                .enqueue(new Callback<BharatXResponseModel>() {
                    @Override
                    public void onResponse(Call<BharatXResponseModel> call, Response<BharatXResponseModel> response) {
                        view.showLoading();
                        BharatXResponseModel body = response.body();
                        if (response.code() == 401) {
                            view.hideLoading();
                        } else if (response.isSuccessful() && body != null && body.getStatus() == 200
                                && body.getData() != null && !AppUtils.isBlank(body.getData().getRedirectUrl())) {
                            view.onBharatXLoaded(body.getData());
                        } else {
                            view.onError(PaymentViewModel.errorMessage(response, body == null ? null : body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BharatXResponseModel> call, Throwable t) {
                        view.showLoading();
                        view.onError(t instanceof IOException
                                ? getApplication().getString(R.string.no_internet_connection) : String.valueOf(t.getMessage()));
                    }
                });
    }

    /** The signed-in user's name from the details kept at sign-in, or "" when none are kept. */
    private String userName() {
        String details = AppUtils.getPreferences(getApplication()).getString(USER_DETAILS_KEY, null);
        if (details == null) {
            return "";
        }
        try {
            JsonElement name = JsonParser.parseString(details).getAsJsonObject().get("name");
            return name == null || name.isJsonNull() ? "" : name.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
