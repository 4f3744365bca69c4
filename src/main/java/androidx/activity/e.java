package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

/**
 * Input, preference, toast and dialog steps shared by many screens (the app's own helper, not part
 * of the activity library whose package it sits in).
 */
public final class e {

    private e() {
    }

    /** The length of the field's text without leading and trailing blanks. */
    public static int c(EditText editText) {
        return g(editText).length();
    }

    /** True when the field holds nothing but blanks. */
    public static boolean C(EditText editText) {
        return g(editText).isEmpty();
    }

    /** The field's text without leading and trailing blanks. */
    public static String g(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static void u(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    /** Shows the string resource, read through textContext, as a toast on toastContext. */
    public static void v(Context textContext, int messageId, Context toastContext, int duration) {
        Toast.makeText(toastContext, textContext.getString(messageId), duration).show();
    }

    /** Puts the binding's layout into the dialog and sets whether an outside tap closes it. */
    public static void x(ViewBinding binding, Dialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public static void x(app.binding.ComboBookBinding binding, Dialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRootView());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
