package app.home;

/**
 * Values that the home screens put in the intents of the screens they open.
 */
public final class AppConstants {
    /** The "type" extra of the course list opened from the subscription link: the subscription layout. */
    public static final String LAYOUT_SUBSCRIPTION = "subscription";

    private AppConstants() {
    }
}
