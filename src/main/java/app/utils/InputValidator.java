package app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import app.util.AppUtils;

/** Checks of sign-up form fields. Callers trim the text first. */
public final class InputValidator {

    /**
     * An Indian mobile number: 10 digits starting with 6 to 9, optionally preceded by "+91", "91",
     * "091" or "0091" (with an optional dash) or by a single "0".
     */
    private static final Pattern PHONE =
            Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");

    private InputValidator() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** A name is required: any non-empty text. */
    public static boolean isValidName(String name) {
        return isNotEmpty(name);
    }

    public static boolean isValidPhone(String phone) {
        return isNotEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return AppUtils.isValidEmail(email);
    }
}
