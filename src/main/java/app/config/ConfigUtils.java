package app.config;

/** Recorded-video screen values, read from {@link AppConfig}. */
public class ConfigUtils {
    public static String getBuyButtonText() {
        return AppConfig.getBuyButtonText();
    }

    public static boolean isDateFilterEnabled() {
        return AppConfig.isDateFilterEnabled();
    }
}
