package config;

public class Constants {
    /** Time a user waits between two comments (the wait_30secs message shows it in seconds). */
    public static final int COMMENT_DELAY_MS = 30000;
}
