package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.regex.Pattern;

import app.util.UserSession;
import app.view.callback.ResultView;
import databinding.ActivityBinding;

/**
 * Change password: the new password (binding.primaryView) and its confirmation
 * (binding.confirmView) are checked against the password policy and sent for the signed-in user.
 */
public class ChangePasswordActivity extends BaseViewActivity implements ResultView {
    /** The strict policy: upper and lower case letters, a digit and a symbol, at least 8 characters. */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])\\S{8,}$");
    public ActivityBinding binding;
    public AuthenticationViewModel authViewModel;
    public ProgressDialog progressDialog;
    public String userId;
    public String userEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.bind(getLayoutInflater().inflate(R.layout.activity_change_password, null));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Change Password");
        }
        authViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        UserSession session = new UserSession(this);
        userId = session.getUserId();
        userEmail = session.getEmail();
        findViewById(R.id.change_password_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 6));
        findViewById(R.id.back_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 6));
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The server's answer: on success the screen closes. */
    @Override
    public void onResult(boolean success, String message) {
        dismissProgress();
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        if (success) {
            finish();
        }
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        dismissProgress();
    }

    /** A request started: the wait dialog, unless the form's own is up. */
    @Override
    public void onNetworkError() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        dismissProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
