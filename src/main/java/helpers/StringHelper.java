/*
 * Returns the buy button's text exactly as AppConfig supplies it.
 */
package helpers;

import app.config.AppConfig;

public class StringHelper {
    public static String getBuyNowText() {
        return AppConfig.getBuyButtonText();
    }
}
