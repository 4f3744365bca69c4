/*
 * Shows one slider course and sells it. onCreate binds the views, attaches an ExoPlayer to the
 * demo view, builds the OTP dialog and wires the click listeners. It then fetches the course by
 * the "id" extra and the signed-in user through ApiClient, and CourseSliderCallback works on the
 * answer through the public fields. Buying runs from onPricingPlanSelected to purchaseCourse,
 * startPurchase and then startPayment, which records the order in customPaymentViewModel and opens
 * the payment sheet; coupon answers come back onto couponBinding. Demo-request answers reach the
 * nested DemoRequestView, which shows or dismisses the OTP dialog and forwards the rest to the
 * activity.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.HashMap;
import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.adapter.InstructorAdapter;
import app.binding.PaymentsDialogBinding;
import app.listeners.CourseClickListener;
import app.listeners.CourseSliderCallback;
import app.listeners.FitAppSliderClickListener;
import app.network.ApiClient;
import app.util.AppUtils;
import app.view.callback.CoursePageView;
import app.view.callback.DiscountCouponView;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * A course from the home slider in the fitness layout, opened with its "id": the demo video (or the
 * thumbnail), name, price against MRP, features and instructor, filled by CourseSliderCallback.
 * Buying goes through the pricing plan (pricingSheet) and the payment sheet with its coupon
 * (couponBinding); a demo can be requested for a phone number (requestDemoDialog) and confirmed
 * with the code sent (popupDialog, otpView). A bought or free course opens its contents.
 */
public class FitAppSliderCourseActivity extends CustomAppCompatActivity
        implements DiscountCouponView, CoursePricingAdapter.PricingPlanListener {

    /** The views over the slider's video that the dispatchers read. */
    public static final class SliderBinding {
        /**
         * It is looked up once, when the binding is built, so SliderBinding must be made after
         * setContentView.
         */
        public final View overlay;

        SliderBinding(FitAppSliderCourseActivity activity) {
            overlay = activity.findViewById(R.id.overlay);
        }
    }

    public SliderBinding sliderBinding;
    /**
     * Both this field and activityContext hold this activity once onCreate has run.
     */
    public FitAppSliderCourseActivity context;
    public Context activityContext;
    public CourseModel courseModel;
    public AlertDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    public Map<String, String> upSellItems = new ArrayMap<>();
    /**
     * Nothing in this class creates the sheet, so onPricingPlanSelected null-checks it before
     * dismissing.
     */
    public BottomSheetDialog pricingSheet;
    /**
     * startPayment inflates a fresh binding on each call, so the coupon callbacks act on the
     * latest payment sheet; the field is null until the first payment.
     */
    public PaymentsDialogBinding couponBinding;
    /**
     * This field and demoViewModel are aliases of the inherited paymentViewModel and
     * courseViewModel, set in onCreate.
     */
    public PaymentViewModel discountViewModel;
    public CourseViewModel demoViewModel;
    /**
     * This field and demoCallback both refer to the same DemoRequestView.
     */
    public CoursePageView requestListener;
    public CoursePageView demoCallback;
    public Dialog requestDemoDialog;
    public EditText numberInput;
    public Button submitRequestButton;
    public Button cancelRequestButton;
    public Dialog popupDialog;
    public OtpTextView otpView;
    public View sliderLayout;
    /**
     * Created in onCreate, paused in onStop and released in onDestroy.
     */
    public SimpleExoPlayer sliderController;
    public View fragmentContainer;
    public View demoVideoLayout;
    public ImageView thumbnailImage;
    public TextView courseNameText;
    public TextView subtitleView;
    public View purchaseLayout;
    public Button buyButton;
    public InstructorAdapter instructorAdapter;
    public RecyclerView instructorRecycler;
    public View instructorLayout;
    public TextView priceText;
    public TextView mrpText;
    public TextView mrpLabel;
    public TextView discountText;
    public TextView feature1Text;
    public TextView feature2Text;
    public TextView feature3Text;
    public TextView feature4Text;
    public TextView feature5Text;
    /**
     * Only startPayment creates this sheet, and its Razorpay handler dismisses it.
     */
    private BottomSheetDialog paymentSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_app_slider_course);
        context = this;
        activityContext = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        sharedpreferences = AppUtils.getSharedPreferences(this);
        discountViewModel = paymentViewModel;
        demoViewModel = courseViewModel;
        // Built after setContentView, so its findViewById finds the overlay.
        sliderBinding = new SliderBinding(this);
        sliderLayout = findViewById(R.id.slider_layout);
        fragmentContainer = findViewById(R.id.layout);
        demoVideoLayout = findViewById(R.id.demo_video_layout);
        thumbnailImage = findViewById(R.id.thumbnail_image);
        courseNameText = findViewById(R.id.course_name_text);
        subtitleView = findViewById(R.id.subtitle_view);
        purchaseLayout = findViewById(R.id.purchase_layout);
        buyButton = findViewById(R.id.buy_button);
        instructorRecycler = findViewById(R.id.instructor_recycler);
        instructorLayout = findViewById(R.id.instructor_layout);
        priceText = findViewById(R.id.price_text);
        mrpText = findViewById(R.id.mrp_text);
        mrpLabel = findViewById(R.id.mrp_label);
        discountText = findViewById(R.id.discount_text);
        feature1Text = findViewById(R.id.feature1_text);
        feature2Text = findViewById(R.id.feature2_text);
        feature3Text = findViewById(R.id.feature3_text);
        feature4Text = findViewById(R.id.feature4_text);
        feature5Text = findViewById(R.id.feature5_text);
        sliderController = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) demoVideoLayout).setPlayer(sliderController);

        // The OTP dialog is built once and only shown or dismissed later, so otpView stays the
        // same view throughout.
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.dialog_otp_check);
        otpView = popupDialog.findViewById(R.id.otp_view);
        // The demo answers come here, not to the activity's own BaseView (whose hideLoading signs out).
        requestListener = new DemoRequestView();
        demoCallback = requestListener;
        // Each listener gets this activity and an index. otp_submit, request_demo_button and
        // submit_coupon share FitAppSliderClickListener with different indices, while cancel and
        // buy share CourseClickListener.
        popupDialog.findViewById(R.id.otp_submit).setOnClickListener(new FitAppSliderClickListener(this, 0));
        popupDialog.findViewById(R.id.cancel).setOnClickListener(new CourseClickListener(this, 0));
        findViewById(R.id.request_demo_button).setOnClickListener(new FitAppSliderClickListener(this, 1));
        buyButton.setOnClickListener(new CourseClickListener(this, 1));

        Map<String, String> params = new HashMap<>();
        // A missing "id" extra is sent as an empty string rather than null.
        params.put("id", getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id"));
        params.put("userid", userSession.getUserId());
        // The request is asynchronous, so the course views stay empty until CourseSliderCallback
        // handles the answer.
        ApiClient.getInstance(this).getApi().getSliderCourseById(params).enqueue(new CourseSliderCallback(this));
    }

    /** Plays the course's demo video in the slider. */
    public final void playDemoVideo(String url) {
        // Replaces whatever was loaded, prepares it and plays it once it is ready, so a second
        // call switches to the new URL.
        sliderController.setMediaItem(MediaItem.fromUri(url));
        sliderController.prepare();
        sliderController.setPlayWhenReady(true);
    }

    /** The session ended (401): the user is signed out. */
    public final void logout() {
        // Delegates to the inherited hideLoading, the same call DemoRequestView.hideLoading makes.
        hideLoading();
    }

    /** Opens a bought or free course's contents. */
    public final void openCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        // The extras are "courseid", "testid" and "isPurchased", carrying id, testSeriesId and
        // isPaid in that order.
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** Opens the course's test series. */
    public final void openTestSeries(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, SliderTestSeriesActivity.class);
        // Only testSeriesId is passed on, under "id"; id and isPaid are not used here, and
        // "is_notification" is always false.
        intent.putExtra("id", testSeriesId);
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }

    /** Buys the course on the chosen pricing plan ("-1": the course has none). */
    public final void purchaseCourse(CourseModel course, String planId) {
        // The plan id is stored before the price is parsed, so it stays saved even when the
        // purchase stops on a bad price.
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        int price;
        try {
            // parseInt throws NumberFormatException on a non-integer such as "499.00" or on null.
            // The catch turns that into a toast, and no payment sheet opens.
            price = Integer.parseInt(AppUtils.getCoursePrice(course));
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        // The price goes on in rupees, with 0 study materials and 0 books selected.
        startPurchase(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), price, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getCourseThumbnail()));
    }

    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // Closes the plan picker first, so the payment sheet does not open on top of it.
        if (pricingSheet != null && pricingSheet.isShowing()) {
            pricingSheet.dismiss();
        }
        // The whole plan is saved here as JSON, and purchaseCourse then saves its id; both writes
        // come before the payment sheet opens.
        sharedpreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
        purchaseCourse(course, plan.getId());
    }

    /** Opens the payment sheet for an amount in rupees. */
    public final void startPurchase(int itemId, int itemType, String itemName, Integer price, int studyMaterialSelected,
            int bookSelected, PaymentDetailsModel details) {
        // Converts rupees to paise, so 499 becomes 49900. The int product overflows for prices
        // above 21,474,836 rupees.
        startPayment(itemId, itemType, itemName, price * 100, studyMaterialSelected, bookSelected, details);
    }

    /** Opens the payment sheet for an amount in paise (the course price and its upsells, times 100). */
    public final void startPayment(int itemId, int itemType, String itemName, int pricePaise, int studyMaterialSelected,
            int bookSelected, PaymentDetailsModel details) {
        // Integer division back to rupees drops any paise: 49950 gives "499", while
        // setPaymentDetails below gets 499.5 from the floating division.
        String price = String.valueOf(pricePaise / 100);
        // The order is recorded before the sheet shows, with its second field fixed at "0".
        customPaymentViewModel.setCurrentOrderModel(new CustomOrderModel(itemId, "0", itemType, price,
                String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), itemName));
        customPaymentViewModel.setPaymentDetailsModel(details);
        // Clears any coupon from an earlier sheet, so its discount does not carry into this order.
        paymentViewModel.resetDiscountModel();
        couponBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentSheet = new BottomSheetDialog(this);
        paymentSheet.setContentView(couponBinding.rootView);
        paymentSheet.setCanceledOnTouchOutside(true);
        AppUtils.setPaymentDetails(couponBinding, details, itemName, pricePaise / 100.0);
        // The bharatx option is always hidden here; Play Billing and Razorpay show according to
        // the app's flags.
        couponBinding.bharatxLayout.setVisibility(View.GONE);
        couponBinding.playBillingLayout.setVisibility(AppUtils.isPlayBillingEnabled() ? View.VISIBLE : View.GONE);
        couponBinding.razorpayLayout.setVisibility(AppUtils.isRazorpayDisabled() ? View.GONE : View.VISIBLE);
        // The Razorpay option dismisses the sheet, then starts the payment with the rupee string
        // and the same ids and counts as the recorded order.
        couponBinding.razorpayLayout.setOnClickListener(v -> {
            paymentSheet.dismiss();
            paymentViewModel.callPaymentApi(this, itemId, price, this, itemType, studyMaterialSelected, bookSelected);
        });
        // The coupon input starts hidden. It appears only when applyCouponView is tapped, and that
        // view shows only when discounts are enabled.
        couponBinding.couponMessageLayout.setVisibility(View.GONE);
        couponBinding.couponLayout.setVisibility(View.GONE);
        couponBinding.applyCouponView.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        couponBinding.applyCouponView.setOnClickListener(v -> couponBinding.couponLayout.setVisibility(View.VISIBLE));
        couponBinding.submitCouponLayout.setOnClickListener(new FitAppSliderClickListener(this, 3));
        paymentSheet.show();
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        // Redraws the sheet's amounts with the discount through the inherited applyDiscount.
        applyDiscount(couponBinding, response);
    }

    @Override
    public void onCouponError() {
        couponBinding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCouponCleared() {
        // Passing null takes the discount off the shown amounts.
        applyDiscount(couponBinding, null);
    }

    @Override
    public void onBackPressed() {
        // Back from the instructor page returns to the course.
        if (fragmentContainer.getVisibility() == View.VISIBLE && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Both checks are needed: the container is closed here only when a fragment is on the
            // back stack; otherwise back leaves the activity.
            getSupportFragmentManager().popBackStack();
            // Swaps the views back so that the slider shows again.
            fragmentContainer.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses playback when the screen is hidden and keeps the player for a return.
        sliderController.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, so this is its last use.
        sliderController.release();
    }

    /** Hears the demo request and its confirmation. */
    private final class DemoRequestView implements CoursePageView {
        /** The demo was asked for: the code sent to the phone is typed in the OTP dialog. */
        @Override
        public void onCourseDeleted() {
            // Shows the dialog built once in onCreate.
            popupDialog.show();
        }

        /** The code was right: the demo is confirmed. */
        @Override
        public void onCourseClosed() {
            // Checked so that a confirmation arriving after the dialog was closed does nothing.
            if (popupDialog.isShowing()) {
                popupDialog.dismiss();
            }
        }

        /**
         * The course-page events below do not apply to a demo request and are ignored.
         */
        @Override
        public void onCourseLoaded(CourseModel model) {
        }

        @Override
        public void onCourseRefreshed() {
        }

        @Override
        public void onCourseOpened() {
        }

        /** The request ended. */
        @Override
        public void showLoading() {
            // The qualified call reaches the outer activity's method; an unqualified call would
            // recurse into this one.
            FitAppSliderCourseActivity.this.showLoading();
        }

        /** The session is no longer valid: the activity signs the user out. */
        @Override
        public void hideLoading() {
            FitAppSliderCourseActivity.this.hideLoading();
        }

        /**
         * Status changes and flag updates are ignored here.
         */
        @Override
        public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
        }

        @Override
        public void onFlagUpdated(String flag, Boolean isFlagged) {
        }

        /** A purchase is done: the activity tells of it. */
        @Override
        public void onNoData() {
            FitAppSliderCourseActivity.this.onNoData();
        }

        /** A request started. */
        @Override
        public void onNetworkError() {
            FitAppSliderCourseActivity.this.onNetworkError();
        }

        @Override
        public void showDialog(String title, String message, int action) {
            // Only the message is shown, as a toast; the title and action are dropped.
            showMessage(message);
        }

        @Override
        public void showMessage(String msg) {
            // A null message shows nothing.
            if (msg != null) {
                Toast.makeText(FitAppSliderCourseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
