package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Null checks as the Kotlin compiler inserts them. */
public class NullChecks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
