package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jee.one.R;

import app.home.ChangePasswordFragment;
import app.home.LanguageDialogFragment;
import app.home.StudyMaterialAdapter;
import app.listeners.ClickDispatcher;
import app.util.AppUtils;

/**
 * Settings, opened from the main screen's menu: the app's language (LanguageDialogFragment; the
 * screen restarts in the new language), the change of password (ChangePasswordFragment, shown here),
 * the preferred category, the user's purchases, referral, help, study alarm, profile photo and Aadhaar screens, and the
 * version row whose taps (screenshotTapCount) unlock screenshots (ClickDispatcher#23, which reads
 * ACTIVATE_SCREENSHOT from preferences).
 */
public class SettingActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public int screenshotTapCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = AppUtils.getPreferences(this);
        findViewById(R.id.language_text).setOnClickListener(v -> new LanguageDialogFragment().show(getSupportFragmentManager(), "language"));
        findViewById(R.id.profile_text).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new StudyMaterialAdapter(R.id.settings_container)).commit());
        findViewById(R.id.change_password_text).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new ChangePasswordFragment()).commit());
        findViewById(R.id.preference_category_text).setOnClickListener(v -> startActivity(new Intent(this, PreferenceCategoryActivity.class)));
        findViewById(R.id.my_purchases_text).setOnClickListener(v -> startActivity(new Intent(this, MyPurchaseActivity.class)));
        findViewById(R.id.referral_text).setOnClickListener(v -> startActivity(new Intent(this, ReferralActivity.class)));
        findViewById(R.id.help_text).setOnClickListener(v -> startActivity(new Intent(this, MyHelpActivity.class)));
        findViewById(R.id.alarm_text).setOnClickListener(v -> startActivity(new Intent(this, AlarmSetActivity.class)));
        findViewById(R.id.profile_image_text).setOnClickListener(v -> startActivity(new Intent(this, UploadImageActivity.class)));
        findViewById(R.id.aadhar_text).setOnClickListener(v -> startActivity(new Intent(this, AadharActivity.class)));
        findViewById(R.id.version_text).setOnClickListener(new ClickDispatcher(this, 23));
    }
}
