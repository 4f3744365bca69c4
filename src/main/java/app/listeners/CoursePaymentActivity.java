/*
 * Base activity for course checkout screens. It sets the saved language, creates the view models,
 * and in a payment dialog binding works out coupon discounts, handling fees and referral credits
 * by reading back the amounts already shown in the views. It then opens Razorpay Checkout with
 * order details and purchase notes taken from the user session and preferences. After a purchase
 * it posts a local notification that opens the bought item. Shared state lives in the preferences
 * field and in string keys such as AVAILABLE_REFERRAL_CREDITS and CURRENT_REFERRAL_CREDITS, which
 * several methods read, clear or rewrite. attachBaseContext assigns preferences before onCreate
 * runs, and one loading callback signs the user out and wipes local data and downloads.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.jee.one.R;
import com.razorpay.Checkout;

import app.binding.PaymentsDialogBinding;
import app.view.callback.BaseView;
import app.view.callback.BharatXView;
import app.view.callback.DynamicLinkListener;

import app.util.AppUtils;
import util.GoogleSignInHolder;
import util.PaymentProgressDialog;
import app.util.UserSession;

import data.ApiVersionCache;
import data.LocalDataCleaner;
import app.data.MarketingNotificationStore;

import app.config.FeatureFlags;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback view for the shared view models through the three interfaces, so purchase
 * results, dynamic link results and loaded transaction data all arrive as calls to the methods
 * below.
 */
public class CoursePaymentActivity extends BaseActivity implements BaseView, BharatXView, DynamicLinkListener {
    /**
     * Passed as the second argument of the TaskCompleteListener attached when Google sign-out
     * completes.
     */
    public static final int DEFAULT_FLAG = 0;
    public PaymentViewModel paymentViewModel;
    /**
     * Holds only the dialog most recently created by onNetworkError; showLoading dismisses that
     * one.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-cancellable progress dialog built once in onCreate and shown by showPaymentDialog.
     */
    public PaymentProgressDialog paymentDialog;
    public DashboardViewModel dashboardViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public CourseViewModel courseViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public BharatXViewModel bharatXViewModel;
    public UserSession userSession;
    /**
     * Default shared preferences, kept apart from the preferences field that this class assigns
     * but does not declare.
     */
    public SharedPreferences defaultPreferences;
    /**
     * Set by onDynamicLink when permission is missing; it keeps that request until a later call
     * replaces it.
     */
    public DynamicLinkModel pendingDynamicLink;
    /**
     * Permission launcher registered in onCreate and launched through AppUtils.requestPermission.
     */
    public ActivityResultLauncher<String> activityLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the feature
        // flag is on.
        if (FeatureFlags.disableScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Each view model is obtained with this activity as owner, so the same instances survive
        // configuration changes for as long as the activity lives.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        userSession = new UserSession(this);
        // Reads preferences again with the activity as context; attachBaseContext has already set
        // this field from the base context.
        preferences = AppUtils.getPreferences(this);
        defaultPreferences = AppUtils.getDefaultPreferences(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        paymentDialog = new PaymentProgressDialog(this, this);
        // Registration has to happen before the activity reaches STARTED, which is why it is done
        // in onCreate; the callback object receives the permission result.
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new com.amplifyframework.devmenu.g_2(this, 3));
        app.logging.Logger2.debug(getLocalClassName());
    }

    /**
     * Runs before onCreate, so this is where preferences first gets a value. The LANGUAGE code, or
     * "en" when unset, becomes the default locale and is written into the base context's resources
     * before the context is handed on.
     */
    @Override
    public final void attachBaseContext(Context base) {
        String lang = (preferences = AppUtils.getPreferences(base)).getString("LANGUAGE", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        // On API 24 and above a copy of the configuration is changed and applied. Below that, the
        // existing configuration object is changed in place, and only that branch preloads
        // Razorpay Checkout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            app.logging.Logger2.debug("Language : " + lang);
            locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = base.getResources().getConfiguration();
            Configuration newConfig = new Configuration(config);
            newConfig.locale = locale;
            base.getResources().updateConfiguration(newConfig, base.getResources().getDisplayMetrics());
        } else {
            Checkout.preload(base);
            Configuration config = base.getResources().getConfiguration();
            config.locale = locale;
            base.getResources().updateConfiguration(config, base.getResources().getDisplayMetrics());
        }

        // Must come last so the context passed on already carries the updated locale.
        super.attachBaseContext(base);
    }

    /**
     * Blocks closing by back press or outside tap. Showing is posted 200 ms later on the main
     * looper, so show always runs on the main thread whichever thread calls this.
     */
    public void showPaymentDialog() {
        paymentDialog.setCancelable(false);
        paymentDialog.setCanceledOnTouchOutside(false);
        new Handler(Looper.getMainLooper()).postDelayed(paymentDialog::show, 200);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; finish then closes the activity in any case.
        super.onBackPressed();
        finish();
    }

    /**
     * Posts a purchase notification and refreshes local state for the bought item. The model id
     * must parse as an int, because it is used as both the notification id and the PendingIntent
     * request code; a non-numeric id throws NumberFormatException.
     */
    public final void showPurchaseNotification(PurchaseNotificationModel model){
        // The stored marketing entry for this id is removed even when the type is None and the
        // method returns right after.
        new MarketingNotificationStore(this).remove(model.getId());

        if(model.getType()==PurchaseType.None){
            return;
        }

        // Resets the cached version keys of the lists this purchase affects: two keys for Course,
        // one each for FolderCourse and TestSeries, none for other types.
        ApiVersionCache apiVersionCache = new ApiVersionCache(this);
        switch (model.getType()){
            case Course:
                apiVersionCache.resetVersion("NORMAL_COURSE_LIST_API_VERSION");
                apiVersionCache.resetVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                break;
            case FolderCourse:
                apiVersionCache.resetVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                break;
            case TestSeries:
                apiVersionCache.resetVersion("PAID_TEST_SERIES_API_VERSION");
                break;
        }

        PurchaseType type = model.getType();
        String courseId = model.getId();

        // Every downloaded video whose course id equals the bought id gets a fresh expiration from
        // AppUtils.getExpiration(null). The whole list is written back under VIDEO_DOWNLOAD_LIST
        // whenever it is non-empty, even if no entry matched.
        if(type == PurchaseType.Course || type == PurchaseType.FolderCourse){
            NewDownloadViewModel downloadModel = ViewModelProviders.of(this).get(NewDownloadViewModel.class);
            List<NewDownloadModel> downloadModelList = downloadModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST");

            if(!AppUtils.isListNullOrEmpty(downloadModelList)){
                for (NewDownloadModel d : downloadModelList){
                    if(!AppUtils.isNullOrEmpty(d.getCourseId()) && d.getCourseId().equals(courseId)){
                        d.setExpiration(AppUtils.getExpiration(null));
                    }
                }
                preferences.edit().putString("VIDEO_DOWNLOAD_LIST", new Gson().toJson(downloadModelList)).apply();
            }
        }

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, "jee_one");
        builder.setSmallIcon(2131231535);
        builder.setContentTitle((model.getTitle() + " Purchased Successfully!"));
        androidx.core.app.NotificationCompat.BigTextStyle bigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(getResources().getString(R.string.purchased_notification_message, model.getTitle()));
        builder.setStyle(bigTextStyle);
        builder.setAutoCancel(true);
        builder.setContentText(getResources().getString(R.string.purchased_notification_message, model.getTitle()));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel again with the same id does not add
        // a duplicate, so calling this on every purchase is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("jee_one", "coaching_app", importance);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("jee_one");
        }

        // FolderCourse and any other type keep this bare intent, because only Course and
        // TestSeries replace it below.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        switch (model.getType()) {
            case Course:
                intent = new Intent(this, MyCourseActivity.class);
                intent.putExtra("courseid", model.getId());
                intent.putExtra("testid", model.getTestId());
                intent.putExtra("isPurchased", "1");
                intent.putExtra("is_notification", true);
                break;
            case TestSeries:
                intent = new Intent(this, SliderTestSeriesActivity.class);
                intent.putExtra("is_notification", true);
                intent.putExtra("id", model.getId());
                break;
        }

        // The parsed id is the request code, so notifications for the same id share one
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setContentIntent(PendingIntent.getActivity(this, Integer.parseInt(model.getId()), intent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            builder.setContentIntent(PendingIntent.getActivity(this, Integer.parseInt(model.getId()), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        // When an image URL is present, posting is left to NotificationImageTarget once Glide
        // delivers the bitmap; otherwise the notification is posted now. A later purchase with the
        // same id replaces the earlier notification.
        if(!AppUtils.isNullOrEmpty(model.getImage())){
            com.bumptech.glide.Glide.with(this).asBitmap().load(model.getImage()).into(new NotificationImageTarget(builder, notificationManager, model));
        } else {
            notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
        }
    }

    /**
     * Treated as the end of a successful purchase: it closes this screen, shows the success toast,
     * and posts the notification for the purchase that AppUtils returns.
     */
    @Override
    public final void onNoData() {
        onBackPressed();
        Toast.makeText(this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        PurchaseNotificationModel model = AppUtils.getPurchaseNotification(this);
        showPurchaseNotification(model);
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onStatusChanged(int visibility, String title, int totalSize, int receivedSize, int status) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Only dismisses a progress dialog that is showing, and only while the activity is not
     * finishing; it never shows one.
     */
    @Override
    public final void showLoading() {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Signs the user out and wipes local state in this order: Google sign-out when GOOGLE_SIGN_IN
     * is true, Firebase sign-out, stored data, session and dashboard data, files in the storage
     * directory, and all downloads. It then posts HomeDelayedStep for 500 ms later. A failed
     * sign-out is only logged, so the wipe still runs.
     */
    @Override
    public final void hideLoading() {
        if (preferences.getBoolean("GOOGLE_SIGN_IN", false)) {
            try {
                Context applicationContext = getApplicationContext();
                GoogleSignInHolder holder;
                // Lazily creates the shared sign-in holder
                synchronized (GoogleSignInHolder.class) {
                    // The null check and the creation sit inside one lock on the class, so
                    // concurrent callers end up with a single holder.
                    if (GoogleSignInHolder.instance == null) {
                        GoogleSignInHolder.instance = new GoogleSignInHolder();
                    }
                    holder = GoogleSignInHolder.instance;
                }
                // If the holder has no options, requireNonNull throws and the catch below logs it,
                // so Google sign-out is skipped.
                GoogleSignInOptions signInOptions = (GoogleSignInOptions) holder.signInOptions;
                Objects.requireNonNull(signInOptions, "null reference");
                com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(applicationContext, signInOptions);
                // With the activity-scoped overload, the listener is removed automatically when
                // this activity stops.
                googleSignInClient.signOut().addOnCompleteListener(this, new TaskCompleteListener(this, DEFAULT_FLAG));
            } catch (Exception e) {
                app.logging.Logger2.debug("Google SignOut error: %s", e.getMessage().toString());
            }
        }

        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception e) {
            app.logging.Logger2.debug("FirebaseAuth SignOut error: %s", e.getMessage().toString());
        }

        new LocalDataCleaner(this).clearAll();
        userSession.clear();
        dashboardViewModel.clearData();
        // Only direct children are deleted. File.delete returns false for a non-empty
        // subdirectory, and that result is not checked.
        File dir = new File(AppUtils.getStorageDirectory(this));
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if(children!=null){
                for (String child : children) {
                    new File(dir, child).delete();
                }
            }
        }

        // Handler() with no argument uses the calling thread's looper, so this has to run on a
        // thread that has one, normally the main thread.
        Handler handler = new Handler();
        // Every download is taken out of the download client, then its files are deleted.
        Appx.downloadClient.removeAll();
        Appx.downloadClient.deleteAll();
        // The delayed step runs 500 ms after the wipe, while user listeners are removed at once.
        handler.postDelayed(new app.task.HomeDelayedStep(this, 11), 500);
        dashboardViewModel.removeUserListeners();
    }

    @Override
    public final void onNetworkError() {
        // Each call creates a new non-cancellable please-wait dialog, unless the activity is
        // finishing, and stores it in progressDialog for showLoading.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Hands the message to CheckActivity, passing status as the type extra. NEW_TASK together with
     * CLEAR_TASK clears the current task, so this screen and everything beneath it are removed.
     */
    @Override
    public void showDialog(String title, String message, int status) {
        Intent intent = new Intent(CoursePaymentActivity.this, CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        return;
    }

    /**
     * Updates the payment dialog after a coupon lookup. A null model shows the invalid-coupon
     * state. Otherwise the discounted price, GST, handling fee and total are computed from the
     * amounts currently displayed, and the referral credit checkbox is then set against the new
     * total.
     */
    public final void applyDiscount(PaymentsDialogBinding dialogBinding, DiscountModel discountModel) {
        double discount = 0;
        ((ProgressBar) dialogBinding.loadingBar).setVisibility(View.GONE);
        // On an invalid coupon the discount row is hidden, and the total row stays only if a
        // handling fee row or a GST row is visible.
        if (discountModel == null) {
            dialogBinding.couponLayout.setVisibility(View.GONE);
            dialogBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            dialogBinding.couponIconView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getTheme()));
            dialogBinding.couponMessageView.setTextColor(getResources().getColor(R.color.red_900));
            dialogBinding.couponMessageView.setText(getResources().getString(R.string.invalid_coupon));
            (dialogBinding.discountLayout).setVisibility(View.GONE);
            ((LinearLayout) dialogBinding.totalLayout).setVisibility(dialogBinding.kickerLayout.getVisibility() == View.VISIBLE || dialogBinding.gstLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            ((CheckBox) dialogBinding.referralBox).setChecked(false);
            dialogBinding.applyCouponView.setVisibility(View.GONE);
            // Available credits default to 0 when unset; a non-numeric stored value throws
            // NumberFormatException.
            double currentBalance = Double.parseDouble(preferences.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
            // Gson returns null for null input, so the config is null when CONFIGURATION_MODEL is
            // unset, which sends control to the clearing branch below.
            ConfigurationModel configurationModel = new Gson().fromJson(preferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            dialogBinding.couponLayout.setVisibility(View.GONE);
            dialogBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            dialogBinding.couponIconView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getTheme()));
            dialogBinding.couponMessageView.setTextColor(getResources().getColor(R.color.success));
            dialogBinding.couponMessageView.setText(String.format("%s - %s", getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));


            // Amounts are read back from the views, so after the rupee sign (and "+ " for GST) is
            // stripped the text must parse as a double, or parseDouble throws. GST counts as 0
            // when its row is hidden.
            double price = Double.parseDouble(((TextView) dialogBinding.priceView).getText().toString().replace("₹", "").trim());
            double gst = (dialogBinding.gstLayout.getVisibility() == View.VISIBLE) ? Double.parseDouble(dialogBinding.gstView.getText().toString().replace("+ ₹", "").trim()) : 0;
            double priceWithGst = price + gst;
            double total = 0.0d;
            double percentage = 0.0d;

            // A flat amount takes precedence; the percent branch runs only when the flat value is
            // empty or "0". If both are empty or "0", no discount is shown and total stays 0.
            if (!AppUtils.isNullOrEmpty(discountModel.getFlatPrice()) && !discountModel.getFlatPrice().equals("0")) {
                dialogBinding.discountLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) dialogBinding.totalLayout).setVisibility(View.VISIBLE);
                discount = Double.parseDouble(discountModel.getFlatPrice());
                // A cap applies only when it is set and is not "0" or "-1". When the cap lowers
                // the discount, the success message is rewritten as a flat-off text naming the
                // cap.
                if (!AppUtils.isNullOrEmpty(discountModel.getMaxDiscount()) && !"0".equals(discountModel.getMaxDiscount()) && !"-1".equals(discountModel.getMaxDiscount())) {
                    if (discount > Double.parseDouble(discountModel.getMaxDiscount())) {
                        discount = Double.parseDouble(discountModel.getMaxDiscount());
                        dialogBinding.couponMessageView.setText(String.format("%s - %s", getString(R.string.coupon_applied_successfully), new StringBuilder("Flat ").append(discountModel.getMaxDiscount()).append("/- Off").toString()));
                    }
                }
                dialogBinding.discountView.setText(AppUtils.formatPrice(discount));
                // percentage is the share left to pay, applied separately to price and GST and
                // each rounded. Example: price 1000, GST 180, flat 236 gives 1 - 236/1180 = 0.8,
                // so 800 and 144.
                percentage = 1 - (discount / priceWithGst);
                app.logging.Logger2.debug("Cutting Percentage - %s", percentage);
                applyPriceLayoutWeights(dialogBinding);
                dialogBinding.discountedPriceView.setVisibility(View.VISIBLE);
                ((TextView) dialogBinding.priceView).setPaintFlags(((TextView) dialogBinding.priceView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) dialogBinding.priceView).setText(AppUtils.formatPrice(price));
                dialogBinding.discountedPriceView.setText(AppUtils.formatPrice(Math.round(multiplyValues(price, percentage))));
                dialogBinding.discountedGstView.setVisibility(View.VISIBLE);
                dialogBinding.gstView.setPaintFlags(dialogBinding.gstView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                dialogBinding.gstView.setText(AppUtils.formatPrice(gst));
                dialogBinding.discountedGstView.setText(AppUtils.formatPrice(Math.round(multiplyValues(gst, percentage))));
                // Passes price plus GST. The total text it writes is read straight back into total
                // for the credit check below.
                updateHandlingFee(dialogBinding, priceWithGst);
                total = Double.parseDouble(((TextView) dialogBinding.totalView).getText().toString().replace("₹", "").trim());
                app.logging.Logger2.debug("Total Price - %s", total);
            } else if (!AppUtils.isNullOrEmpty(discountModel.getPercentOff()) && !discountModel.getPercentOff().equals("0")) {
                dialogBinding.discountLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) dialogBinding.totalLayout).setVisibility(View.VISIBLE);
                // The percentage is taken of price plus GST and rounded. For example, 20 off 1180
                // gives 236. A cap of 200 lowers that to 200, so 1 - 200/1180 ≈ 0.8305, giving 831
                // and 149.
                discount = Math.round(Double.parseDouble(discountModel.getPercentOff()) / 100 * priceWithGst);
                if (!AppUtils.isNullOrEmpty(discountModel.getMaxDiscount()) && !"0".equals(discountModel.getMaxDiscount()) && !"-1".equals(discountModel.getMaxDiscount())) {
                    if (discount > Double.parseDouble(discountModel.getMaxDiscount())) {
                        discount = Double.parseDouble(discountModel.getMaxDiscount());
                        dialogBinding.couponMessageView.setText(String.format("%s - %s", getString(R.string.coupon_applied_successfully), new StringBuilder("Flat ").append(discountModel.getMaxDiscount()).append("/- Off").toString()));
                    }
                }
                dialogBinding.discountView.setText(AppUtils.formatPrice(discount));
                percentage = 1 - (discount / priceWithGst);
                app.logging.Logger2.debug("Cutting Percentage - %s", percentage);
                applyPriceLayoutWeights(dialogBinding);
                dialogBinding.discountedPriceView.setVisibility(View.VISIBLE);
                ((TextView) dialogBinding.priceView).setPaintFlags(((TextView) dialogBinding.priceView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) dialogBinding.priceView).setText(AppUtils.formatPrice(price));
                dialogBinding.discountedPriceView.setText(AppUtils.formatPrice(Math.round(multiplyValues(price, percentage))));
                dialogBinding.discountedGstView.setVisibility(View.VISIBLE);
                dialogBinding.gstView.setPaintFlags(dialogBinding.gstView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                dialogBinding.gstView.setText(AppUtils.formatPrice(gst));
                dialogBinding.discountedGstView.setText(AppUtils.formatPrice(Math.round(multiplyValues(gst, percentage))));
                updateHandlingFee(dialogBinding, priceWithGst);
                total = Double.parseDouble(((TextView) dialogBinding.totalView).getText().toString().replace("₹", "").trim());
                app.logging.Logger2.debug("Total Price - %s", total);
            }
            app.logging.Logger2.debug("Total - %s", ((TextView) dialogBinding.totalView).getText().toString());
            app.logging.Logger2.debug("Discounted - %s", dialogBinding.discountedPriceView.getText().toString());

            // The check is an exact match on the formatted zero text. Only then is the pay row's
            // click handler replaced; any other amount keeps its existing handler.
            if(((TextView) dialogBinding.totalView).getText().equals("₹ 0.00") || dialogBinding.discountedPriceView.getText().equals("₹ 0.00")){
                ((LinearLayout) dialogBinding.razorpayLayout).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 10));
            }

            if (!Objects.equals(currentBalance, 0) && configurationModel != null && !AppUtils.isNullOrEmpty(configurationModel.getEnableReferEarn())) {
                if (configurationModel.getEnableReferEarn().equals("1")) {
                    // Credits may only be used while at least 10 remains payable
                    currentBalance = (total - currentBalance) < 10 ? total - 10 : currentBalance;
                    // Example: a total of 963 with 960 credits leaves 3, so credits are lowered to
                    // 953. A total of 8 gives -2, so the box is hidden and the stored used credits
                    // are cleared.
                    if (currentBalance <= 0) {
                        preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                        ((CheckBox) dialogBinding.referralBox).setVisibility(View.GONE);
                    } else {
                        ((CheckBox) dialogBinding.referralBox).setVisibility(View.VISIBLE);
                        ((CheckBox) dialogBinding.referralBox).setText("Use Credits : ₹ " + currentBalance);
                    }
                } else {
                    // When refer-and-earn is not "1", the used credits are cleared, the box is
                    // hidden and the balance handed to the listener is 0.
                    preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    ((CheckBox) dialogBinding.referralBox).setVisibility(View.GONE);
                    currentBalance = 0;
                }
            } else {
                // The same clearing applies when the config or its flag is missing.
                preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                ((CheckBox) dialogBinding.referralBox).setVisibility(View.GONE);
                currentBalance = 0;
            }

            ((CheckBox) dialogBinding.referralBox).setOnCheckedChangeListener(new ReferralCheckChangeListener(this, currentBalance, dialogBinding, 0));
        }
    }

    /**
     * Rebuilds the total from the discounted price and GST views, adding a handling fee only while
     * the handling fee row is visible. The fee is that row's percentage of price minus the shown
     * discount, rounded. For example, fee 2, price 1180 and discount 236 give round(18.88) = 19,
     * so the total is 800 + 144 + 19 = 963.
     */
    public final void updateHandlingFee(PaymentsDialogBinding dialogBinding, double price) {
        // All three views must already hold formatted numbers; applyDiscount fills them before
        // calling this.
        double discountedPrice = Double.parseDouble(dialogBinding.discountedPriceView.getText().toString().replace("₹", "").trim());
        double discountedGst = Double.parseDouble(dialogBinding.discountedGstView.getText().toString().replace("₹", "").trim());
        double discount = Double.parseDouble(dialogBinding.discountView.getText().toString().replace("₹", "").trim());
        app.logging.Logger2.debug("discountedPrice : %s", discountedPrice);
        app.logging.Logger2.debug("discount : %s", discount);
        double total = discountedPrice + discountedGst;
        if(dialogBinding.kickerLayout.getVisibility() == View.VISIBLE){
            // If CURRENT_PAYMENT_DETAIL_MODEL is unset, details is null and reading its fee
            // throws.
            SharedPreferences preferences = AppUtils.getPreferences(dialogBinding.applyCouponView.getContext());
            PaymentDetailsModel details = new Gson().fromJson(preferences.getString("CURRENT_PAYMENT_DETAIL_MODEL", null), PaymentDetailsModel.class);
            (dialogBinding.kickerLayout).setVisibility(View.VISIBLE);
            ((LinearLayout) dialogBinding.totalLayout).setVisibility(View.VISIBLE);
            double kicker = Math.round(Double.parseDouble(details.getKicker()) * (price - discount) / 100.0);
            ((TextView) dialogBinding.kickerView).setText(new StringBuilder("+ ").append(AppUtils.formatPrice(kicker)).toString());
            total += kicker;
        }
        ((TextView) dialogBinding.totalView).setText(AppUtils.formatPrice(total));
    }

    /**
     * The parameters are boxed, so a null argument throws NullPointerException on unboxing;
     * callers pass primitive doubles and round the result.
     */
    public final double multiplyValues(final Double price, final Double percentage) {
        return (price * (percentage));
    }

    @Override
    public final void onDynamicLink(DynamicLinkModel model) {
        // With permission granted the link is generated now; otherwise the request is kept and a
        // permission prompt is launched.
        if (AppUtils.isPermissionGranted(this)) {
            this.dynamicLinksViewModel.generateDynamicLink(this, model);
        } else {
            pendingDynamicLink = model;
            AppUtils.requestPermission(activityLauncher);
        }
    }

    @Override
    public final void onDynamicLinkError(String msg) {
        // The raw message is first mapped to display text by AppUtils before the toast.
        AppUtils.showToast(this, AppUtils.getErrorMessage(msg));
    }

    @Override
    public final void onFlagUpdated(String id, Boolean isGift) {
        // Passes this activity as the callback view, so the result of the free purchase comes back
        // through the interface methods above.
        courseViewModel.buyCourseForFree(this, id, isGift);
    }

    /**
     * Labels get weight 0.5 out of a weight sum of 1.5, which is one third of the row, and the
     * price value column gets weight 1, which is two thirds. One shared params object is set on
     * every label, so changing it changes all of them.
     */
    public final void applyPriceLayoutWeights(PaymentsDialogBinding dialogBinding) {
        LinearLayout.LayoutParams priceLabelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams priceValueParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLabelParams.weight = 0.5f;

        ((LinearLayout) dialogBinding.priceLayout).setWeightSum(1.5f);
        ((TextView) dialogBinding.priceTextView).setLayoutParams(priceLabelParams);
        priceValueParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
        priceValueParams.weight = 1;
        ((LinearLayout) dialogBinding.priceValueLayout).setLayoutParams(priceValueParams);

        (dialogBinding.discountLayout).setWeightSum(1.5f);
        dialogBinding.discountTextView.setLayoutParams(priceLabelParams);

        (dialogBinding.gstLayout).setWeightSum(1.5f);
        dialogBinding.gstTextView.setLayoutParams(priceLabelParams);

        // The GST value wraps its content with a dp10 left margin instead of taking a weight.
        LinearLayout.LayoutParams gstValueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gstValueParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        dialogBinding.gstView.setLayoutParams(gstValueParams);

        (dialogBinding.kickerLayout).setWeightSum(1.5f);
        ((TextView) dialogBinding.kickerTextView).setLayoutParams(priceLabelParams);
        ((TextView) dialogBinding.kickerTextView).setText("Internet\nHandling Fees");

        ((LinearLayout) dialogBinding.totalLayout).setWeightSum(1.5f);
        ((TextView) dialogBinding.totalTextView).setLayoutParams(priceLabelParams);
    }

    /**
     * Builds the purchase notes from the session and from saved upsell, installment, plan, coupon
     * and credit data, then opens Razorpay Checkout with them. The order id comes from
     * paymentViewModel, so it has to be set before this is called.
     */
    public final void startCoursePayment(Activity activity, int courseId, int order_id, String course, double amount, int studyMaterial, int upsell) {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        JSONObject options = new JSONObject();
        // Both saved models are null when their keys are unset; in that case the upsell and
        // installment notes become empty strings.
        Map<String, String> upsellItems = new Gson().fromJson(preferences.getString("COURSE_UPSELL_ITEMS", null), new UpsellItemsTypeToken().getType());
        CourseModel courseInstallmentModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        String credits = AppUtils.getReferralCredits(preferences);
        try {
            options.put("user_id", userSession.getUserId());
            options.put("item_type", order_id);
            options.put("item_id", courseId);
            options.put("amount", amount);
            AppUtils.getBaseUrl();
            options.put("base_url", "https://api.coaching.example/");
            options.put("is_studymaterial_selected", studyMaterial);
            options.put("is_book_selected", upsell);
            options.put("upsell_items", AppUtils.isMapNullOrEmpty(upsellItems)? "" : AppUtils.getUpsellItems(upsellItems));
            options.put("upsell_prices", AppUtils.isMapNullOrEmpty(upsellItems)? "" : new Gson().toJson(upsellItems));
            options.put("installment_no", (courseInstallmentModel == null) ? "" : AppUtils.getInstallmentNumber());
            // A plan id of "-1" is sent when no plan has been selected.
            options.put("pricing_plan_id", preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
            // The coupon code is added only when a discount is set, and credits only when the
            // stored value is non-empty.
            if(paymentViewModel.getDiscount()!=null)
                options.put("coupon_code", paymentViewModel.getDiscount().getCouponCode());
            if (!AppUtils.isNullOrEmpty(credits))
                options.put("refer_credits", credits);
        } catch (JSONException e) {
            // A JSONException is printed, and checkout still opens with whatever notes were added
            // before it.
            e.printStackTrace();
        }

        try {
            JSONObject object = new JSONObject();
            object.put("order_id", paymentViewModel.getRazorPayOrderId());
            object.put("name", "Coaching App");
            // The description joins the course name, "&&state=" and the state saved in default
            // preferences, which is empty when unset.
            object.put("description", course + "&&state=" + PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", ""));
            object.put("currency", "INR");
            object.put("amount", amount);
            object.put("prefill.email", userSession.getEmail());
            object.put("prefill.contact", userSession.getPhone());
            object.put("payment_capture", 1);
            object.put("notes", options);

            // Any failure to open checkout is only logged, so the caller receives no error.
            checkout.open(activity, object);
            app.logging.Logger2.debug(object.toString());
        } catch (Exception e) {
            app.logging.Logger2.debug(getResources().getString(R.string.error_razorpay), e);
        }
    }

    /**
     * Same checkout setup as startCoursePayment, except that the caller supplies the notes object
     * as given.
     */
    public final void startOrderPayment(Activity activity, String course, double amount, JSONObject options) {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);

        try {
            JSONObject object = new JSONObject();
            object.put("order_id", paymentViewModel.getRazorPayOrderId());
            object.put("name", "Coaching App");
            object.put("description", course + "&&state=" + PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", ""));
            object.put("currency", "INR");
            object.put("amount", amount);
            object.put("prefill.email", userSession.getEmail());
            object.put("prefill.contact", userSession.getPhone());
            object.put("payment_capture", 1);
            object.put("notes", options);

            checkout.open(activity, object);
            app.logging.Logger2.debug(object.toString());
        } catch (Exception e) {
            app.logging.Logger2.debug(getResources().getString(R.string.error_razorpay), e);
        }
    }

    /**
     * Subtracts used credits from available ones and stores the remainder. The available value
     * must be an integer string, while the used value may be decimal and is truncated. For
     * example, "150" and "40.0" give 110.
     */
    public final void updateReferralCredits() {
        String cValue = preferences.getString("AVAILABLE_REFERRAL_CREDITS", "0");
        String uValue = preferences.getString("CURRENT_REFERRAL_CREDITS", "0");
        int rValue = Integer.parseInt(cValue) - (int) Double.parseDouble(uValue);
        app.logging.Logger2.debug("Total Credits - %s | Used Credits - %s | Remaining Credits - %s", cValue, uValue, rValue);
        // Used credits are removed first, then the new balance is saved, each through its own
        // asynchronous apply.
        preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        preferences.edit().putString("AVAILABLE_REFERRAL_CREDITS", String.valueOf(rValue)).apply();
    }

    /**
     * For a new user, the used credits and all stored marketing notifications are cleared and the
     * payment dialog is shown. The lead is inserted in every case.
     */
    public final void handleLeadSubmission(String courseId, int order_id, int pricePlan, boolean isNewUser){
        if(isNewUser){
            preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            new MarketingNotificationStore(CoursePaymentActivity.this).clear();
            showPaymentDialog();
        }
        dashboardViewModel.insertLeads(courseId, order_id, pricePlan);
    }


    @Override
    public void onBharatXLoaded(BharatXDataModel dataModel) {
        // The model is stored as JSON before the web view opens at its redirect URL.
        preferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(dataModel)).apply();
        Intent intent = new Intent(this, BharatXWebViewActivity.class);
        intent.putExtra("url", dataModel.getRedirectUrl());
        startActivity(intent);
    }

    /**
     * Pause, stop and destroy all call showLoading, which dismisses any showing progress dialog so
     * it does not outlive the window.
     */
    @Override
    public void onPause() {
        super.onPause();
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        showLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button finishes the activity, and the call still falls through to super
        // and returns its result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
