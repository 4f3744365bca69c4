package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.view.callback.OtpView;
import app.view.callback.ResultView;

/**
 * Password reset, opened from the sign-in screen. First step (secondaryLayout): the email or phone
 * gets a one-time password (ClickDispatcher#12 through viewModel.verifyEmailForOtp). Second step
 * (primaryLayout): the contact and the OTP are checked (devmenu.a_2#15 through
 * dashboardViewModel.resetPasswordVerifyOTP), then the new password is set on the change password
 * screen. Back on the second step returns to the first, on the first it leaves (devmenu.ClickDispatcher#11).
 */
public class ForgotPasswordActivity extends BaseViewActivity implements ResultView, OtpView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final EditText emailEditText;
        public final TextView errorTextView;
        public final LinearLayout primaryLayout;
        public final LinearLayout secondaryLayout;
        public final TextView messageText;
        public final EditText emailPhoneInput;
        public final EditText otpInput;

        Binding(AppCompatActivity activity) {
            emailEditText = activity.findViewById(R.id.email_edit_text);
            errorTextView = activity.findViewById(R.id.error_text_view);
            primaryLayout = activity.findViewById(R.id.primary_layout);
            secondaryLayout = activity.findViewById(R.id.secondary_layout);
            messageText = activity.findViewById(R.id.message_text);
            emailPhoneInput = activity.findViewById(R.id.email_phone_input);
            otpInput = activity.findViewById(R.id.otp_input);
        }
    }

    public Binding binding;
    public AuthenticationViewModel viewModel;
    public DashboardViewModel dashboardViewModel;
    public String emailOrPhone;
    public String otp;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        findViewById(R.id.send_otp_button).setOnClickListener(new app.listeners.ClickDispatcher(this, 12));
        findViewById(R.id.verify_otp_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 15));
        findViewById(R.id.back_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 11));
    }

    /** Shows a wait dialog with the given text until the answer comes. */
    public final void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /** The OTP request's answer: sent, the OTP step shows; else the error under the field. */
    @Override
    public void onResult(boolean success, String message) {
        showLoading();
        if (success) {
            String contact = binding.emailEditText.getText().toString().trim();
            binding.emailPhoneInput.setText(contact);
            binding.messageText.setText(message == null || message.isEmpty()
                    ? getResources().getString(R.string.otp_message_email_phone) : message);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.secondaryLayout.setVisibility(View.GONE);
            binding.primaryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.errorTextView.setText(message);
            binding.errorTextView.setVisibility(View.VISIBLE);
        }
    }

    /** The OTP was right: the user is signed in and sets the new password next. */
    @Override
    public void onOtpSignIn(OTPSignInResponse otpSignInResponse) {
        showLoading();
        if (otpSignInResponse.getData() != null) {
            viewModel.signIn(otpSignInResponse.getData());
        }
        if (otpSignInResponse.getMessage() != null) {
            Toast.makeText(this, otpSignInResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(this, ChangePasswordActivity.class));
        finish();
    }

    @Override
    public void onOtpTimeout() {
        showLoading();
        binding.messageText.setText(R.string.otp_message_email_phone);
        binding.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOtpError(String message) {
        showLoading();
        binding.messageText.setText(message);
        binding.messageText.setVisibility(View.VISIBLE);
    }

    /** The request ended: the wait dialog goes. */
    @Override
    public void showLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** A request started: the wait dialog, unless one is up already. */
    @Override
    public void onNetworkError() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            showProgress(getString(R.string.please_wait));
        }
    }

    @Override
    public void showMessage(String msg) {
        showLoading();
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
