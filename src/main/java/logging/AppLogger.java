package logging;

import app.logging.Logger2;

/** Debug lines, written through the app's log ({@link Logger2}). */
public final class AppLogger {

    private AppLogger() {
    }

    public static void debug(String message, Object... args) {
        Logger2.debug(message, args);
    }
}
