package app.common;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks as the Kotlin compiler inserts them (they throw as {@link Intrinsics} does), and the sign-up and
 * payment flags that their callers read, from {@link AppConfig}.
 */
public class Checks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws: the lateinit property of that name was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A check with nothing left to check: the test-title click keeps it as a marker only. */
    public static void verify() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isStrongPasswordEnabled() {
        return AppConfig.isStrongPasswordRequired();
    }

    public static boolean isDistrictEnabled() {
        return AppConfig.isDistrictRequired();
    }

    public static boolean isStateEnabled() {
        return AppConfig.isStateRequired();
    }

    public static boolean isInterestedPaymentEnabled() {
        return AppConfig.isInterestedEnabled();
    }

    public static boolean isCustomPaymentEnabled() {
        return AppConfig.isCustomOrderEnabled();
    }

    public static boolean isLinkSharingEnabled() {
        return AppConfig.isDynamicLinkEnabled();
    }
}
