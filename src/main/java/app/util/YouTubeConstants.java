package app.util;

/**
 * Settings of the YouTube player. No YouTube Data API key is configured for this build, so the
 * player is initialized with an empty key, as the live player screen does.
 */
public final class YouTubeConstants {
    public static final String API_KEY = "";

    private YouTubeConstants() {
    }
}
