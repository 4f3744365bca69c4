package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.OtpView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Where the one-time password sent to mobileNumber is typed. The verify button has the server check
 * it (dashboardViewModel.resetPasswordVerifyOTP: the OTP check of get/otpverify) and, when it holds,
 * keeps the session and opens the home screen, or the profile form for a user with no name yet. The resend button (devmenu.a_2#24) disables both buttons and asks
 * dashboardViewModel to send the OTP again; its answer enables them again. Extra "mobileNumber"
 * (sent by the OTP sign-in screen; else the signed-in user's phone); extra "isEmailLogin" (it is an email).
 */
public class OTPAuthenticationActivity extends BaseViewActivity implements OtpView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final OtpTextView otpView;
        public final Button resendOtpButton;
        public final Button verifyOtpButton;

        Binding(AppCompatActivity activity) {
            otpView = activity.findViewById(R.id.otp_view);
            resendOtpButton = activity.findViewById(R.id.resend_otp_button);
            verifyOtpButton = activity.findViewById(R.id.verify_otp_button);
        }
    }

    public Binding binding;
    public DashboardViewModel dashboardViewModel;
    public String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_authentication);
        binding = new Binding(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        if (mobileNumber == null) {
            mobileNumber = new UserSession(this).getPhone();
        }
        TextView messageText = findViewById(R.id.otp_message_text);
        messageText.setText(getString(R.string.otp_message_email_phone) + " " + mobileNumber);
        binding.verifyOtpButton.setOnClickListener(v -> {
            String otp = binding.otpView.getOTP().trim();
            if (otp.isEmpty()) {
                showMessage(getString(R.string.otp_message));
                return;
            }
            binding.verifyOtpButton.setEnabled(false);
            dashboardViewModel.resetPasswordVerifyOTP(mobileNumber, otp, this);
        });
        binding.resendOtpButton.setOnClickListener(new a_2(this, 24));
    }

    @Override
    public void onOtpSignIn(OTPSignInResponse otpSignInResponse) {
        enableButtons();
        if (otpSignInResponse.getStatus() == 200) {
            new ViewModelProvider(this).get(AuthenticationViewModel.class).signIn(otpSignInResponse.getData());
            if (AppUtils.isBlank(otpSignInResponse.getData().getName())) {
                // a user who has only signed in by OTP completes the profile first
                Intent intent = new Intent(this, OTPSignUpActivity.class);
                intent.putExtra("isEmailLogin", getIntent().getBooleanExtra("isEmailLogin", false));
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finishAffinity();
        } else {
            showMessage(otpSignInResponse.getMessage());
        }
    }

    @Override
    public void onOtpTimeout() {
        enableButtons();
        showMessage("The OTP has expired: resend it");
    }

    @Override
    public void onOtpError(String message) {
        enableButtons();
        showMessage(message);
    }

    private void enableButtons() {
        binding.resendOtpButton.setEnabled(true);
        binding.verifyOtpButton.setEnabled(true);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        enableButtons();
    }

    /** A request started: the buttons wait for its answer. */
    @Override
    public void onNetworkError() {
        binding.resendOtpButton.setEnabled(false);
        binding.verifyOtpButton.setEnabled(false);
    }
}
