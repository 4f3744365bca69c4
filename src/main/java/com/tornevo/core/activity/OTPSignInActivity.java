package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.view.callback.ResultView;

/**
 * Sign-in with a one-time password: the user types an email or a phone number, the send button
 * (devmenu.a_2#25) asks the server for an OTP through viewModel.getOTP, and once it is sent the
 * OTP screen opens for that number. The callers' extra "activity" names the screen that opened this
 * one ("SignInActivity"); it changes nothing here.
 */
public class OTPSignInActivity extends BaseViewActivity implements ResultView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final EditText emailOrPhoneInput;

        Binding(AppCompatActivity activity) {
            emailOrPhoneInput = activity.findViewById(R.id.email_or_phone_input);
        }
    }

    public Binding binding;
    public AuthenticationViewModel viewModel;
    public ProgressDialog progressDialog;
    public String emailOrPhone;
    public boolean isPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_in);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        progressDialog = new ProgressDialog(this);
        findViewById(R.id.send_otp_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 25));
        findViewById(R.id.back_button).setOnClickListener(new app.listeners.ClickDispatcher(this, 18));
        findViewById(R.id.password_login_text).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 18));
    }

    @Override
    public void onResult(boolean success, String message) {
        progressDialog.dismiss();
        if (success) {
            Intent intent = new Intent(this, OTPAuthenticationActivity.class);
            intent.putExtra("mobileNumber", emailOrPhone);
            intent.putExtra("isEmailLogin", !isPhoneNumber);
            startActivity(intent);
        } else {
            showMessage(message);
        }
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressDialog.dismiss();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressDialog.show();
    }
}
