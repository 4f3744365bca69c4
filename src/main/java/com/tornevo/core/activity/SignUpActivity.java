/*
 * Reads four trimmed inputs, checks them in a fixed order and, if all pass, sends them through
 * authenticationViewModel with this screen as the SignUpView that receives the outcome. While a
 * request runs, the bar shows and the button is disabled; both callbacks undo that through
 * showLoading before leaving for MainActivity or showing the server's message.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.util.AppUtils;
import app.view.callback.SignUpView;

/**
 * Sign-up with name, email, phone and password, sent through AuthenticationViewModel; a new user is
 * signed in and goes to the home screen. The call button (devmenu.ClickDispatcher#26) dials support.
 */
public class SignUpActivity extends BaseViewActivity implements SignUpView {
    private AuthenticationViewModel authenticationViewModel;
    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private EditText passwordInput;
    private ProgressBar progressBar;
    private Button signUpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        nameInput = findViewById(R.id.name_input);
        emailInput = findViewById(R.id.email_input);
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        progressBar = findViewById(R.id.progress_bar);
        signUpButton = findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(v -> signUp());
        findViewById(R.id.call_text).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 26));
    }

    private void signUp() {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // The first check that fails shows its message, and nothing is sent.
        if (AppUtils.isEmpty(name)) {
            showMessage(getString(R.string.enter_your_name));
        } else if (!AppUtils.isEmailValid(email)) {
            showMessage(getString(R.string.please_enter_your_email_id));
        } else if (!phone.matches("[6-9]\\d{9}")) {
            showMessage(getString(R.string.please_enter_your_phone_number_validation));
        } else if (password.length() < 6) {
            showMessage(getString(R.string.password_validation));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            signUpButton.setEnabled(false);
            // The form has no other inputs, so the six trailing arguments are empty strings.
            authenticationViewModel.signUpWithExtraFields2(email, password, phone, name, "", "", "", "", "", "", this);
        }
    }

    @Override
    public void onSignUpSuccess(SignUpModel response) {
        // finishAffinity closes this screen and the earlier ones in the task, so Back from
        // MainActivity does not return to sign-up.
        showLoading();
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    @Override
    public void onSignUpError(String message) {
        // Re-enabling the button lets the user correct the fields and send again.
        showLoading();
        showMessage(message);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
        signUpButton.setEnabled(true);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        // Only the bar is shown here; the button's state is left unchanged.
        progressBar.setVisibility(View.VISIBLE);
    }
}
