/*
 * Gives the course, test-series and market screens one static entry point. Null checks, emptiness
 * tests, string lookups, formatting, sharing, store and network helpers forward to AppUtils.
 * Feature flags forward to AppConfig, so each answer reflects the configuration stored at the time
 * of the call. Only the timestamp format and the upsell test hold their own logic. The two
 * configuration accessors are instance methods reached through instance.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.util.AppUtils;

import com.tornevo.core.model.ConfigurationModel;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Helpers of the course, test-series and market screens; the shared ones live in {@link AppUtils}. */
public class CommonUtils {
    /**
     * Shared instance for callers of isConfigLoaded and getConfig, the only non-static methods; it
     * holds no state of its own.
     */
    public static final CommonUtils instance = new CommonUtils();

    public boolean isConfigLoaded() {
        // True as soon as configuration JSON is stored, even if that JSON fails to parse, in which
        // case getConfig still returns null.
        return AppConfig.instance.isConfigLoaded();
    }

    public ConfigurationModel getConfig() {
        return AppConfig.instance.getConfig();
    }

    public static void checkNotNull(Object value) {
        AppUtils.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        AppUtils.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        AppUtils.throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return AppUtils.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return AppUtils.areEqual(first, second);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return AppUtils.isNullOrEmpty(text);
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return AppUtils.isNullOrEmpty(items);
    }

    public static boolean isEmpty(CharSequence text) {
        return AppUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> items) {
        return AppUtils.isEmpty(items);
    }

    public static boolean isBlank(CharSequence text) {
        return AppUtils.isBlank(text);
    }

    public static boolean isStringEmpty(CharSequence text) {
        return AppUtils.isStringEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return AppUtils.isTextEmpty(text);
    }

    public static boolean isListEmpty(Collection<?> items) {
        return AppUtils.isListEmpty(items);
    }

    public static <T> List<T> copyList(List<T> items) {
        return AppUtils.copyList(items);
    }

    /** Upsell mode: the cart was opened with a map of chosen upsell items (id to price). */
    public static boolean isUpSellMode(Map<String, String> selectedItems) {
        // Any non-null map counts, an empty one included; only a null map means not in upsell
        // mode.
        return selectedItems != null;
    }

    public static String getString(@StringRes int id) {
        return AppUtils.getString(id);
    }

    public static String getStringResource(@StringRes int id) {
        return AppUtils.getString(id);
    }

    public static String getResourceString(@StringRes int id) {
        return AppUtils.getString(id);
    }

    public static String formatTitle(String text) {
        return AppUtils.formatTitle(text);
    }

    public static String formatName(String name) {
        return AppUtils.formatName(name);
    }

    /** "05 Mar 2024, 04:30 PM" for a time in epoch millis (a value in seconds is taken as seconds). */
    public static String formatTimestamp(Long time) {
        // Values under 100000000000 are taken as seconds and scaled to millis, so 1,000,000
        // becomes 1,000,000,000 ms, while a value at or above the threshold passes unchanged. A
        // null time throws NullPointerException when unboxed.
        long millis = time < 100000000000L ? time * 1000 : time;
        // A new formatter is built on every call, so no formatter instance is shared between
        // threads. Locale.US keeps month names and AM/PM in English, while the device's default
        // time zone decides the hour shown.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(millis));
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return AppUtils.encodeBitmap(bitmap);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return AppUtils.getAppPreferences(context);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        AppUtils.loadImage(context, imageView, url);
    }

    public static void shareText(Context context, String text) {
        AppUtils.shareText(context, text);
    }

    public static void showMessage(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    public static void launchAction(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    /** Opens the app's page in the store. */
    public static void launchDefaultAction(Context context) {
        // Builds a market-scheme URI from the context's package name and hands it to
        // AppUtils.openUrl.
        AppUtils.openUrl(context, "market://details?id=" + context.getPackageName());
    }

    public static void launchStoragePermission(ActivityResultLauncher<String> launcher) {
        AppUtils.requestStoragePermission(launcher);
    }

    public static boolean isOnline(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        return AppUtils.isAtBottom(recyclerView);
    }

    public static String getBuyButtonText() {
        // Returns the configured label, or the buy_now string resource when the configuration
        // leaves it empty; getBuyLabel returns the same value.
        return AppConfig.getBuyButtonText();
    }

    public static String getBuyLabel() {
        return AppConfig.getBuyButtonText();
    }

    public static boolean isInterestedPaymentEnabled() {
        return AppConfig.isInterestedEnabled();
    }

    public static boolean isLockFeatureEnabled() {
        // On unless the configuration sets the content lock to "0", so with no configuration at
        // all paid content stays locked.
        return AppConfig.isContentLockEnabled();
    }

    public static boolean isCourseDemoEnabled() {
        // Course and test-series demo both read the single COURSE_DEMO flag, so through these
        // methods they cannot differ.
        return AppConfig.isDemoMode();
    }

    public static boolean isTestSeriesDemoEnabled() {
        return AppConfig.isDemoMode();
    }

    public static boolean isCourseShareEnabled() {
        // Course and test-series sharing read separate flags, from the course and the test
        // sections.
        return AppConfig.isCourseShareEnabled();
    }

    public static boolean isTestSeriesShareEnabled() {
        return AppConfig.isTestSeriesShareEnabled();
    }

    public static boolean useSkeletonCourseList() {
        return AppConfig.useSkeletonCourseList();
    }

    public static boolean isMarqueeEnabled() {
        return AppConfig.isMarqueeEnabled();
    }

    public static boolean isListView() {
        // True only when SUBJECT_LIST_VIEW is stored as exactly "1".
        return AppConfig.isListView();
    }
}
