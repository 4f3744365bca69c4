package com.tornevo.core.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

/**
 * What the test, quiz, class and video screens share across their own view model instances: each
 * screen gets its own instance, so a selection made on one screen (the test series, test, PDF
 * test, recorded video...) and the lists drawn before a fetch answers are kept as JSON in the app
 * preferences, where the next screen's view model reads them back.
 */
final class StudyStore {

    static final String ALL_TEST_SERIES = "ALL_TEST_SERIES";
    static final String SELECTED_TEST_SERIES = "SELECTED_TEST_SERIES";
    static final String SELECTED_TEST_TITLE = "SELECTED_TEST_TITLE";
    static final String SELECTED_TEST_PDF = "SELECTED_TEST_PDF";
    static final String SELECTED_TEST_SUBJECTIVE = "SELECTED_TEST_SUBJECTIVE";
    static final String OFFLINE_TEST_SERIES = "OFFLINE_TEST_SERIES";
    static final String TEST_MODE = "TEST_MODE";
    static final String HIDE_SOLUTION = "HIDE_SOLUTION";
    static final String MY_TEST_SERIES = "MY_TEST_SERIES";
    static final String TEST_ATTEMPTS = "TEST_ATTEMPTS";
    static final String TEST_OMR_STATUS = "TEST_OMR_STATUS";
    static final String TEST_OMR_MODEL = "TEST_OMR_MODEL";
    static final String TEST_OMR_LIST = "TEST_OMR_LIST";
    static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";
    static final String LIVE_CLASSES_LIST = "LIVE_CLASSES_LIST";

    private static final Gson GSON = new Gson();

    private StudyStore() {
    }

    private static SharedPreferences preferences(Context context) {
        return AppUtils.getPreferences(context);
    }

    /** The stored value, or null when none is stored or it no longer parses. */
    static <T> T get(Context context, String key, Type type) {
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Stores the value as JSON; null removes it. */
    static void put(Context context, String key, Object value) {
        if (value == null) {
            preferences(context).edit().remove(key).apply();
        } else {
            preferences(context).edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    /** A stored list, or a new empty one. */
    static <T> List<T> list(Context context, String key, Class<T> itemType) {
        List<T> items = get(context, key, TypeToken.getParameterized(List.class, itemType).getType());
        return items == null ? new ArrayList<>() : items;
    }

    /** A stored map from ids to items, or a new empty one (keeps the order items were put in). */
    static <T> Map<String, T> map(Context context, String key, Class<T> itemType) {
        Map<String, T> items = get(context, key, TypeToken.getParameterized(LinkedHashMap.class, String.class, itemType).getType());
        return items == null ? new LinkedHashMap<>() : items;
    }

    static int getInt(Context context, String key, int fallback) {
        return preferences(context).getInt(key, fallback);
    }

    static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
