/*
 * Posts the user's rating and review in one call and reports the outcome on the given view. A
 * successful reply with a body, or a 401, goes through ViewCall's own handling, and onData passes
 * the server's message on as a success. Any other reply is reported here as a failure.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CustomResponse;

import app.network.ApiClient;
import app.view.callback.ResultView;
import retrofit2.Call;
import retrofit2.Response;

/** Posting the user's testimonial (a rating and a review), which shows once approved. */
public class TestimonialViewModel extends AndroidViewModel {

    public TestimonialViewModel(@NonNull Application application) {
        super(application);
    }

    /** Posts a testimonial; the outcome and the server's message come back through onResult. */
    public void postTestimonial(String userId, int rating, String review, ResultView view) {
        // When ViewCall.begin returns false, the request is never sent and the view gets no
        // onResult from this call.
        if (!ViewCall.begin(getApplication(), view)) return;
        ApiClient.getInstance(getApplication()).getApi().insertTestimonial(userId, rating, review).enqueue(new ViewCall<CustomResponse>(getApplication(), view) {
            @Override
            void onData(CustomResponse body) {
                view.onResult(true, body.getMessage());
            }

            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                // && binds before ||, so a 401 is handed to ViewCall whatever its body. Other
                // failures, such as a 500 or a 200 with no body, are handled below.
                if (response.isSuccessful() && response.body() != null || response.code() == 401) {
                    super.onResponse(call, response);
                } else {
                    view.showLoading();
                    // Reports the failure with the message that ViewCall.message takes from the
                    // response, in place of ViewCall's own error path.
                    view.onResult(false, ViewCall.message(response));
                }
            }
        });
    }
}
