package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.fragment.MarketFragmentFinance;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SocialLinksModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.PlanIdPredicate;
import app.billing.PlayBillingHelper;
import app.config.AppConfig;
import app.binding.PaymentsDialogBinding;
import app.binding.TestNavBinding;
import app.home.CourseRepository;
import app.home.ClassListFragment;
import app.home.CourseWithSliderFragment;
import app.home.FolderCourseFragment;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeFragment3;
import app.home.HomeFragment4;
import app.home.HomeFragment5;
import app.home.StoreFragment;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.listeners.CoursePaymentActivity;
import app.listeners.DiscountClickListener;
import app.listeners.InstallmentPaymentClickListener;
import app.listeners.MainActivityClickListener;
import app.network.ApiClient;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.DiscountCouponView;
import com.tornevo.core.viewmodel.PaymentViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher and hub: the header's cart, Facebook, link and social links buttons; the bottom tabs (Home, Market, Store, Courses) show their screen in
 * main_frame, Home the one the app's configuration (fetched on start) names; a page over them (an instructor's detail) goes into content. The home screens and
 * the course lists buy through it: the pricing plans, the payment sheet (paymentDialog with
 * paymentDialogBinding: coupon, Razorpay, EMI, Play Billing), a combo's sheet (bottomDialog with
 * paymentsBinding) and the custom order's offer.
 */
public class MainActivity extends CoursePaymentActivity implements DiscountCouponView {
    /** The bottom tab the main screen shows: 0 Home, 1 Market, 2 Store, 3 Courses. */
    public static int selectedTab;

    public SharedPreferences sharedPreferences;
    /** The transaction that puts a page over the tabs (into content). */
    public FragmentTransaction fragmentTransaction;
    /** The home content the screens share (social links...). */
    public CourseRepository viewModel;
    /** The home pop-up, while it is on screen. */
    public Dialog popUpDialog;
    /** The upsell sheet of a course, while it is on screen; upSellItems are the extras picked. */
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();
    /** The applied coupon (reset for each sheet) and the prices with it taken off. */
    public PaymentViewModel discountHelper;
    public PaymentViewModel priceHelper;
    public PlayBillingHelper playBillingHelper;
    /** The item the open sheet sells: its type (PurchaseType key; 4 for a combo) and id. */
    public int itemType;
    public int purchaseType;
    public int purchaseId;
    /** The sheet last opened (a combo's or an item's) and its content. */
    public BottomSheetDialog bottomDialog;
    public PaymentsDialogBinding paymentsBinding;
    /** The payment sheet of an item and its content. */
    public Dialog paymentDialog;
    public PaymentsDialogBinding paymentDialogBinding;

    /** The offer of the user's pending custom order, while it is on screen. */
    private AlertDialog customOrderDialog;
    private TextView[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        viewModel = new CourseRepository();
        discountHelper = paymentViewModel;
        priceHelper = paymentViewModel;
        playBillingHelper = new PlayBillingHelper();
        tabs = new TextView[] {findViewById(R.id.tab_home), findViewById(R.id.tab_market),
                findViewById(R.id.tab_store), findViewById(R.id.tab_courses)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        findViewById(R.id.main_cart).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.main_facebook).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.main_link).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.main_facebook_page).setOnClickListener(new MainActivityClickListener(this, 3));
        findViewById(R.id.main_social).setOnClickListener(new MainActivityClickListener(this, 4));
        if (savedInstanceState == null) {
            selectTab(0);
            fetchPopUp();
            // the user's own courses, so the courses tab offers "My courses" and "Doubts" at once
            courseViewModel.fetchMyCourses();
        } else {
            markTab(selectedTab);
        }
    }

    /** The newest pop-up the server has for the user (get/popupslider), shown once over the home. */
    private void fetchPopUp() {
        ApiClient.getInstance(this).getApi().getPopUpSlider(0, new UserSession(this).getUserId())
                .enqueue(new Callback<PopUpResponseModel>() {
                    @Override
                    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                        PopUpResponseModel body = response.body();
                        if (!isFinishing() && body != null && !AppUtils.isListEmpty(body.getPopUpModelArrayList())) {
                            showPopUp(body.getPopUpModelArrayList().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                    }
                });
    }

    /** The pop-up's title and picture; a tap on the picture opens what it advertises, the cross closes it. */
    private void showPopUp(PopUpModel popUp) {
        popUpDialog = new Dialog(this);
        popUpDialog.setContentView(R.layout.dialog_pop_up);
        ((TextView) popUpDialog.findViewById(R.id.title)).setText(popUp.getTitle());
        ImageView image = popUpDialog.findViewById(R.id.image);
        AppUtils.loadImage(this, image, popUp.getImageLink());
        image.setOnClickListener(new ClickDispatcher4(this, popUp, 6));
        popUpDialog.findViewById(R.id.close).setOnClickListener(v -> popUpDialog.dismiss());
        popUpDialog.show();
    }

    /** The home screen that the stored configuration names; the full home when it names none. */
    private Fragment homeScreen() {
        switch (AppConfig.getHomeScreen()) {
            case "classic":
                return new HomeFragment();
            case "rows":
                return new HomeFragment2();
            case "tiles":
                return new HomeFragment3();
            case "teachers":
                return new HomeFragment4();
            case "finance":
                return new FinanceMainHomeFragment();
            default:
                return new HomeFragment5();
        }
    }

    /** The courses tab's screen that the stored configuration names; the course tabs with a slider when it names none. */
    private Fragment coursesScreen() {
        switch (AppConfig.getCoursesScreen()) {
            case "folder":
                return new FolderCourseFragment();
            case "classes":
                return new ClassListFragment();
            default:
                Fragment fragment = new CourseWithSliderFragment();
                Bundle args = new Bundle();
                args.putString("filter", "");
                fragment.setArguments(args);
                return fragment;
        }
    }

    /** Shows a bottom tab's screen in main_frame. */
    public void selectTab(int tab) {
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new MarketFragmentFinance();
                break;
            case 2:
                fragment = new StoreFragment();
                break;
            case 3:
                fragment = coursesScreen();
                break;
            default:
                fragment = homeScreen();
                tab = 0;
        }
        selectedTab = tab;
        markTab(tab);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
    }

    /** The menu: the settings screen, and signing out. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, "Settings");
        menu.add(Menu.NONE, R.id.menu_sign_out, Menu.NONE, "Sign out");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_sign_out) {
            hideLoading();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void markTab(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
    }

    /** Opens a course the user has paid for. */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** The course's pricing plans; the one picked is bought. */
    public void showPricingPlans(CourseModel course) {
        List<CoursePricingPlansModel> plans = course.getPricingPlans();
        String[] names = new String[plans.size()];
        for (int i = 0; i < plans.size(); i++) {
            CoursePricingPlansModel plan = plans.get(i);
            names[i] = plan.getValidity() + " " + plan.getValidity_type() + " - \u20b9 " + plan.getPrice();
        }
        new AlertDialog.Builder(this)
                .setTitle(course.getCourseName())
                .setItems(names, (dialog, which) -> showPurchaseDialog(course, plans.get(which).getId()))
                .show();
    }

    /** Buys a course on the pricing plan planId ("-1": the course's own price). */
    public void showPurchaseDialog(CourseModel course, String planId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (!AppUtils.isListEmpty(course.getUpSellModelList())) {
            showUpSell(course);
            return;
        }
        CoursePricingPlansModel plan = course.getPricingPlans() == null ? null
                : (CoursePricingPlansModel) course.getPricingPlans().stream().filter(new PlanIdPredicate(planId)).findFirst().orElse(null);
        String price = plan == null ? AppUtils.getCoursePrice(course) : plan.getPrice();
        startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), price,
                this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                        course.getCourseThumbnail()));
    }

    /** The extras offered with a course, to tick; "proceed" buys the course with those ticked (ClickHandler 6). */
    private void showUpSell(CourseModel course) {
        upSellItems = new HashMap<>();
        TestNavBinding binding = AppUtils.upSellView(this, course, upSellItems, AppUtils.getCoursePrice(course));
        ((Button) binding.navSecond).setOnClickListener(new ClickHandler(this, course, 6));
        upSellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        upSellDialog.setContentView(binding.getRelativeLayout());
        upSellDialog.show();
    }

    /** The course detail page's buy button: the price is already worked out. */
    public void startPayment(int itemId, int itemType, String itemName, String price, int studyMaterialSelected,
            int bookSelected) {
        startPayment(itemId, itemType, itemName, price, this, studyMaterialSelected, bookSelected,
                paymentViewModel.getPaymentDetailsModel());
    }

    /**
     * Opens the payment sheet of an item: its name, price, fees and GST, the coupon entry and the
     * ways to pay that apply (EMI only for an "EMI - " price).
     */
    public void startPayment(int itemId, int itemType, String itemName, String price, Activity activity,
            int studyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        try {
            Double.parseDouble(price.replace("EMI - ", "").trim());
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.price_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        if (details == null) {
            details = new PaymentDetailsModel("0", null, null);
        }
        this.itemType = itemType;
        purchaseType = itemType;
        purchaseId = itemId;
        discountHelper.resetDiscountModel();
        bottomDialog = new BottomSheetDialog(activity);
        paymentDialog = bottomDialog;
        paymentDialogBinding = AppUtils.paymentSheet(bottomDialog, details, itemName, price, discountHelper.isDiscountEnabled());
        paymentsBinding = paymentDialogBinding;
        paymentDialogBinding.bharatxLayout.setOnClickListener(
                new InstallmentPaymentClickListener(this, price, itemId, itemType, 1));
        AppUtils.wirePlayBilling(paymentDialogBinding, new MainActivityClickListener(this, 5));
        paymentDialogBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            paymentViewModel.callPaymentApi(this, itemId, priceHelper.getTransactionPrice(price.replace("EMI - ", "")),
                    activity, itemType, studyMaterialSelected, bookSelected);
        });
        paymentDialogBinding.couponLayout.setVisibility(View.GONE);
        paymentDialogBinding.applyCouponView.setOnClickListener(new DiscountClickListener(this, 6));
        paymentDialogBinding.submitCouponLayout.setOnClickListener(new MainActivityClickListener(this, 6));
        paymentDialog.show();
    }

    /** The payment once the delivery address is in: the same sheet as startPayment. */
    public void startPurchase(int itemId, int itemType, String itemName, String price, Activity activity,
            int studyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, itemName, price, activity, studyMaterialSelected, bookSelected, details);
    }

    /**
     * Offers the user's pending custom order (an item with its study-material and book choices):
     * on confirm, the order is created at the server and its checkout opens.
     */
    public void openCustomOrderPayment(Activity activity, int itemId, int itemType, String itemName, double price,
            int studyMaterialSelected, int bookSelected) {
        hideCustomOrder();
        String amount = String.valueOf(price);
        customOrderDialog = new AlertDialog.Builder(activity)
                .setTitle(itemName)
                .setMessage("\u20b9 " + amount)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> paymentViewModel.callPaymentApi(activity,
                        itemId, amount, activity, itemType, studyMaterialSelected, bookSelected))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Takes the custom order's offer off screen (the user has no pending order). */
    public void hideCustomOrder() {
        if (customOrderDialog != null && customOrderDialog.isShowing()) {
            customOrderDialog.dismiss();
        }
        customOrderDialog = null;
    }

    /** Opens the store, where the whole catalogue is listed. */
    public void loadMore() {
        startActivity(new Intent(this, StoreActivity.class));
    }

    /**
     * Opens the Facebook page of the app's social links; prefix is the Facebook app's scheme
     * ("fb://facewebmodal/f?href=", "fb://page/") or empty for the browser.
     */
    public void openFacebook(String prefix) {
        String link = "";
        List<SocialLinksModel> links = viewModel.getSocialLinks();
        if (links != null) {
            for (SocialLinksModel model : links) {
                if (model.getType() != null && model.getType().toLowerCase().contains("facebook")) {
                    link = model.getLink();
                    break;
                }
            }
        }
        // Without a Facebook link there is nothing to open.
        if (!AppUtils.isBlank(link)) {
            AppUtils.openUrl(this, prefix + link);
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        if (paymentsBinding != null) {
            applyDiscount(paymentsBinding, response);
        }
    }

    @Override
    public void onCouponError() {
        // The coupon is being checked: the sheet shows its progress until the answer.
        if (paymentsBinding != null) {
            paymentsBinding.loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCouponCleared() {
        if (paymentsBinding != null) {
            applyDiscount(paymentsBinding, null);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
