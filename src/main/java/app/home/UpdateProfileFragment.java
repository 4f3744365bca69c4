/*
 * Lets the user edit their name and sends it to the server with changeName. On success it stores
 * the name in the USER_DETAILS JSON in shared preferences and leaves the page. The field starts
 * with the name from userPrefs. saveName checks the input and the network before any request, and
 * the callbacks check isAdded before they touch the context or fragment manager.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.model.UpdateNameResponse;

import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Change the user's name; the new name is kept with the user's details (USER_DETAILS). */
public class UpdateProfileFragment extends BaseFragment {
    /** The container this page was placed in. */
    public int containerId;
    public EditText nameInput;

    /**
     * The framework recreates fragments through the no-argument constructor, and then containerId
     * stays 0.
     */
    public UpdateProfileFragment() {
    }

    public UpdateProfileFragment(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameInput = view.findViewById(R.id.name_input);
        nameInput.setText(userPrefs.getName());
        view.findViewById(R.id.save_profile).setOnClickListener(v -> saveName());
    }

    public void saveName() {
        // The name is trimmed, so "  x  " is sent as "x" and a name of only spaces counts as
        // empty.
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(getContext(), R.string.enter_your_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The network is checked after the name, so an empty name is reported even when offline.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance(getContext()).getApi().changeName(new UserSession(requireContext()).getUserId(), name)
                .enqueue(new Callback<UpdateNameResponse>() {
                    @Override
                    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                        // A reply that arrives after the page has left its activity is dropped, so
                        // nothing here runs without a context.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            // The name is stored before the page is left, and only on a successful
                            // status.
                            keepName(name);
                            // Shows the server's message when there is a body, otherwise the new
                            // name itself.
                            Toast.makeText(getContext(), response.body() == null ? name : response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // The page is left only on success; on an error status the user stays
                            // with the name they typed.
                            getParentFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                        if (isAdded()) Toast.makeText(getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void keepName(String name) {
        String stored = sharedPreferences.getString("USER_DETAILS", null);
        JsonObject details;
        try {
            // A missing or empty value starts a new object. Text that is not JSON, or is JSON but
            // not an object, throws and also falls back to an empty object.
            details = AppUtils.isEmpty(stored) ? new JsonObject() : JsonParser.parseString(stored).getAsJsonObject();
        } catch (RuntimeException e) {
            details = new JsonObject();
        }
        // Only "name" changes, and the other stored fields are kept unless the stored text could
        // not be read.
        details.addProperty("name", name);
        sharedPreferences.edit().putString("USER_DETAILS", details.toString()).apply();
    }
}
