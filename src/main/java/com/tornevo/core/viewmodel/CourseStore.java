package com.tornevo.core.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * What the course, folder and home screens share across their own view model instances: each
 * screen gets its own instance, so the lists a screen draws before its fetch answers and the item
 * picked on one screen (course, folder course, instructor...) are kept as JSON in the app
 * preferences, where the next screen's view model (or the screen itself) reads them back.
 */
final class CourseStore {

    static final String ALL_COURSES = "ALL_COURSES_LIST";
    static final String SUBSCRIPTION_COURSES = "SUBSCRIPTION_COURSES_LIST";
    static final String MY_COURSES = "MY_COURSES_LIST";
    /** Read by the class course screen as well. */
    static final String ALL_CATEGORIES = "ALL_CATEGORIES_LIST";
    /** Read by the course category screen. */
    static final String ALL_GD_CATEGORIES = "ALL_GD_CATEGORIES_LIST";
    static final String FEATURED_FOLDER_COURSES = "FEATURED_FOLDER_COURSES";
    /** Followed by the folder filter (exam id) the list was fetched for. */
    static final String FOLDER_FILTER_COURSES = "FOLDER_FILTER_COURSES_";
    /** The folder filter the folder course list shows, set by the home screens. */
    static final String NEW_COURSE_FILTER = "NEW_COURSE_FILTER";
    static final String SELECTED_COURSE = "SELECTED_COURSE";
    static final String SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";
    static final String SELECTED_GD_COURSE = "SELECTED_GD_COURSE";
    static final String SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    /** Read by the instructor list to skip a tap on the instructor already open. */
    static final String SELECTED_INSTRUCTOR = "SELECTED_INSTRUCTOR";
    /** The delivery address given for a book order. */
    static final String SELECTED_BOOK_USER = "SELECTED_BOOK_USER";

    private static final Gson GSON = new Gson();

    private CourseStore() {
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

    /** The stored list of items of the given class; empty when none is stored. */
    static <T> List<T> list(Context context, String key, Class<T> item) {
        List<T> stored = get(context, key, TypeToken.getParameterized(List.class, item).getType());
        return stored == null ? new ArrayList<>() : stored;
    }

    static void put(Context context, String key, Object value) {
        preferences(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** A list from an answer: an absent list counts as empty. */
    static <T> List<T> orEmpty(List<T> items) {
        return items == null ? new ArrayList<>() : items;
    }
}
