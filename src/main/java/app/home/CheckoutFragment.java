/*
 * Drives a course payment dialog: when a coupon result arrives it recomputes the price, tax,
 * handling fee and total, then offers referral credits against the new total. It also answers view
 * callbacks for network errors, dynamic links, BharatX loading and free purchases. View models,
 * preferences and the host listener are created in onViewCreated, and most callbacks depend on
 * them, so they must not run before the view exists. Amounts are read back from the dialog's text
 * views, so applyDiscount and addInternetFee need those texts to parse as numbers once the rupee
 * prefix is stripped. onNetworkError opens a wait dialog, and showLoading, called from pause, stop
 * and destroy, dismisses it.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.appx.dispatch.ResultDispatcher;
import app.binding.PaymentsDialogBinding;
import app.listeners.ClickHandler2;
import app.listeners.CoursePaymentActivity;
import app.listeners.ReferralCheckChangeListener;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.BharatXView;
import app.view.callback.DynamicLinkListener;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.gson.Gson;
import com.jee.one.R;

import java.util.Objects;

public class CheckoutFragment extends BaseFragment implements BaseView, BharatXView, DynamicLinkListener {

    public PaymentViewModel paymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public UserSession checkoutHelper;
    public BharatXViewModel bharatXViewModel;
    /**
     * Holds the referral credit balance, the configuration JSON and the BharatX transaction JSON
     * used below.
     */
    public SharedPreferences paymentPrefs;
    public SharedPreferences appPrefs;
    public CourseViewModel courseViewModel;
    /**
     * The host activity, cast in onViewCreated. It stays null before that, hence the null checks
     * where it is used.
     */
    public CoursePaymentActivity checkoutListener;
    /**
     * Created by onNetworkError and dismissed by showLoading.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public Context context;
    /**
     * Kept when there is no network, while the permission request started by onDynamicLink is
     * pending.
     */
    public DynamicLinkModel pendingDynamicLink;
    /**
     * Registered in onViewCreated. Its results go to ResultDispatcher with code 18.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    public static final int DEFAULT_FLAG = 0;
    public CustomPaymentViewModel customPaymentViewModel;

    @Override
    public void onNoData() {
        // Shows a success toast, and when a host listener exists also hands it the purchase
        // notification built from the context.
        Toast.makeText(context, this.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();

        if (checkoutListener != null){
            checkoutListener.showPurchaseNotification(AppUtils.getPurchaseNotification(context));
        }
    }

    @Override
    public void showLoading() {
        // requireActivity() throws once the fragment is no longer attached
        try {
            // Dismisses only when an activity is present and the dialog is showing. Any exception
            // is printed and swallowed, so the lifecycle callbacks that call this never fail
            // because of it.
            if (getActivity() != null) {
                if (progressDialog != null){
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        if (checkoutListener != null) {
            checkoutListener.hideLoading();
        }
    }

    @Override
    public void showDialog(String title, String message, int flag) {
        // Needs an attached fragment, because getActivity() both builds and starts the intent.
        Intent intent = new Intent(getActivity(), CheckActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", flag);
        // NEW_TASK with CLEAR_TASK starts the result screen in a fresh task and finishes the
        // existing activities in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    public void saveLead(String type, int empty, int selectedCourseId) {
        dashboardViewModel.insertLeads(type, empty, selectedCourseId);
    }

    private void setupPriceLayout(PaymentsDialogBinding priceLayout) {
        // The one labelParams object is set on every row's label, so changing it changes all rows
        // at once.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each row's weight sum is 1.5, so a label takes 0.5 and the value column takes the
        // remaining 1.0.
        labelParams.weight = 0.5f;
        ((LinearLayout) priceLayout.priceLayout).setWeightSum(1.5f);
        priceLayout.priceTextView.setLayoutParams(labelParams);
        valueParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp13);
        valueParams.weight = 1f;
        ((LinearLayout) priceLayout.priceValueLayout).setLayoutParams(valueParams);

        priceLayout.discountLayout.setWeightSum(1.5f);
        priceLayout.discountTextView.setLayoutParams(labelParams);

        priceLayout.gstLayout.setWeightSum(1.5f);
        priceLayout.gstTextView.setLayoutParams(labelParams);
        // The tax value uses wrap-content sizing instead of a weight, with its own smaller left
        // margin.
        LinearLayout.LayoutParams gstViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gstViewParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        priceLayout.gstView.setLayoutParams(gstViewParams);

        priceLayout.kickerLayout.setWeightSum(1.5f);
        priceLayout.kickerTextView.setLayoutParams(labelParams);
        ((TextView) priceLayout.kickerTextView).setText("Internet\nHandling Fees");

        ((LinearLayout) priceLayout.totalLayout).setWeightSum(1.5f);
        priceLayout.totalTextView.setLayoutParams(labelParams);
    }

    /**
     * A null discount means the coupon was rejected. Otherwise price and tax are read from the
     * views, a flat or percentage discount is computed and capped, both amounts are scaled by the
     * same ratio, addInternetFee writes the total, and referral credits are offered against that
     * total.
     */
    public void applyDiscount(PaymentsDialogBinding paymentBinding, DiscountModel discount) {
        paymentBinding.loadingBar.setVisibility(View.GONE);
        if (discount == null) {
            paymentBinding.couponLayout.setVisibility(View.GONE);
            paymentBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            paymentBinding.couponIconView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getResources().newTheme()));
            paymentBinding.couponMessageView.setTextColor(getResources().getColor(R.color.red_900));
            paymentBinding.couponMessageView.setText(getResources().getString(R.string.invalid_coupon));
            paymentBinding.discountLayout.setVisibility(View.GONE);
            ((LinearLayout) paymentBinding.totalLayout).setVisibility(paymentBinding.kickerLayout.getVisibility() == View.VISIBLE || paymentBinding.gstLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            double webGst;
            ((CheckBox) paymentBinding.referralBox).setChecked(false);
            paymentBinding.applyCouponView.setVisibility(View.GONE);
            // The credit balance defaults to "0" when it was never stored. Non-numeric stored text
            // throws NumberFormatException here.
            double referralCoins = Double.parseDouble(paymentPrefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));

            // Gson returns null for a missing key, and the referral step below checks for that
            // null.
            ConfigurationModel configurationModel = new Gson().fromJson(paymentPrefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            paymentBinding.couponLayout.setVisibility(View.GONE);
            paymentBinding.couponMessageLayout.setVisibility(View.VISIBLE);
            paymentBinding.couponIconView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getResources().newTheme()));
            paymentBinding.couponMessageView.setTextColor(getResources().getColor(R.color.success));
            paymentBinding.couponMessageView.setText((String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), discount.getCouponMessage())));

            // The price view must hold a plain number after the rupee sign is removed, e.g. "₹
            // 1000.00" parses as 1000.0.
            String priceText = ((TextView) paymentBinding.priceView).getText().toString().replace("₹", "").trim();
            double price2 = Double.parseDouble(priceText);

            // Tax counts only while its row is visible. "+ ₹ 180.00" parses as 180.0, otherwise
            // tax is 0.
            if(paymentBinding.gstLayout.getVisibility() == View.VISIBLE) {
                String replace = paymentBinding.gstView.getText().toString().replace("+ ₹", "").trim();
                webGst = Double.parseDouble(replace);
            } else {
                webGst = 0;
            }

            // The discount ratio is taken against price plus tax, not against the price alone.
            double total = price2 + webGst;

            // A flat amount wins whenever it is non-empty and not "0". The percentage is used only
            // when there is no flat amount.
            if (!AppUtils.isEmpty(discount.getFlatPrice()) && !discount.getFlatPrice().equals("0")) {
                paymentBinding.discountLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) paymentBinding.totalLayout).setVisibility(View.VISIBLE);

                Objects.requireNonNull(((TextView) paymentBinding.priceView).getText().toString().replace("₹", ""));

                double savedDiscount = Double.parseDouble(discount.getFlatPrice());

                // A maximum of empty, "0" or "-1" means no cap. Otherwise the discount is lowered
                // to the maximum and the message shows that flat amount.
                if (!AppUtils.isEmpty(discount.getMaxDiscount()) && !"0".equals(discount.getMaxDiscount()) && !"-1".equals(discount.getMaxDiscount())) {
                    if (savedDiscount > Double.parseDouble(discount.getMaxDiscount())) {
                        savedDiscount = Double.parseDouble(discount.getMaxDiscount());
                        paymentBinding.couponMessageView.setText(String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), "Flat " + discount.getMaxDiscount() + "/- Off"));
                    }
                }

                paymentBinding.discountView.setText(AppUtils.formatPrice(savedDiscount));
                // Example: price 1000, tax 180, total 1180, flat 118 gives a ratio of 1 - 118/1180
                // = 0.9, so the price shows 900 and the tax 162, which add up to 1062.
                double discountPercentPrice = 1 - Double.valueOf(savedDiscount) / total;
                app.logging.Logger2.debug("Cutting Percentage - %s", discountPercentPrice);

                setupPriceLayout(paymentBinding);
                paymentBinding.discountedPriceView.setVisibility(View.VISIBLE);
                ((TextView) paymentBinding.priceView).setPaintFlags(((TextView) paymentBinding.priceView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) paymentBinding.priceView).setText(AppUtils.formatPrice(price2));
                // Price and tax are rounded separately, so their sum can differ by a rupee from
                // total minus discount.
                paymentBinding.discountedPriceView.setText(AppUtils.formatPrice(Math.round(multiplyValues(price2,discountPercentPrice))));

                paymentBinding.discountedGstView.setVisibility(View.VISIBLE);
                paymentBinding.gstView.setPaintFlags(paymentBinding.gstView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                paymentBinding.gstView.setText(AppUtils.formatPrice(webGst));
                paymentBinding.discountedGstView.setText(AppUtils.formatPrice(Math.round(multiplyValues(webGst,discountPercentPrice))));

                // addInternetFee writes the total view, and the total is read back from it so the
                // referral step uses the displayed amount, fee included.
                addInternetFee(paymentBinding, total);
                String replace2 = ((TextView) paymentBinding.totalView).getText().toString().replace("₹", "").trim();
                total = Double.parseDouble(replace2);

                app.logging.Logger2.debug("Total Price - %s", total);
            } else if (!AppUtils.isEmpty(discount.getPercentOff()) && !discount.getPercentOff().equals("0")) {
                paymentBinding.discountLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) paymentBinding.totalLayout).setVisibility(View.VISIBLE);

                Objects.requireNonNull(((TextView) paymentBinding.priceView).getText().toString().replace("₹", ""));

                // The percentage is applied to price plus tax and rounded, e.g. 10 on 1180 gives
                // 118. The same cap and ratio steps as the flat branch follow.
                double savedDiscount2 = Math.round(Double.parseDouble(discount.getPercentOff()) / 100 * total);

                if (!AppUtils.isEmpty(discount.getMaxDiscount()) && !"0".equals(discount.getMaxDiscount()) && !"-1".equals(discount.getMaxDiscount())) {
                    if (savedDiscount2 > Double.parseDouble(discount.getMaxDiscount())) {
                        savedDiscount2 = Double.parseDouble(discount.getMaxDiscount());
                        paymentBinding.couponMessageView.setText(String.format("%s - %s", this.getResources().getString(R.string.coupon_applied_successfully), "Flat " + discount.getMaxDiscount() + "/- Off"));
                    }
                }

                paymentBinding.discountView.setText(AppUtils.formatPrice(savedDiscount2));
                double discountPercentPrice = 1 - Double.valueOf(savedDiscount2) / total;
                app.logging.Logger2.debug("Cutting Percentage - %s", discountPercentPrice);

                setupPriceLayout(paymentBinding);
                paymentBinding.discountedPriceView.setVisibility(View.VISIBLE);
                ((TextView) paymentBinding.priceView).setPaintFlags(((TextView) paymentBinding.priceView).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) paymentBinding.priceView).setText(AppUtils.formatPrice(price2));
                paymentBinding.discountedPriceView.setText(AppUtils.formatPrice(Math.round(multiplyValues(price2,discountPercentPrice))));

                paymentBinding.discountedGstView.setVisibility(View.VISIBLE);
                paymentBinding.gstView.setPaintFlags(paymentBinding.gstView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                paymentBinding.gstView.setText(AppUtils.formatPrice(webGst));
                paymentBinding.discountedGstView.setText(AppUtils.formatPrice(Math.round(multiplyValues(webGst,discountPercentPrice))));

                addInternetFee(paymentBinding, total);
                String replace2 = ((TextView) paymentBinding.totalView).getText().toString().replace("₹", "").trim();
                total = Double.parseDouble(replace2);

                app.logging.Logger2.debug("Total Price - %s", total);
            } else {
                // With neither a flat amount nor a percentage, the total is 0, so the referral
                // step below hides the credits box.
                total = 0;
            }

            app.logging.Logger2.debug("Total - %s", ((TextView) paymentBinding.totalView).getText().toString());
            app.logging.Logger2.debug("Discounted - %s", paymentBinding.discountedPriceView.getText().toString());

            // When the total or the discounted price shows zero, the payment row's click is
            // rebound to ClickHandler2 with code 29.
            if (((TextView) paymentBinding.totalView).getText().equals("₹ 0.00") || paymentBinding.discountedPriceView.getText().equals("₹ 0.00")) {
                paymentBinding.razorpayLayout.setOnClickListener(new ClickHandler2(this, 29));
            }

            if (!Objects.equals(referralCoins, 0) && configurationModel != null && !AppUtils.isEmpty(configurationModel.getEnableReferEarn())) {
                // With refer-and-earn set to "1", credits are limited so at least 10 remains to
                // pay: a total of 1062 with 2000 credits offers 1052, while a total of 0 gives
                // -10, which hides the box and clears CURRENT_REFERRAL_CREDITS.
                if (configurationModel.getEnableReferEarn().equals("1")) {
                    if (total - referralCoins < 10) referralCoins = total - 10;
                    if (referralCoins <= 0) {
                        paymentPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                        ((CheckBox) paymentBinding.referralBox).setVisibility(View.GONE);
                    } else {
                        ((CheckBox) paymentBinding.referralBox).setVisibility(View.VISIBLE);
                        ((CheckBox) paymentBinding.referralBox).setText("Use Credits : ₹ " + referralCoins);
                    }
                } else {
                    paymentPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    ((CheckBox) paymentBinding.referralBox).setVisibility(View.GONE);
                    referralCoins = 0;
                }
            } else {
                paymentPrefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                ((CheckBox) paymentBinding.referralBox).setVisibility(View.GONE);
                referralCoins = 0;
            }

            ((CheckBox) paymentBinding.referralBox).setOnCheckedChangeListener(new ReferralCheckChangeListener(this, referralCoins, paymentBinding,1));
        }
    }

    @Override
    public void onDynamicLinkError(String message) {
        AppUtils.showError(checkoutListener, AppUtils.getErrorMessage(message));
    }

    @Override
    public void onBharatXLoaded(BharatXDataModel modelData) {
        // The model is stored as JSON before the web view opens, so it is in preferences while
        // that screen runs.
        paymentPrefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(modelData)).apply();
        Intent intent = new Intent(getActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", modelData.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void onNetworkError() {
        // A new non-cancelable wait dialog is shown only when an activity exists that is not
        // finishing.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog from onNetworkError when the screen is destroyed, and likewise
        // on pause and stop below.
        showLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        showLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        showLoading();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view model is scoped to this fragment. The preferences and the session are built
        // from the context stored in onAttach.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        paymentPrefs = AppUtils.getPreferences(context);
        appPrefs = AppUtils.getDefaultPreferences(context);
        checkoutHelper = new UserSession(context);
        // Throws ClassCastException if the host activity is not a CoursePaymentActivity.
        checkoutListener = (CoursePaymentActivity) getActivity();
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 18));
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onStatusChanged(int status, String message, int empty1, int empty2, int empty3) {
    }

    @Override
    public void onFlagUpdated(String courseId, Boolean flag) {
        courseViewModel.buyCourseForFree(this, courseId, flag);
    }

    @Override
    public void onDynamicLink(DynamicLinkModel data) {
        // requireActivity() throws when the fragment is detached. Without a network the link is
        // kept and a permission request is launched. With one, the link is generated at once.
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            pendingDynamicLink = data;

            AppUtils.requestPermission(permissionLauncher);
        } else {
            dynamicLinksViewModel.generateDynamicLink(context, data);
        }
    }

    private double multiplyValues(Double number1, Double number2) {
        return number1 * number2;
    }

    private void addInternetFee(PaymentsDialogBinding paymentBinding, double payableAmount) {
        // All three amounts are parsed from view text with the rupee sign removed, so
        // applyDiscount must fill those views before calling this.
        double flatPrice = Double.parseDouble(paymentBinding.discountedPriceView.getText().toString().replace("₹", "").trim());
        double gst = Double.parseDouble(paymentBinding.discountedGstView.getText().toString().replace("₹", "").trim());
        double discount = Double.parseDouble(paymentBinding.discountView.getText().toString().replace("₹", "").trim());

        app.logging.Logger2.debug("discountedPrice : %s", flatPrice);
        app.logging.Logger2.debug("discount : %s", discount);

        double basePrice = flatPrice + gst;
        if (paymentBinding.kickerLayout.getVisibility() == View.VISIBLE) {
            PaymentDetailsModel razorpayPaymentDetails = new Gson().fromJson(AppUtils.getPreferences(paymentBinding.applyCouponView.getContext()).getString("CURRENT_PAYMENT_DETAIL_MODEL", null), PaymentDetailsModel.class);
            paymentBinding.kickerLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) paymentBinding.totalLayout).setVisibility(View.VISIBLE);
            // The fee is a percentage of payable minus discount, e.g. kicker 2 on 1180 - 118 gives
            // round(21.24) = 21, and the total becomes 900 + 162 + 21 = 1083. The rate comes from
            // the JSON stored under CURRENT_PAYMENT_DETAIL_MODEL, which must be present whenever
            // the fee row is visible.
            double kickerPrice = Math.round((Double.parseDouble(razorpayPaymentDetails.getKicker()) * (payableAmount - discount)) / 100);
            ((TextView) paymentBinding.kickerView).setText("+ " + AppUtils.formatPrice(kickerPrice));
            basePrice = basePrice + kickerPrice;
        }
        ((TextView) paymentBinding.totalView).setText(AppUtils.formatPrice(basePrice));
    }
}
