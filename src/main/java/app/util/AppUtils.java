package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SocialLinksAdapter;
import app.binding.PaymentsBinding;
import app.binding.PaymentsDialogBinding;
import app.config.AppConfig;
import app.view.callback.DiscountCouponView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's general helpers: empty checks, strings and prices, preferences, images, links and sharing,
 * permissions, dates, the purchase in progress and the payment sheet. Null checks are those the Kotlin
 * compiler inserts ({@link Intrinsics}); feature flags and configured values come from {@link AppConfig}.
 */
public class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils instance = INSTANCE;

    /** The app's own preferences file (the default preferences hold the session and the API address). */
    private static final String PREFERENCES_NAME = "app_preferences";
    private static final String PURCHASE_NOTIFICATION_KEY = "PURCHASE_NOTIFICATION_MODEL";
    private static final String PAYMENT_DETAILS_KEY = "CURRENT_PAYMENT_DETAIL_MODEL";
    private static final String INSTALLMENT_COURSE_KEY = "COURSE_INSTALLMENT_MODEL";
    private static final String STUDY_PASS_KEY = "SELECTED_STUDYPASS";
    private static final String REFERRAL_CREDITS_KEY = "CURRENT_REFERRAL_CREDITS";
    private static final String BASE_URL_KEY = "BASE_URL";
    private static final String RUPEE = "\u20b9 ";
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss z", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|live/|shorts/|v/))([A-Za-z0-9_-]{11})");

    // The stored configuration (read through AppConfig)

    public boolean isConfigLoaded() {
        return AppConfig.instance.isConfigLoaded();
    }

    public boolean hasConfig() {
        return isConfigLoaded();
    }

    public boolean hasTestSettings() {
        return isConfigLoaded() && getConfig().getTest() != null;
    }

    public boolean isSettingsLoaded() {
        return isConfigLoaded();
    }

    public boolean hasSettings() {
        return isConfigLoaded();
    }

    public boolean hasAppSettings() {
        return isConfigLoaded();
    }

    public ConfigurationModel getConfig() {
        return AppConfig.instance.getConfig();
    }

    public ConfigurationModel getSettings() {
        return getConfig();
    }

    public ConfigurationModel getAppSettings() {
        return getConfig();
    }

    // Kotlin null checks

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws: the lateinit property of that name was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Empty checks

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isEmptyString(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isStringEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isNullOrEmpty(text);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isBlankString(CharSequence text) {
        return isBlank(text);
    }

    public static boolean isListEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isEmptyList(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isListNullOrEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean isMapNullOrEmpty(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    /** A copy of the list (an empty one for null), so a list differ never holds the caller's list. */
    public static <T> List<T> copyList(List<T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    // Strings

    public static String getString(@StringRes int id) {
        return Appx.instance.getString(id);
    }

    public static String getStringResource(@StringRes int id) {
        return getString(id);
    }

    public static String getStringRes(@StringRes int id) {
        return getString(id);
    }

    public static String getResourceString(@StringRes int id) {
        return getString(id);
    }

    public static String getResString(@StringRes int id) {
        return getString(id);
    }

    /** Each word with a capital first letter and the rest in lower case: "CURRENT affairs" gives "Current Affairs". */
    public static String titleCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toUpperCase(c));
                wordStart = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    public static String formatTitle(String text) {
        return titleCase(text);
    }

    /** A person's name for greetings: trimmed, each word capitalised. */
    public static String formatName(String name) {
        return titleCase(name == null ? null : name.trim());
    }

    public static String toDisplayName(String name) {
        return formatName(name);
    }

    /** The text without the "&save_flag=..." parameter of a document link. */
    public static String stripSaveFlag(String url) {
        return url.replaceAll("&save_flag=[^&]*", "");
    }

    /** Inline TeX written between single dollars becomes \( ... \), which the math view renders. */
    public static String formatMath(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?<!\\$)\\$([^$]+)\\$(?!\\$)", "\\\\($1\\\\)");
    }

    public static boolean isValidEmail(String email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isEmailValid(String email) {
        return isValidEmail(email);
    }

    /** True when one of the course's comma-separated exam categories is the given one (case ignored). */
    public static boolean matchesExamCategory(String courseCategories, String examCategory) {
        if (isBlank(courseCategories) || isBlank(examCategory)) {
            return false;
        }
        for (String category : courseCategories.split(",")) {
            if (category.trim().equalsIgnoreCase(examCategory.trim())) {
                return true;
            }
        }
        return false;
    }

    public static String getErrorMessage(String message) {
        return isBlank(message) ? getString(R.string.something_went_wrong_) : message;
    }

    public static void showToast(Context context, String message) {
        if (!isBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    // Prices

    /** A plain amount: whole numbers without decimals ("499"), others with up to two ("499.5"). */
    private static String amount(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** The amount in the text, a rupee sign aside; 0 for none or for text that is no number. */
    public static double parseAmount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.replace(RUPEE.trim(), "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isNumber(String text) {
        if (isBlank(text)) {
            return false;
        }
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * "₹ " and the amount with two decimals, as the payment sheet shows (and reads back) it: the
     * sheet knows a free total by the exact text "₹ 0.00".
     */
    public static String formatPrice(double price) {
        return RUPEE + String.format(Locale.US, "%.2f", price);
    }

    public static String formatPrice(String price) {
        if (isBlank(price)) {
            return "";
        }
        return isNumber(price) ? formatPrice(Double.parseDouble(price.trim())) : RUPEE + price.trim();
    }

    /** The amount to show (see {@link #getDiscountedPrice}) without the rupee sign. */
    public static String formatPrice(String price, String priceWithoutGst, boolean includeGst) {
        String shown = getDiscountedPrice(price, priceWithoutGst, includeGst);
        return isNumber(shown) ? amount(Double.parseDouble(shown.trim())) : shown;
    }

    public static String getDisplayPrice(String price, String priceWithoutGst, boolean includeGst) {
        return formatPrice(price, priceWithoutGst, includeGst);
    }

    /** The price with GST when includeGst is set (or no GST-free price is known), else the price without GST. */
    public static String getDiscountedPrice(String price, String priceWithoutGst, boolean includeGst) {
        if (includeGst || isBlank(priceWithoutGst)) {
            return price == null ? "" : price;
        }
        return priceWithoutGst;
    }

    /** "40% off" for MRP 1000 and price 600; "" when there is no saving to show. */
    public static String calculateDiscount(String mrp, String price) {
        if (!isNumber(mrp) || !isNumber(price)) {
            return "";
        }
        double full = Double.parseDouble(mrp.trim());
        double paid = Double.parseDouble(price.trim());
        if (full <= 0 || paid >= full) {
            return "";
        }
        return Math.round((full - paid) * 100 / full) + "% off";
    }

    public static String getDiscountLabel(String mrp, String price) {
        return calculateDiscount(mrp, price);
    }

    public static String getDiscountText(String mrp, String price) {
        return calculateDiscount(mrp, price);
    }

    public static String getDiscountPercentage(String mrp, String price) {
        return calculateDiscount(mrp, price);
    }

    public static String formatDiscount(String mrp, String price) {
        return calculateDiscount(mrp, price);
    }

    /** The course's price as an amount to pay ("EMI - 500" gives "500"). */
    public static String getCoursePrice(CourseModel course) {
        String price = course.getPrice();
        return price == null ? "" : price.replace("EMI - ", "").trim();
    }

    /** The course's price on the pricing plan picked for it (COURSE_SELECTED_PRICE_PLAN_ID), else its own price ("EMI - " kept). */
    public static String getSelectedPlanPrice(CourseModel course) {
        String planId = getPreferences(Appx.instance).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        for (CoursePricingPlansModel plan : course.getPricingPlans() == null ? new ArrayList<CoursePricingPlansModel>() : course.getPricingPlans()) {
            if (planId.equals(plan.getId())) {
                return plan.getPrice().replace("EMI - ", "").trim();
            }
        }
        return course.getPrice() == null ? "" : course.getPrice();
    }

    public static String getAmount(CourseModel course) {
        return getCoursePrice(course);
    }

    public static String getPaymentAmount(CourseModel course) {
        return getCoursePrice(course);
    }

    /** The keys (upsell item ids) joined with commas. */
    public static String getKeys(Map<String, ?> map) {
        return map == null ? "" : TextUtils.join(",", map.keySet());
    }

    public static String joinKeys(Map<String, ?> map) {
        return getKeys(map);
    }

    public static String getUpsellItems(Map<String, ?> upsellItems) {
        return getKeys(upsellItems);
    }

    /**
     * The upsell sheet's view: the course's extras, each ticked one kept in selected at its discount
     * price and the total kept current from price; its "continue" button is navSecond.
     */
    public static app.binding.TestNavBinding upSellView(android.app.Activity activity, CourseModel course,
            Map<String, String> selected, String price) {
        app.binding.TestNavBinding upSell = app.binding.TestNavBinding.inflate(activity.getLayoutInflater());
        android.widget.TextView total = (android.widget.TextView) upSell.navFirst;
        app.adapter.CourseCartAdapter adapter = new app.adapter.CourseCartAdapter((item, isChecked, model) -> {
            if (isChecked) {
                selected.put(item.getId(), item.getDiscountPrice());
            } else {
                selected.remove(item.getId());
            }
            total.setText("Total Price : \u20b9 " + getTotalPriceWithUpsell(model, selected));
        }, course, new android.util.ArrayMap<>());
        ((androidx.recyclerview.widget.RecyclerView) upSell.navFourth).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        ((androidx.recyclerview.widget.RecyclerView) upSell.navFourth).setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        total.setText("Total Price : \u20b9 " + price);
        return upSell;
    }

    /**
     * A course's purchase begins: its purchase notice is kept for when the payment succeeds; false,
     * with the "price invalid" toast, when its price (an "EMI - " one without the prefix) is not a
     * number of 0 or more.
     */
    public static boolean startCoursePurchase(android.app.Activity activity, CourseModel course, PurchaseType type) {
        savePurchaseNotification(activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getPrice(), course.getMrp(), course.getTest_series_id(), type));
        double price;
        try {
            price = Double.parseDouble(course.getPrice().replace("EMI - ", "").trim());
        } catch (RuntimeException e) {
            price = -1;
        }
        if (price < 0) {
            Toast.makeText(activity, R.string.price_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The course's pricing plans in a sheet, shown; the plan tapped goes to listener. */
    public static BottomSheetDialog showPricingPlans(android.app.Activity activity, CourseModel course,
            app.adapter.CoursePricingAdapter.PricingPlanListener listener) {
        RecyclerView plans = new RecyclerView(activity);
        plans.setLayoutManager(new LinearLayoutManager(activity));
        plans.setAdapter(new app.adapter.CoursePricingAdapter(course, listener));
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        dialog.setContentView(plans);
        dialog.show();
        return dialog;
    }

    /**
     * The payment sheet, in dialog, of an item (title, details) at price: an "EMI - " price offers
     * installments (bharatxLayout), Play Billing and Razorpay show as the app's settings allow, and
     * the coupon entry when discounts are on. The caller registers the rows' listeners and shows it.
     */
    public static PaymentsDialogBinding paymentSheet(BottomSheetDialog dialog, PaymentDetailsModel details, String title,
            String price, boolean discountEnabled) {
        PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.rootView);
        dialog.setCanceledOnTouchOutside(true);
        setPaymentDetails(binding, details, title, Double.parseDouble(price.replace("EMI - ", "")));
        binding.bharatxLayout.setVisibility(price.contains("EMI - ") ? View.VISIBLE : View.GONE);
        binding.razorpayLayout.setVisibility(isRazorpayDisabled() ? View.GONE : View.VISIBLE);
        binding.couponMessageLayout.setVisibility(View.GONE);
        binding.applyCouponView.setVisibility(discountEnabled ? View.VISIBLE : View.GONE);
        return binding;
    }

    /** The sheet's Google Play row: shown where Play Billing is on, on the sheets that wire it. */
    public static void wirePlayBilling(PaymentsDialogBinding binding, View.OnClickListener listener) {
        binding.playBillingLayout.setOnClickListener(listener);
        binding.playBillingLayout.setVisibility(isPlayBillingEnabled() ? View.VISIBLE : View.GONE);
    }

    /** The course price (on the plan picked) plus the prices of the chosen upsell items (id to price). */
    public static String getTotalPriceWithUpsell(CourseModel course, Map<String, String> upsellItems) {
        double total = parseAmount(getSelectedPlanPrice(course).replace("EMI - ", ""));
        if (upsellItems != null) {
            for (String price : upsellItems.values()) {
                total += parseAmount(price);
            }
        }
        return amount(total);
    }

    /** The course's price without GST plus the chosen upsell items' prices: the upsells add to the price, not the GST. */
    public static String getPriceWithoutGstWithUpsell(CourseModel course, Map<String, String> upsellItems) {
        if (!isNumber(course.getPriceWithoutGst()) || upsellItems == null) {
            return course.getPriceWithoutGst();
        }
        double total = parseAmount(course.getPriceWithoutGst());
        for (String price : upsellItems.values()) {
            total += parseAmount(price);
        }
        return amount(total);
    }

    public static String getUpsellItems(CourseModel course, Map<String, String> upsellItems) {
        return getTotalPriceWithUpsell(course, upsellItems);
    }

    public static String getUpsellPrice(CourseModel course, Map<String, String> upsellItems) {
        return getTotalPriceWithUpsell(course, upsellItems);
    }

    public static boolean hasStudyMaterial(CourseModel course) {
        return course != null && course.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel course) {
        return course != null && course.getBookModel() != null;
    }

    /** The course name a download is filed under; "" without a course. */
    public static String getCourseLabel(CourseModel course) {
        return course == null || course.getCourseName() == null ? "" : course.getCourseName();
    }

    public static String getCourseDetails(CourseModel course) {
        return getCourseLabel(course);
    }

    /** The number of the first unpaid installment of the course stored for an installment payment. */
    public static String getInstallmentNumber() {
        return getInstallmentNumber(1);
    }

    /** The numbers ("2,3") of the stored course's unpaid installments, from the first, that amount pays for. */
    public static String getInstallmentNumber(long amount) {
        CourseModel course;
        try {
            course = new Gson().fromJson(getPreferences(Appx.instance).getString(INSTALLMENT_COURSE_KEY, null), CourseModel.class);
        } catch (JsonParseException e) {
            course = null;
        }
        if (course == null || course.getInstallationModels() == null) {
            return "";
        }
        List<String> numbers = new ArrayList<>();
        for (CourseInstallationModel installment : course.getInstallationModels()) {
            if (installment.getInsIspaid() != 1 && amount > 0) {
                numbers.add(String.valueOf(installment.getInsNo()));
                amount -= Math.round(parseAmount(installment.getInsAmount()));
            }
        }
        return TextUtils.join(",", numbers);
    }

    /** The referral credits applied to the current payment; "" when none. */
    public static String getReferralCredits(SharedPreferences preferences) {
        return preferences.getString(REFERRAL_CREDITS_KEY, "");
    }

    // Preferences

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The API's base address: the BASE_URL setting when one is stored, else the app's base_url string. */
    public static String getBaseUrl() {
        String stored = getDefaultPreferences(Appx.instance).getString(BASE_URL_KEY, null);
        return isBlank(stored) ? getString(R.string.base_url) : stored;
    }

    /** The study pass chosen on the study-pass screen, or null when none is. */
    public static StudyPassDataModel getStudyPassData() {
        try {
            return new Gson().fromJson(getPreferences(Appx.instance).getString(STUDY_PASS_KEY, null), StudyPassDataModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    // Session

    public static boolean isLoggedIn() {
        return !isBlank(UserSession.getInstance().getUserId());
    }

    /** The user id a download is saved for: the given one, else the signed-in user's. */
    public static String getUserIdentifier(String userId, Context context) {
        return isBlank(userId) ? new UserSession(context).getUserId() : userId;
    }

    public static String formatUserDetails(Object userDetails, Context context) {
        return getUserIdentifier(userDetails instanceof String ? (String) userDetails : null, context);
    }

    // The purchase in progress: stored before the payment starts, shown once it succeeds

    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        getPreferences(context).edit().putString(PURCHASE_NOTIFICATION_KEY, new Gson().toJson(model)).apply();
    }

    public static void sendPurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    public static void setPurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    public static void saveNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    public static void showPurchaseNotification(Context context, PurchaseNotificationModel model) {
        savePurchaseNotification(context, model);
    }

    /** The stored purchase; one of type None when nothing is stored. */
    public static PurchaseNotificationModel getPurchaseNotification(Context context) {
        PurchaseNotificationModel model;
        try {
            model = new Gson().fromJson(getPreferences(context).getString(PURCHASE_NOTIFICATION_KEY, null), PurchaseNotificationModel.class);
        } catch (JsonParseException e) {
            model = null;
        }
        return model != null && model.getType() != null ? model : new PurchaseNotificationModel("", "", "", "", "", "", PurchaseType.None);
    }

    public static PurchaseNotificationModel getPurchaseSuccessData(Context context) {
        return getPurchaseNotification(context);
    }

    // Payment sheet

    /**
     * Fills the payment sheet for an item of the given price (with GST): title and image, the price without GST
     * and the GST row when a GST-free price is known, the handling-fee row when the item has a fee (kicker, in
     * percent), and the total. The details are kept under CURRENT_PAYMENT_DETAIL_MODEL, where the coupon and
     * referral steps read the fee back.
     */
    public static void setPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        Context context = binding.gstView.getContext();
        storePaymentDetails(context, details);
        ((TextView) binding.titleView).setText(title);
        if (!isBlank(details.getImage())) {
            Glide.with(context).load(details.getImage()).into((ImageView) binding.imageView);
        }
        double gst = gstOf(details, price);
        ((TextView) binding.priceView).setText(formatPrice(price - gst));
        binding.gstView.setText("+ " + formatPrice(gst));
        binding.gstLayout.setVisibility(gst > 0 ? View.VISIBLE : View.GONE);
        double fee = 0;
        if (isNumber(details.getKicker()) && Double.parseDouble(details.getKicker().trim()) > 0) {
            fee = Math.round(Double.parseDouble(details.getKicker().trim()) * price / 100);
            ((TextView) binding.kickerView).setText("+ " + formatPrice(fee));
            binding.kickerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.kickerLayout.setVisibility(View.GONE);
        }
        ((TextView) binding.totalView).setText(formatPrice(price + fee));
        ((View) binding.totalLayout).setVisibility(gst > 0 || fee > 0 ? View.VISIBLE : View.GONE);
    }

    public static void setupPaymentLayout(PaymentsDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        setPaymentDetails(binding, details, title, price);
    }

    public static void bindPaymentDialog(PaymentsDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        setPaymentDetails(binding, details, title, price);
    }

    public static void bindPaymentSummary(PaymentsDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        setPaymentDetails(binding, details, title, price);
    }

    /**
     * The order form's payment section: keeps the details that the coupon and referral steps read back, and shows the
     * item, its price without GST, the GST and the total, as setPaymentDetails does on the payment dialog.
     */
    public static void bindPaymentDetails(PaymentsBinding binding, PaymentDetailsModel details, String title, double price) {
        storePaymentDetails(binding.getRoot().getContext(), details);
        binding.titleView.setText(title);
        double gst = gstOf(details, price);
        binding.priceView.setText(formatPrice(price - gst));
        binding.gstView.setText("+ " + formatPrice(gst));
        binding.gstLayout.setVisibility(gst > 0 ? View.VISIBLE : View.GONE);
        binding.totalView.setText(formatPrice(price));
        binding.totalLayout.setVisibility(gst > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The coupon row of a payments.xml sheet shows the coupon entry; its Apply asks the view model for the typed
     * coupon on this item, and with nothing typed shows the coupon alert.
     */
    public static void wireCouponEntry(PaymentsBinding binding, PaymentViewModel viewModel,
            DiscountCouponView view, int itemType, int itemId) {
        wireCouponEntry(binding.applyCouponLayout, binding.couponLayout, binding.orderButton, binding.couponInput,
                viewModel, view, itemType, itemId);
    }

    /** The same coupon entry on a dialog_payments.xml sheet. */
    public static void wireCouponEntry(PaymentsDialogBinding binding, PaymentViewModel viewModel,
            DiscountCouponView view, int itemType, int itemId) {
        wireCouponEntry(binding.applyCouponView, binding.couponLayout, binding.submitCouponLayout,
                (EditText) binding.couponTextView, viewModel, view, itemType, itemId);
    }

    private static void wireCouponEntry(View apply, View entry, View submit, EditText input, PaymentViewModel viewModel,
            DiscountCouponView view, int itemType, int itemId) {
        apply.setOnClickListener(v -> entry.setVisibility(View.VISIBLE));
        submit.setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(v.getContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
            } else {
                viewModel.discount(view, new DiscountRequestModel(code, "",
                        String.valueOf(itemType), String.valueOf(itemId)));
            }
        });
    }

    /** The GST in price: what it holds above the details' price without GST, none when that is not below it. */
    private static double gstOf(PaymentDetailsModel details, double price) {
        if (!isNumber(details.getPriceWithoutGst())) return 0;
        double withoutGst = Double.parseDouble(details.getPriceWithoutGst().trim());
        return withoutGst < price ? price - withoutGst : 0;
    }

    private static void storePaymentDetails(Context context, PaymentDetailsModel details) {
        getPreferences(context).edit().putString(PAYMENT_DETAILS_KEY, new Gson().toJson(details)).apply();
    }

    // Images

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** A thumbnail: for a YouTube link the video's thumbnail, else the image at the address. */
    public static void loadThumbnail(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, resolveLink(url));
    }

    /** The first frame of a video file, or the thumbnail of a YouTube video. */
    public static void loadThumbnailFromVideo(Context context, ImageView imageView, String videoUrl) {
        String videoId = extractYoutubeId(videoUrl);
        if (videoId != null) {
            loadImage(context, imageView, getThumbnailUrl(videoId));
        } else {
            Glide.with(context).load(videoUrl).apply(RequestOptions.frameOf(0)).into(imageView);
        }
    }

    /** The id of a YouTube video from its link (watch, youtu.be, embed, live or shorts form); null otherwise. */
    public static String extractYoutubeId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The id in a YouTube link; what is no link (a bare id, as the channel lists give) is the id itself. */
    public static String getYoutubeVideoIdFromUrl(String url) {
        String id = extractYoutubeId(url);
        return id != null ? id : url;
    }

    public static String getThumbnailUrl(String videoId) {
        return "https://img.youtube.com/vi/" + videoId + "/maxresdefault.jpg";
    }

    /** The thumbnail every YouTube video has, for when the large one is missing. */
    public static String getFallbackThumbnailUrl(String videoId) {
        return "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
    }

    /** An image address for a link: a YouTube link gives its video's thumbnail, any other link itself. */
    public static String resolveLink(String link) {
        String videoId = extractYoutubeId(link);
        return videoId != null ? getThumbnailUrl(videoId) : link;
    }

    /** The id of a drawable of the app by name; 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** JPEG, Base64 without line breaks, as the upload calls send images. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A new, empty JPEG file in the app's pictures folder for a camera photo. */
    public static File createImageFile(Context context) throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** The file path behind a content address, when the provider tells it; else the address's own path. */
    public static String getPath(android.content.ContentResolver resolver, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // not a queryable content address
        }
        return uri.getPath();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context.getContentResolver(), uri);
    }

    /** The folder the app saves downloads in. */
    public static String getStorageDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** A player source for the address (progressive media, or a stream format the player supports). */
    public static MediaSource buildMediaSource(Context context, Uri uri) {
        return new DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(uri));
    }

    // Links, sharing and contact

    /** Opens the address in the app that handles it; nothing happens for an empty address. */
    public static void openUrl(Context context, String url) {
        if (isBlank(url)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
        } catch (ActivityNotFoundException e) {
            showToast(context, getErrorMessage(null));
        }
    }

    public static void openLink(String url, Context context) {
        openUrl(context, url);
    }

    public static void openTelegramLink(String url, Context context) {
        openUrl(context, url);
    }

    /** The helpline number from the configuration. */
    public static String getContact(Context context) {
        return AppConfig.getHelplineNumber();
    }

    /** Opens the dialer with the number filled in. */
    public static void openContact(Context context, String phone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim()))));
        } catch (ActivityNotFoundException e) {
            showToast(context, getErrorMessage(null));
        }
    }

    /** Support is the helpline: the dialer opens with its number. */
    public static void openSupport(Context context, String message) {
        openContact(context, getContact(context));
    }

    public static void openHelp(Context context) {
        openSupport(context, "");
    }

    /** The app's social links in a sheet; a tap opens the link. */
    public static void openSocialLinks(Context context, List<SocialLinksModel> socialLinks) {
        if (isNullOrEmpty(socialLinks)) {
            return;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SocialLinksAdapter adapter = new SocialLinksAdapter(true);
        recyclerView.setAdapter(adapter);
        adapter.differ.submitList(copyList(socialLinks));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    public static void showSocialLinks(Context context, List<SocialLinksModel> socialLinks) {
        openSocialLinks(context, socialLinks);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    // Permissions

    public static boolean hasStoragePermission(Context context) {
        return hasReadStoragePermission(context);
    }

    public static boolean hasReadStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Write access to storage, which saving a shared image needs. */
    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermission(ActivityResultLauncher<String> launcher) {
        requestReadStoragePermission(launcher);
    }

    public static void requestReadStoragePermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // Device and views

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** True once the list cannot scroll further down. */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    public static boolean isBottomReached(RecyclerView recyclerView) {
        return isAtBottom(recyclerView);
    }

    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        return isAtBottom(recyclerView);
    }

    /** A scrolling tab strip is at least as wide as the screen. */
    public static int getTabsMinimumWidth(TabLayout tabLayout) {
        return tabLayout.getResources().getDisplayMetrics().widthPixels;
    }

    // Dates

    private static Date parseDate(String text) {
        if (isBlank(text)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** Epoch millis of the text in the given format; 0 when it is empty or does not parse. */
    public static long parseMillis(String text, DateFormat format) {
        if (isBlank(text)) {
            return 0;
        }
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** True when the time in the given format is now or earlier. */
    public static boolean hasPassed(String text, DateFormat format) {
        long time = parseMillis(text, format);
        return time != 0 && time <= System.currentTimeMillis();
    }

    public static boolean isFuture(String text) {
        Date date = parseDate(text);
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    public static boolean isPast(String text) {
        Date date = parseDate(text);
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    /** A date that parses and has been reached: items dated later are not shown yet. */
    public static boolean isDateTimeValid(String text) {
        Date date = parseDate(text);
        return date != null && date.getTime() <= System.currentTimeMillis();
    }

    /** "05 Mar 2024"; the text itself when it is not a date. */
    public static String formatDate(String text) {
        Date date = parseDate(text);
        return date == null ? (text == null ? "" : text) : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    /** "05 Mar 2024, 04:30 PM"; the text itself when it is not a date. */
    public static String formatDateTime(String text) {
        Date date = parseDate(text);
        return date == null ? (text == null ? "" : text) : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
    }

    /** Whole days from start to end. */
    public static long daysBetween(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /** A download of a bought course expires with the course: its end date, or never ("") without one. */
    public static String getExpiration(String courseEndDate) {
        return courseEndDate == null ? "" : courseEndDate;
    }

    // Purchased-course tabs

    /** Which tabs a purchased course shows when the tab order is not configured, and which lead. */
    public static PurchasedTabOrderingClass getTabOrdering(String testId, String isPurchased, CourseModel course) {
        boolean purchased = "1".equals(isPurchased);
        boolean vod = AppConfig.isVodEnabled() && course != null && !isBlank(course.getVodCourses());
        return new PurchasedTabOrderingClass(
                AppConfig.isDemoTabEnabled() && "0".equals(isPurchased),
                vod && !AppConfig.isLiveUpcomingTabEnabled(),
                false,
                AppConfig.isLiveUpcomingTabEnabled(),
                AppConfig.isTestTabEnabled() && !isBlank(testId) && !"0".equals(testId),
                AppConfig.isRecordedUpcomingTabEnabled(),
                AppConfig.isOnlyUpcomingTabEnabled(),
                AppConfig.isTelegramTabEnabled() && purchased && !AppConfig.isRestrictedMode(),
                AppConfig.isAllDoubtsTabEnabled() && purchased && !AppConfig.isRestrictedMode(),
                AppConfig.isMyDoubtsTabEnabled() && purchased && !AppConfig.isRestrictedMode(),
                AppConfig.isFeedTabEnabled(),
                AppConfig.isLiveDoubtsTabEnabled(),
                AppConfig.isVideoDoubtsTabEnabled(),
                AppConfig.isQuizTabEnabled());
    }

    /** Whether a shared video is opened as a folder-course video, as the session data says. */
    public static boolean resolveVideoOption(Object sessionData) {
        if (sessionData instanceof Boolean) {
            return (Boolean) sessionData;
        }
        return sessionData != null && ("1".equals(sessionData.toString()) || "true".equalsIgnoreCase(sessionData.toString()));
    }

    // Feature flags and configured values (AppConfig)

    public static boolean isTablet() {
        return AppConfig.isTablet();
    }

    public static boolean isTablet(Context context) {
        return AppConfig.isTablet(context);
    }

    public static boolean isCardSliderEnabled() {
        return AppConfig.isCardSliderEnabled();
    }

    public static boolean isSliderDisabled() {
        return AppConfig.isSliderHidden();
    }

    public static boolean isHeaderHidden() {
        return AppConfig.isSliderHidden();
    }

    public static int getSliderScrollTime() {
        return AppConfig.getSliderDuration();
    }

    public static boolean isTestimonialsEnabled() {
        return AppConfig.isTestimonialsEnabled();
    }

    public static boolean isTestimonialsMainLayoutEnabled() {
        return AppConfig.isTestimonialsEnabled();
    }

    public static boolean isSocialLinksEnabled() {
        return AppConfig.isSocialEnabled();
    }

    public static boolean isMainTilesEnabled() {
        return AppConfig.isMainTilesEnabled();
    }

    public static boolean isTileEnabled() {
        return AppConfig.isMainTilesEnabled();
    }

    public static boolean isHorizontalTiles() {
        return AppConfig.isHorizontalTiles();
    }

    public static boolean isPoweredByVisible() {
        return AppConfig.isPoweredByVisible();
    }

    public static boolean isMarketEnabled() {
        return AppConfig.isPoweredByVisible();
    }

    public static boolean isMarketingNotificationsEnabled() {
        return AppConfig.isMarketingNotificationsEnabled();
    }

    public static String getInfoText() {
        return AppConfig.getInfoText();
    }

    public static String getWelcomeText() {
        return AppConfig.getInfoText();
    }

    public static boolean isRestrictedMode() {
        return AppConfig.isRestrictedMode();
    }

    public static int getVideoResizeMode() {
        return AppConfig.getVideoResizeMode();
    }

    public static boolean isShareDisabled() {
        return AppConfig.isShareDisabled();
    }

    public static boolean isSaveBlocked() {
        return AppConfig.isSaveBlocked();
    }

    public static boolean hidePdfButton() {
        return AppConfig.hidePdfButton();
    }

    public static boolean isStrictPasswordPolicy() {
        return AppConfig.isStrongPasswordRequired();
    }

    public static boolean isNewUiEnabled() {
        return AppConfig.isNewFolderCourseUi();
    }

    public static boolean isFolderExploreEnabled() {
        return AppConfig.isNewFolderCourseUi();
    }

    public static boolean isExploreEnabled() {
        return AppConfig.isNewFolderCourseUi();
    }

    public static boolean isExampurStyleCourses() {
        return AppConfig.isExampurStyleCourseEnabled();
    }

    public static boolean shouldUseExampurStyle() {
        return AppConfig.isExampurStyleCourseEnabled();
    }

    public static boolean isCoursePaginationEnabled() {
        return AppConfig.isCoursePaginationEnabled();
    }

    public static boolean isDoubtsEnabled() {
        return AppConfig.isDoubtsEnabled();
    }

    public static boolean hidePreviousLiveVideos() {
        return AppConfig.hidePreviousLiveVideos();
    }

    public static boolean isPaidUser() {
        return AppConfig.isContentLockEnabled();
    }

    public static boolean isPremiumUser() {
        return AppConfig.isContentLockEnabled();
    }

    public static boolean isPlayBillingEnabled() {
        return AppConfig.isPlayBillingEnabled();
    }

    public static boolean isRazorpayDisabled() {
        return AppConfig.isRazorpayDisabled();
    }

    public static boolean isRazorpayHidden() {
        return AppConfig.isRazorpayDisabled();
    }

    public static boolean hidePaymentOption() {
        return AppConfig.isRazorpayDisabled();
    }

    public static boolean isPayButtonHidden() {
        return AppConfig.isRazorpayDisabled();
    }

    public static boolean isSecondaryPaymentOptionHidden() {
        return AppConfig.isRazorpayDisabled();
    }

    public static boolean showAlternatePayment() {
        return AppConfig.showAlternatePayment();
    }

    public static boolean isAltPaymentEnabled() {
        return AppConfig.showAlternatePayment();
    }

    public static boolean isExtraPaymentOptionEnabled() {
        return AppConfig.showAlternatePayment();
    }

    public static boolean isQuizNavigationEnabled() {
        return AppConfig.isQuizNavigationEnabled();
    }

    public static boolean isStackPurchaseEnabled() {
        return AppConfig.isStackPurchaseEnabled();
    }

    public static String getDefaultCourseFilter() {
        return AppConfig.getDefaultCourseFilter();
    }

    public static String getNewCourseFilter() {
        return AppConfig.getDefaultCourseFilter();
    }

    public static String getPaidFilterOne() {
        return AppConfig.getLiveBatchFilter();
    }

    public static String getPaidFilterTwo() {
        return AppConfig.getLiveBatch2Filter();
    }

    public static String getPaidFilterThree() {
        return AppConfig.getLiveBatch3Filter();
    }

    public static String getPaidFilterFour() {
        return AppConfig.getLiveBatch4Filter();
    }

    public static String getPaidCourseFilterOne() {
        return AppConfig.getLiveBatchFilter();
    }

    public static String getPaidCourseFilterTwo() {
        return AppConfig.getLiveBatch2Filter();
    }

    public static String getPaidCourseFilterThree() {
        return AppConfig.getLiveBatch3Filter();
    }

    public static String getPaidCourseFilterFour() {
        return AppConfig.getLiveBatch4Filter();
    }

    public static String getFolderFilterOne() {
        return AppConfig.getStoreCourseFilter();
    }

    public static String getFolderFilterTwo() {
        return AppConfig.getFreeContentCourseFilter();
    }

    public static String getFolderFilterThree() {
        return AppConfig.getCoursesFilter();
    }

    public static String getFolderFilterFour() {
        return AppConfig.getCourses2Filter();
    }

    public static String getFolderFilterFive() {
        return AppConfig.getCourses3Filter();
    }

    public static String getFolderCourseFilterOne() {
        return AppConfig.getStoreCourseFilter();
    }

    public static String getFolderCourseFilterTwo() {
        return AppConfig.getFreeContentCourseFilter();
    }

    public static String getFolderCourseFilterThree() {
        return AppConfig.getCoursesFilter();
    }

    public static String getFolderCourseFilterFour() {
        return AppConfig.getCourses2Filter();
    }

    public static String getFolderCourseFilterFive() {
        return AppConfig.getCourses3Filter();
    }

    public static String getFolderCourseFilterSix() {
        return AppConfig.getFolderCourseFilterSix();
    }

    public static String getFolderCourseFilterSeven() {
        return AppConfig.getFolderCourseFilterSeven();
    }

    public static String getFolderCourseFilterEight() {
        return AppConfig.getFolderCourseFilterEight();
    }

    public static boolean isCurrentAffairsVideoEnabled() {
        return AppConfig.isCurrentAffairsVideoEnabled();
    }

    public static boolean isCurrentAffairsDailyEnabled() {
        return AppConfig.isCurrentAffairsDailyEnabled();
    }

    public static boolean isCurrentAffairsMonthlyEnabled() {
        return AppConfig.isCurrentAffairsMonthlyEnabled();
    }

    public static boolean isCurrentAffairsQuizEnabled() {
        return AppConfig.isCurrentAffairsQuizEnabled();
    }

    public static boolean isCurrentAffairsPdfEnabled() {
        return AppConfig.isCurrentAffairsPdfEnabled();
    }

    public static boolean isCurrentAffairsBytesEnabled() {
        return AppConfig.isCurrentAffairsBytesEnabled();
    }

    public static int getCurrentAffairsVideoPosition() {
        return AppConfig.getCurrentAffairsVideoPosition();
    }

    public static int getCurrentAffairsDailyPosition() {
        return AppConfig.getCurrentAffairsDailyPosition();
    }

    public static int getCurrentAffairsMonthlyPosition() {
        return AppConfig.getCurrentAffairsMonthlyPosition();
    }

    public static int getCurrentAffairsQuizPosition() {
        return AppConfig.getCurrentAffairsQuizPosition();
    }

    public static int getCurrentAffairsPdfPosition() {
        return AppConfig.getCurrentAffairsPdfPosition();
    }

    public static int getCurrentAffairsBytesPosition() {
        return AppConfig.getCurrentAffairsBytesPosition();
    }

    public static boolean isJobVacancyTabEnabled() {
        return AppConfig.isJobVacancyTabEnabled();
    }

    public static boolean isJobResultTabEnabled() {
        return AppConfig.isJobResultTabEnabled();
    }

    public static boolean isJobAdmitCardTabEnabled() {
        return AppConfig.isJobAdmitCardTabEnabled();
    }

    public static boolean isJobSyllabusTabEnabled() {
        return AppConfig.isJobSyllabusTabEnabled();
    }

    public static int getJobVacancyTabPosition() {
        return AppConfig.getJobVacancyTabPosition();
    }

    public static int getJobResultTabPosition() {
        return AppConfig.getJobResultTabPosition();
    }

    public static int getJobAdmitCardTabPosition() {
        return AppConfig.getJobAdmitCardTabPosition();
    }

    public static int getJobSyllabusTabPosition() {
        return AppConfig.getJobSyllabusTabPosition();
    }

    /**
     * Keeps listener on the view's window while the view is attached, and takes it off when the
     * view leaves, so a screen whose view is rebuilt leaves no listener behind.
     */
    public static void listenToScrollWhileAttached(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(listener);
            }
        });
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnScrollChangedListener(listener);
        }
    }
}
