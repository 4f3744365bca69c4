/*
 * A static and singleton facade. Each call goes either to AppUtils (null checks, text and list
 * emptiness, strings, login state, saving a purchase notification) or to AppConfig (configuration,
 * device, course, payment and player flags). Several members are aliases: checkParameter,
 * checkExpression and throwUninitializedProperty call the same AppUtils methods as their siblings.
 * The two dynamic-link methods share one flag. Only the singleton is stored here, so each flag
 * read reflects AppConfig's current state.
 */
package app.helper;

import android.content.Context;

import androidx.annotation.StringRes;

import app.config.AppConfig;
import app.util.AppUtils;

import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.util.Collection;

/** Null checks, course and player flags and small helpers; the shared ones live in {@link AppUtils}. */
public class AppHelper {
    public static final AppHelper INSTANCE = new AppHelper();
    /**
     * An alias of INSTANCE; both fields name one object.
     */
    public static final AppHelper instance = INSTANCE;

    public boolean isConfigLoaded() {
        return AppConfig.instance.isConfigLoaded();
    }

    /**
     * Read through AppConfig.instance each time, so a refreshConfig takes effect on the next call.
     */
    public ConfigurationModel getConfig() {
        return AppConfig.instance.getConfig();
    }

    /** Parses the stored configuration again on its next read. */
    public static void refreshConfig() {
        AppConfig.refreshConfig();
    }

    public static void checkNotNull(Object value) {
        AppUtils.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        AppUtils.checkNotNullParameter(value, name);
    }

    /**
     * Runs the same AppUtils check as checkNotNullParameter, under a shorter name.
     */
    public static void checkParameter(Object value, String name) {
        AppUtils.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        AppUtils.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        AppUtils.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Both uninitialized methods pass the property name to AppUtils.throwUninitialized.
     */
    public static void throwUninitialized(String propertyName) {
        AppUtils.throwUninitialized(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        AppUtils.throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return AppUtils.areEqual(first, second);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return AppUtils.isNullOrEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return AppUtils.isTextEmpty(text);
    }

    public static boolean isListEmpty(Collection<?> items) {
        return AppUtils.isListEmpty(items);
    }

    public static String getString(@StringRes int id) {
        return AppUtils.getString(id);
    }

    /**
     * Hands the context and the model to AppUtils.savePurchaseNotification.
     */
    public static void showPurchaseNotification(Context context, PurchaseNotificationModel model) {
        AppUtils.savePurchaseNotification(context, model);
    }

    public static boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    /**
     * Unlike ConfigManager.isTablet, this one takes a Context and calls the AppConfig.isTablet
     * overload that accepts it.
     */
    public static boolean isTablet(Context context) {
        return AppConfig.isTablet(context);
    }

    public static int getVideoResizeMode() {
        return AppConfig.getVideoResizeMode();
    }

    public static String getBuyButtonText() {
        return AppConfig.getBuyButtonText();
    }

    public static boolean isDoubtsEnabled() {
        return AppConfig.isDoubtsEnabled();
    }

    public static boolean isInterestedPaymentEnabled() {
        return AppConfig.isInterestedEnabled();
    }

    public static boolean isPaymentFormEnabled() {
        return AppConfig.isPaymentFormEnabled();
    }

    /**
     * isLockEnabled, isPremium and isPremiumFlowEnabled all return the content-lock flag, so they
     * always agree.
     */
    public static boolean isLockEnabled() {
        return AppConfig.isContentLockEnabled();
    }

    public static boolean isPremium() {
        return AppConfig.isContentLockEnabled();
    }

    /** Premium items take the purchase path while content is locked. */
    public static boolean isPremiumFlowEnabled() {
        return AppConfig.isContentLockEnabled();
    }

    public static boolean isDemoEnabled() {
        return AppConfig.isDemoMode();
    }

    public static boolean isDynamicLinkEnabled() {
        return AppConfig.isDynamicLinkEnabled();
    }

    public static boolean isDynamicLinkShareEnabled() {
        return AppConfig.isDynamicLinkEnabled();
    }

    /**
     * Course explore follows the new folder-course UI flag, the same one that
     * ConfigManager.useNewCourseList reads.
     */
    public static boolean isCourseExploreEnabled() {
        return AppConfig.isNewFolderCourseUi();
    }

    /**
     * Returns AppConfig's marquee flag.
     */
    public static boolean isTextSelected() {
        return AppConfig.isMarqueeEnabled();
    }
}
