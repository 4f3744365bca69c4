/*
 * Loads pop-ups from the server when the fragment's view is created and shows one in a dialog over
 * the host activity. The network check gates the request. Retrofit's callback hands a non-empty
 * list to showPopUp, which builds the dialog from the first entry. hostActivity is captured in
 * onViewCreated because the callback runs later, when the fragment may no longer be attached.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jee.one.R;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;

import java.util.List;

import app.adapter.ClickHandler;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The promotional pop-up: the newest pop-up the server has for the user is shown once over the
 * host screen; a tap on it opens what it advertises (a course, a test series, a video or the
 * courses), the cross closes it.
 */
public class PopUpFragment extends BaseFragment {
    public Activity hostActivity;
    public Dialog popUpDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pop_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = requireActivity();
        // Offline, no request is made and no pop-up appears on this view creation.
        if (!AppUtils.isNetworkAvailable(hostActivity)) return;
        ApiClient.getInstance(hostActivity).getApi().getPopUpSlider(0, new UserSession(hostActivity).getUserId())
                .enqueue(new Callback<PopUpResponseModel>() {
                    @Override
                    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                        PopUpResponseModel body = response.body();
                        // A failed status, a null body or an empty list shows nothing.
                        if (response.isSuccessful() && body != null && !AppUtils.isListEmpty(body.getPopUpModelArrayList())) {
                            showPopUp(body.getPopUpModelArrayList());
                        }
                    }

                    // Network failures are ignored: no pop-up and no retry.
                    @Override
                    public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                    }
                });
    }

    public void showPopUp(List<PopUpModel> popUps) {
        // The response can arrive after the fragment is removed, and building the dialog then is
        // skipped.
        if (!isAdded()) return;
        // Only the first entry of the list is shown; any others are ignored.
        PopUpModel popUp = popUps.get(0);
        popUpDialog = new Dialog(hostActivity);
        popUpDialog.setContentView(R.layout.dialog_pop_up);
        // A transparent window background leaves only the layout's own content visible around the
        // pop-up.
        if (popUpDialog.getWindow() != null) {
            popUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) popUpDialog.findViewById(R.id.title)).setText(popUp.getTitle());
        ImageView image = popUpDialog.findViewById(R.id.image);
        AppUtils.loadImage(hostActivity, image, popUp.getImageLink());
        // The image tap goes to a ClickHandler holding this fragment and this pop-up.
        image.setOnClickListener(new ClickHandler(this, popUp, 18));
        popUpDialog.findViewById(R.id.close).setOnClickListener(v -> popUpDialog.dismiss());
        popUpDialog.show();
    }
}
