/*
 * Changes the password from a form built in code: the current, new and confirm inputs, then a
 * button handled by ClickDispatcher with action 13. changePassword puts up the wait dialog and
 * sends the three string fields through AuthenticationViewModel.changeSecurity. onResult takes the
 * dialog down and shows the outcome.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.util.AppUtils;
import app.view.callback.ResultView;

/**
 * Changes the user's password: the current one (not asked of free users), the new one and its
 * confirmation, checked by ClickDispatcher 13 before changePassword sends them.
 */
public class ChangePasswordFragment extends BaseFragment implements ResultView {

    /** The form's inputs. */
    public static final class Binding {
        public final TextInputEditText oldPasswordInput;
        public final TextInputEditText newPasswordInput;
        public final TextInputEditText confirmPasswordInput;

        Binding(TextInputEditText oldPasswordInput, TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput) {
            this.oldPasswordInput = oldPasswordInput;
            this.newPasswordInput = newPasswordInput;
            this.confirmPasswordInput = confirmPasswordInput;
        }
    }

    public Binding binding;
    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    /** Free users signed up without a password to confirm. */
    public boolean isFreeUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built without XML; the inputs are added in order (current, new, confirm),
        // then the button.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        binding = new Binding(input(root, "Current password"), input(root, "New password"), input(root, "Confirm password"));
        Button change = new Button(inflater.getContext());
        change.setText("Change password");
        change.setOnClickListener(new ClickDispatcher(this, 13));
        root.addView(change);
        return root;
    }

    private static TextInputEditText input(LinearLayout root, String hint) {
        TextInputEditText input = new TextInputEditText(root.getContext());
        input.setHint(hint);
        // The password variation masks what is typed.
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(input);
        return input;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For a free user the current-password input is hidden, so oldPassword stays "" unless it
        // is set elsewhere.
        isFreeUser = !AppUtils.isPaidUser();
        binding.oldPasswordInput.setVisibility(isFreeUser ? View.GONE : View.VISIBLE);
    }

    /** Sends the passwords read from the form. */
    public void changePassword() {
        // In this app's BaseView roles, onNetworkError puts up the wait dialog, and onResult's
        // showLoading takes it down.
        onNetworkError();
        // Sends the oldPassword, newPassword and confirmPassword fields, not the inputs, so the
        // fields must be filled before this call.
        new ViewModelProvider(this).get(AuthenticationViewModel.class)
                .changeSecurity(oldPassword, newPassword, confirmPassword, this);
    }

    @Override
    public void onResult(boolean success, String message) {
        showLoading();
        // With no message, success shows "Password changed" and failure shows an empty toast.
        // hostContext is used because onDetach does not clear it.
        Toast.makeText(hostContext, message == null ? (success ? "Password changed" : "") : message, Toast.LENGTH_LONG).show();
    }
}
