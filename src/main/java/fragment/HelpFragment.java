/*
 * Collects a subject and an issue, checks that both are filled and the device is online, then
 * posts them with the signed-in user's details through the shared API client. The answer comes
 * back through an inline callback. It first takes the wait down, then closes the host activity on
 * success or shows a server error.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jee.one.R;
import com.tornevo.core.model.HelpResponseModel;

import app.home.BaseFragment;
import app.network.ApiClient;
import app.network.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The help form: the user writes a subject and the issue, and the request goes to the server
 * (post/help) with the signed-in user's email, phone and name. The server's answer is shown; once
 * taken, the form closes. No view model in the tree sends it, so the form asks the API itself.
 */
public final class HelpFragment extends BaseFragment {
    private EditText reasonInput;
    private EditText issueInput;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reasonInput = view.findViewById(R.id.help_reason);
        issueInput = view.findViewById(R.id.help_issue);
        view.findViewById(R.id.help_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String reason = reasonInput.getText().toString().trim();
        String issue = issueInput.getText().toString().trim();
        if (reason.isEmpty() || issue.isEmpty()) {
            Toast.makeText(requireContext(), "Please fill in the subject and the issue", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtils.isConnected(requireContext())) {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Called before the request, and paired with showLoading when the answer or failure
        // arrives, the same pairing ViewCall uses for its wait dialog.
        onNetworkError();
        ApiClient.getInstance(requireContext()).getApi()
                .postHelp(loginManager.getEmail(), reason, loginManager.getPhone(), issue, loginManager.getName(), "")
                .enqueue(new Callback<HelpResponseModel>() {
                    @Override
                    public void onResponse(Call<HelpResponseModel> call, Response<HelpResponseModel> response) {
                        // Runs before the isAdded check, so the wait is taken down even when the
                        // form has already gone.
                        showLoading();
                        if (!isAdded()) {
                            return;
                        }
                        // A 401 goes to hideLoading, which in the screens' roles signs the user
                        // out, rather than showing an error.
                        if (response.code() == 401) {
                            hideLoading();
                        } else if (response.isSuccessful() && response.body() != null) {
                            String message = response.body().getMessage();
                            // A null or empty server message falls back to a fixed text.
                            Toast.makeText(requireContext(), message == null || message.isEmpty() ? "Request sent" : message, Toast.LENGTH_LONG).show();
                            // The form closes only after a successful answer; error answers leave
                            // the typed text in place for another try.
                            requireActivity().finish();
                        } else {
                            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpResponseModel> call, Throwable t) {
                        showLoading();
                        // Any failure, a dropped connection included, shows the same server error
                        // here, unlike ViewCall's no-internet message.
                        if (isAdded()) {
                            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
