package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jee.one.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.regex.Pattern;

import app.util.UserSession;
import app.view.callback.ResultView;

/**
 * Completes the profile of a user who signed in with a one-time password: name, email or phone,
 * district, password and state. The submit button (devmenu.a_2#26) checks the form and sends it
 * through dashboardViewModel.updateProfileThroughOTPWithEmailAndPassword; the back button
 * (ClickDispatcher#19) leaves. Extra "isEmailLogin": the user signed in with an email, so the form
 * checks the email field, else the phone field.
 */
public class OTPSignUpActivity extends BaseViewActivity implements ResultView {

    /** Eight or more characters with a lower-case and an upper-case letter, a digit and a symbol. */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])\\S{8,}$");

    /** The state spinner's entries; position 0 means no state chosen. */
    public static final String[] STATES = {"Select State", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
            "Bihar", "Chhattisgarh", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir",
            "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram",
            "Nagaland", "Odisha", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
            "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    /** The views the dispatchers read. */
    public static final class Binding {
        public final RelativeLayout rootLayout;
        public final EditText nameInput;
        public final EditText emailInput;
        public final EditText phoneInput;
        public final EditText districtInput;
        public final TextInputLayout passwordLayout;
        public final TextInputEditText passwordInput;
        public final Spinner stateSpinner;
        public final ProgressBar progressBar;
        public final Button submitButton;

        Binding(AppCompatActivity activity) {
            rootLayout = activity.findViewById(R.id.root_layout);
            nameInput = activity.findViewById(R.id.name_input);
            emailInput = activity.findViewById(R.id.email_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            districtInput = activity.findViewById(R.id.district_input);
            passwordLayout = activity.findViewById(R.id.password_layout);
            passwordInput = activity.findViewById(R.id.password_input);
            stateSpinner = activity.findViewById(R.id.state_spinner);
            progressBar = activity.findViewById(R.id.progress_bar);
            submitButton = activity.findViewById(R.id.submit_button);
        }
    }

    public Binding binding;
    public DashboardViewModel dashboardViewModel;
    public UserSession loginManager;
    public Context activityContext;
    public boolean isEmailLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_up);
        binding = new Binding(this);
        activityContext = this;
        loginManager = new UserSession(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        isEmailLogin = getIntent().getBooleanExtra("isEmailLogin", false);
        ArrayAdapter<String> states = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, STATES);
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.stateSpinner.setAdapter(states);
        binding.emailInput.setText(loginManager.getEmail());
        binding.phoneInput.setText(loginManager.getPhone());
        binding.submitButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 26));
        findViewById(R.id.back_button).setOnClickListener(new app.listeners.ClickDispatcher(this, 19));
    }

    /** The profile update's answer: done, the home screen opens; else the form can be sent again. */
    @Override
    public void onResult(boolean success, String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
        showMessage(message);
        if (success) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
