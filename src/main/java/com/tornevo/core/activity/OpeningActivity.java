package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.amplifyframework.devmenu.a_2;
import com.jee.one.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

/**
 * The first screen after onboarding: the login button (devmenu.ClickDispatcher#20) opens the OTP or
 * the password sign-in, as the app settings say; the social button (devmenu.a_2#28) lists the social
 * links that dashboardViewModel holds.
 */
public class OpeningActivity extends AppCompatActivity {
    public DashboardViewModel dashboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // the links are fetched now, so that the social button has them
        dashboardViewModel.getSocialLinks();
        findViewById(R.id.login_button).setOnClickListener(new ClickDispatcher(this, 20));
        findViewById(R.id.social_button).setOnClickListener(new a_2(this, 28));
    }
}
