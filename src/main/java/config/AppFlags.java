package config;

import app.config.AppConfig;
import app.util.AppUtils;

/** Purchase flags, read from {@link AppConfig}, and the sign-in state. */
public class AppFlags {
    public static boolean isUserLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    public static boolean isInterestedPaymentEnabled() {
        return AppConfig.isInterestedEnabled();
    }

    public static boolean isCustomPaymentEnabled() {
        return AppConfig.isCustomOrderEnabled();
    }
}
