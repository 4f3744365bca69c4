package app.core;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

/** Null checks as the Kotlin compiler inserts them, and the course-list flags, from {@link AppConfig}. */
public class CoreUtils {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean shouldShowContainer() {
        return AppConfig.shouldShowContainer();
    }

    public static boolean isContentLockEnabled() {
        return AppConfig.isContentLockEnabled();
    }
}
