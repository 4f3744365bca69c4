package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.jee.one.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.listeners.SignInClickListener;
import app.listeners.SignInLinkListener;
import app.util.UserSession;
import app.view.callback.ResultView;
import util.GoogleSignInHolder;

/**
 * Sign-in with email or phone and password: the server checks them (authenticationViewModel.signIn) and
 * the main screen opens; a new user signs up (SignUpWithExtraFieldsActivity). Its links (SignInClickListener) open the OTP sign-in, the forgotten password
 * screen, the contact and the social links that socialLinksViewModel holds; a Google account's link
 * result (SignInLinkListener) sets firebaseUser or cancels progressDialog: the Google button signs in with
 * Google, and the account's credential signs in to Firebase Auth with that listener.
 * Extra "otp": opened from the OTP sign-in screen, so the link back to it is hidden.
 */
public class SignInActivity extends BaseViewActivity implements ResultView {
    private static final int GOOGLE_SIGN_IN_REQUEST = 9001;
    public DashboardViewModel socialLinksViewModel;
    public AuthenticationViewModel authenticationViewModel;
    public FirebaseUser firebaseUser;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        socialLinksViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // the links are fetched now, so that the social link has them
        socialLinksViewModel.getSocialLinks();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        if (getIntent().getBooleanExtra("otp", false)) {
            findViewById(R.id.otp_login_text).setVisibility(View.GONE);
        }
        findViewById(R.id.otp_login_text).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.forgot_password_text).setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.contact_text).setOnClickListener(new SignInClickListener(this, 2));
        findViewById(R.id.website_text).setOnClickListener(new SignInClickListener(this, 3));
        findViewById(R.id.call_text).setOnClickListener(new SignInClickListener(this, 4));
        findViewById(R.id.social_text).setOnClickListener(new SignInClickListener(this, 5));
        findViewById(R.id.google_sign_in_button).setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(this,
                new GoogleSignInHolder().signInOptions).getSignInIntent(), GOOGLE_SIGN_IN_REQUEST));
        findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
        findViewById(R.id.sign_up_text).setOnClickListener(v -> startActivity(new Intent(this, SignUpWithExtraFieldsActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                progressDialog.show();
                FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, new SignInLinkListener(this, account));
            } catch (ApiException e) {
                showMessage(getString(R.string.social_auth_failed));
            }
        }
    }

    private void signIn() {
        String emailOrPhone = ((EditText) findViewById(R.id.email_input)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.password_input)).getText().toString().trim();
        if (emailOrPhone.isEmpty()) {
            showMessage(getString(R.string.please_enter_email_id_or_phn));
            return;
        }
        if (password.isEmpty()) {
            showMessage(getString(R.string.enter_password));
            return;
        }
        progressDialog.show();
        authenticationViewModel.signIn(emailOrPhone, password, this);
    }

    @Override
    public void onResult(boolean success, String message) {
        progressDialog.dismiss();
        if (success) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            showMessage(message);
        }
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        progressDialog.dismiss();
    }

    /** The session is no longer valid (the server answered 401): it is cleared. */
    @Override
    public void hideLoading() {
        progressDialog.dismiss();
        new UserSession(this).clear();
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        progressDialog.show();
    }
}
