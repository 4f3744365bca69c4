package app.payment;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.PaymentResponse;

import app.network.ApiClient;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "interested" purchase route: no payment is taken; the request (item, price, choices) is sent
 * to the API as a lead of the signed-in user (post/insertleadsdata), with the whole request as
 * JSON in its remarks. A toast tells the user whether it went through.
 */
public final class InterestedPaymentHelper {

    private final Context context;

    public InterestedPaymentHelper(Context context) {
        this.context = context;
    }

    /** Sends the request; item_id and item_type must be whole numbers. */
    public void submit(InterestedPaymentModel model) {
        JsonObject request = new Gson().toJsonTree(model).getAsJsonObject();
        int itemId = Integer.parseInt(request.get("item_id").getAsString());
        int itemType = Integer.parseInt(request.get("item_type").getAsString());
        String userId = new UserSession(context).getUserId();
        ApiClient.getInstance(context).getApi()
                .insertLeadsData(userId, itemId, itemType, request.toString())
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        Toast.makeText(context, response.isSuccessful() && response.body() != null
                                ? R.string.request_success : R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void startPayment(InterestedPaymentModel model) {
        submit(model);
    }

    public void show(InterestedPaymentModel model) {
        submit(model);
    }
}
