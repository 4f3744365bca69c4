package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/** Null checks as the Kotlin compiler inserts them. */
public class RuntimeChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
