package android.support.v4.media;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small view and preference steps that many screens share (the app's own helper, not part of the
 * media library whose package it sits in).
 */
public final class b_2 {

    private b_2() {
    }

    /** A builder that already holds the given text, for callers that append to it. */
    public static StringBuilder o(String text) {
        return new StringBuilder(text);
    }

    /** The field's text without leading and trailing blanks. */
    public static String c(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Gives the list a linear layout in the given orientation (0 horizontal, 1 vertical). */
    public static void w(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    public static void x(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Shows the label followed by the value, e.g. "Total Price : 1297". */
    public static void z(String label, int value, TextView textView) {
        textView.setText(label + value);
    }
}
