package app.config;

/** Course and payment flags, read from {@link AppConfig}. */
public class FeatureFlags {
    /**
     * Keeps payment screens out of screenshots and screen recordings (FLAG_SECURE). Screenshots stay blocked
     * unless the user has turned them on (the ACTIVATE_SCREENSHOT preference, which the screens check).
     */
    public static final boolean disableScreenshots = true;

    public static boolean isNewCourseUi() {
        return AppConfig.isNewFolderCourseUi();
    }

    public static boolean isInterestedPaymentFlow() {
        return AppConfig.isInterestedEnabled();
    }

    public static boolean isPaymentFormEnabled() {
        return AppConfig.isPaymentFormEnabled();
    }
}
