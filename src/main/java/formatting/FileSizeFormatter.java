package formatting;

import java.util.Locale;

/** Short size labels for download buttons: "512K", "4.2M", "1.3G" (under 1 KB reads "0K"). */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024L * 1024L) {
            return (Math.max(bytes, 0L) / 1024L) + "K";
        }
        if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024.0));
        }
        return String.format(Locale.US, "%.1fG", bytes / (1024.0 * 1024.0 * 1024.0));
    }
}
