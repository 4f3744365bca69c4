/*
 * Sends one access request for a course and reports the outcome on screen. onViewCreated reads the
 * course id and wires the send button to sendRequest. sendRequest checks connectivity first, then
 * posts the request through Retrofit without blocking. The answer arrives in a callback: success
 * shows a toast and pops this screen off the back stack, while a server error or no reply writes a
 * message into requestState.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jee.one.R;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.StatusResponseModel;

import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the course's staff for access to the course ("courseid" argument). */
public class RequestFormFragment extends BaseFragment {
    public String courseId;
    public TextView requestState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument bundle or key gives an empty id, and the request is still sent with
        // that empty id.
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        requestState = view.findViewById(R.id.request_state);
        view.findViewById(R.id.send_request).setOnClickListener(v -> sendRequest());
    }

    public void sendRequest() {
        // Offline, nothing is sent and the message replaces any earlier state text.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            requestState.setText(R.string.no_internet_connection);
            return;
        }
        ApiClient.getInstance(getContext()).getApi().postItemAccessRequest(new ItemAccessRequestModel(courseId, "1"))
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        // The reply can arrive after the user has left; without this check
                        // getContext and getParentFragmentManager would act on a detached
                        // fragment.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            Toast.makeText(getContext(), R.string.request_success, Toast.LENGTH_SHORT).show();
                            getParentFragmentManager().popBackStack();
                        } else {
                            requestState.setText(R.string.server_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        if (isAdded()) requestState.setText(R.string.server_not_responding);
                    }
                });
    }
}
