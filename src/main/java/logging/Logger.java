package logging;

import app.logging.Logger2;

/** Debug lines, written through the app's log ({@link Logger2}). */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Logger2.debug(message, args);
    }

    public static void log(String message, Object... args) {
        Logger2.log(message, args);
    }
}
