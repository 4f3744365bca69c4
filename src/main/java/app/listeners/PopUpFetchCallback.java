/*
 * Handles the pop-up list fetched for the current affairs screen. On success it records the pop-up
 * API version in the cache and stores the returned list on the activity. It then fills the
 * activity's title, image link, type flag, URL and item id maps under a running index. Finally it
 * posts a delayed step to run five seconds later. HTTP errors and failed calls show a short server
 * error toast.
 */
package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.jee.one.R;

import java.util.ArrayList;

public final class PopUpFetchCallback implements retrofit2.Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;

    public final data.ApiVersionCache cache;

    public PopUpFetchCallback(CurrentAffairsActivity activity, data.ApiVersionCache cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void onResponse(retrofit2.Call<PopUpResponseModel> call, retrofit2.Response<PopUpResponseModel> response) {
        // An unsuccessful response shows the server error, and an unauthorized one also signs the
        // user out. The cache version and pop-up data stay unchanged.
        if (!response.isSuccessful()) {
            if (401 == response.code()) {
                this.activity.handleUnauthorized();
            }
            // The toast uses the application context and the shared server_error string, the same
            // message onFailure shows.
            Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The version is saved before the body is read, so it is stored even if reading the list
        // below fails.
        this.cache.saveApiVersion("POPUP_API_VERSION");
        PopUpResponseModel res = response.body();

        this.activity.popUpList = res.getPopUpModelArrayList();

        // popUpIndex carries on from its current value: starting at 0 with three pop-ups, keys 0,
        // 1 and 2 are written to all five maps and the index ends at 3.
        for (PopUpModel popUpModel : (ArrayList<PopUpModel>) this.activity.popUpList) {
            this.activity.titleMap.put(this.activity.popUpIndex, popUpModel.getTitle());
            this.activity.imageLinkMap.put(this.activity.popUpIndex, popUpModel.getImageLink());
            this.activity.typeFlagMap.put(this.activity.popUpIndex, popUpModel.getTypeFlag());
            this.activity.urlMap.put(this.activity.popUpIndex, popUpModel.getUrl());
            this.activity.itemIdMap.put(this.activity.popUpIndex, popUpModel.getItemId());
            this.activity.popUpIndex += 1;
        }
        // new Handler() binds to the calling thread's looper; Retrofit on Android delivers
        // callbacks on the main thread, so the step runs there after 5000 ms.
        Handler handler = new Handler();
        handler.postDelayed(
                new app.task.ScreenDelayedStep(this, 13),
                5000
        );
    }

    @Override
    public void onFailure(retrofit2.Call<PopUpResponseModel> call, Throwable t) {
        app.logging.Logger2.debug("fetchPopUps Failure : " + t.toString());
        Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
