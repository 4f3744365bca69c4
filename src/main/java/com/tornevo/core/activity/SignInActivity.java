package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseUser;
import com.jee.one.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/**
 * Sign-in with email or phone and password. Its links (SignInClickListener) open the OTP sign-in,
 * the forgotten password screen, the contact and the social links that socialLinksViewModel holds;
 * a Google account's link result (SignInLinkListener) sets firebaseUser or cancels progressDialog.
 * Extra "otp": opened from the OTP sign-in screen, so the link back to it is hidden.
 */
public class SignInActivity extends AppCompatActivity {
    public DashboardViewModel socialLinksViewModel;
    public FirebaseUser firebaseUser;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        socialLinksViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        if (getIntent().getBooleanExtra("otp", false)) {
            findViewById(R.id.otp_login_text).setVisibility(View.GONE);
        }
    }
}
