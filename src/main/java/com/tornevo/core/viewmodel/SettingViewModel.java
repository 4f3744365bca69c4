package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.util.AppUtils;

/**
 * The app's settings: the language of its texts ("en" or "hi"), kept under LANGUAGE in the app's preferences,
 * where the screens read it when they attach their context.
 */
public class SettingViewModel extends AndroidViewModel {

    private static final String LANGUAGE_KEY = "LANGUAGE";

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /** The chosen language; "en" until one is chosen. */
    public String getLanguage() {
        return AppUtils.getPreferences(getApplication()).getString(LANGUAGE_KEY, "en");
    }

    public void setLanguage(String language) {
        AppUtils.getPreferences(getApplication()).edit().putString(LANGUAGE_KEY, language).apply();
    }
}
