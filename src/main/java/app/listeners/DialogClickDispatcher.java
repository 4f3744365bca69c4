package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.CustomResponse;

import app.network.ApiClient;
import app.ref.ValueRef;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The submit button of the rating dialog of a doubt's video answer (kind 9). The stars come from
 * the value the rating bar's listener keeps in the shared ValueRef; without a rating only a hint
 * shows and the dialog stays open. Otherwise the rating is posted for the video and the dialog
 * closes.
 */
public final class DialogClickDispatcher implements View.OnClickListener {
    public final VideoDoubtPlayerActivity activity;
    public final ValueRef ratingRef;
    public final Dialog dialog;

    public DialogClickDispatcher(VideoDoubtPlayerActivity activity, ValueRef ratingRef, Dialog dialog, int kind) {
        this.activity = activity;
        this.ratingRef = ratingRef;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int rating = ratingRef.element instanceof Number ? ((Number) ratingRef.element).intValue() : 0;
        if (rating == 0) {
            Toast.makeText(activity, "Please enter a rating", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("user_id", new UserSession(activity).getUserId());
        request.addProperty("video_url", activity.videoUrl);
        request.addProperty("rating", rating);
        dialog.dismiss();
        Activity context = activity;
        ApiClient.getInstance(context).getApi().updateVideoRating(request).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                AppUtils.showToast(context, response.isSuccessful() ? "Thanks for rating" : AppUtils.getErrorMessage(null));
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                AppUtils.showToast(context, AppUtils.getErrorMessage(null));
            }
        });
    }
}
