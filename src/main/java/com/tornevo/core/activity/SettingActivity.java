package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.viewmodel.SettingViewModel;

import app.util.AppUtils;

/**
 * Settings: the app's language (English or Hindi, through SettingViewModel; the screen restarts in
 * the new language), and the version row whose taps (screenshotTapCount) unlock screenshots
 * (ClickDispatcher#23, which reads ACTIVATE_SCREENSHOT from preferences).
 */
public class SettingActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public int screenshotTapCount;
    private SettingViewModel settingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = AppUtils.getPreferences(this);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        RadioGroup languageGroup = findViewById(R.id.language_group);
        languageGroup.check("hi".equals(settingViewModel.getLanguage()) ? R.id.language_hindi : R.id.language_english);
        languageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String language = checkedId == R.id.language_hindi ? "hi" : "en";
            if (!language.equals(settingViewModel.getLanguage())) {
                settingViewModel.setLanguage(language);
                finish();
                startActivity(new Intent(this, SettingActivity.class));
            }
        });
    }
}
