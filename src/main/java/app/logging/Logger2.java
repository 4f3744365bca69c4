/*
 * Writes the app's messages to the Android log under one tag, at debug, warning or error level.
 * log and logError only pass their arguments on to debug, d and error, and any message with
 * arguments goes through format first.
 */
package app.logging;

import android.util.Log;

/**
 * The app's log. A message with arguments is a {@link String#format} pattern ("Total - %s");
 * without arguments it is written as it stands.
 */
public final class Logger2 {

    private static final String TAG = "App";

    private Logger2() {
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is returned as it stands, so a "%" in it is never read as
        // a format sign; with arguments, the message must be a valid pattern for them.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message, Object... args) {
        debug(message, args);
    }

    public static void log(Throwable t) {
        // An empty message and no arguments, so the stack trace is the only content of the entry.
        d(t, "");
    }

    public static void d(Throwable t, String message, Object... args) {
        Log.d(TAG, format(message, args), t);
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logError(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }
}
