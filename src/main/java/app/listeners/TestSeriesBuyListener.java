/*
 * Drives the buy flow for a test series shown in TestSeriesSubjectActivity. A kind 0 listener
 * handles the buy button: it may log an analytics event, then sends offline series to
 * OfflineTestFormActivity. Online series go to one of three paths: an interested-payment prompt,
 * PaymentFormActivity for custom payment, or a bottom-sheet payment dialog built on the activity.
 * That sheet wires its payment row to a kind 1 listener, which dismisses the sheet and calls
 * initiatePayment. State passes between the two through the activity's bottomSheetDialog,
 * paymentsBinding, discountViewModel and customPaymentViewModel fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import analytics.AnalyticsTracker;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import config.AppFlags;
import app.binding.PaymentsDialogBinding;
import app.payment.InterestedPaymentHelper;
import app.util.AppUtils;

public final class TestSeriesBuyListener implements View.OnClickListener {
    /**
     * 0 for the buy-button flow, 1 for the payment row inside the sheet; the argument order of the
     * constructor alone decides which.
     */
    public final int kind;
    public final TestSeriesSubjectActivity activity;
    public final TestSeriesModel testSeries;

    /**
     * Model first gives kind 0, the buy-button handler.
     */
    public TestSeriesBuyListener(TestSeriesModel testSeries, TestSeriesSubjectActivity activity) {
        kind = 0;
        this.testSeries = testSeries;
        this.activity = activity;
    }

    /**
     * Activity first gives kind 1, the handler attached to the sheet's payment row.
     */
    public TestSeriesBuyListener(TestSeriesSubjectActivity activity, TestSeriesModel testSeries) {
        this.kind = 1;
        this.activity = activity;
        this.testSeries = testSeries;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TestSeriesModel testSeries = this.testSeries;
                TestSeriesSubjectActivity activity = this.activity;
                // Events are logged only when all Facebook settings are present
                AnalyticsTracker analyticsTracker = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    // A new tracker is built from Appx.instance on each click. If any of the three
                    // strings is empty, it stays null and no event is sent.
                    analyticsTracker = new AnalyticsTracker(Appx.instance);
                }
                // The bundle carries the id, the type "Test-Series" and the title, and is built
                // even when there is no tracker.
                Bundle bundle = new Bundle();
                bundle.putString("id", testSeries.getId());
                bundle.putString("type", "Test-Series");
                bundle.putString("title", testSeries.getTitle());
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                }
                // A null or empty value, or any value other than exactly "1", counts as online;
                // only "1" takes the offline branch at the bottom.
                if (AppUtils.isNullOrEmpty(testSeries.getOfflineTest()) || !testSeries.getOfflineTest().equals("1")) {
                    // Interested-payment mode takes precedence over every other payment setting.
                    // It shows the helper with the name, id, type key and offer price, and never
                    // reaches the purchase notification or the sheet.
                    if (AppFlags.isInterestedPaymentEnabled()) {
                        InterestedPaymentHelper interestedPaymentHelper = new InterestedPaymentHelper(activity);
                        InterestedPaymentModel interestedPaymentModel = new InterestedPaymentModel();
                        String title = testSeries.getTitle();
                        interestedPaymentModel.setItemName(title);
                        String id = testSeries.getId();
                        interestedPaymentModel.setItemId(id);
                        interestedPaymentModel.setItemType(String.valueOf(PurchaseType.TestSeries.getKey()));
                        String offerPrice = testSeries.getOfferPrice();
                        interestedPaymentModel.setAmount(offerPrice);
                        interestedPaymentHelper.show(interestedPaymentModel);
                    } else {
                        String title2 = testSeries.getTitle();
                        String id2 = testSeries.getId();
                        String courseImage = testSeries.getLogo();
                        String mrp = testSeries.getOfferPrice();
                        String price = testSeries.getPrice();
                        PurchaseType purchaseType = PurchaseType.TestSeries;
                        PurchaseNotificationModel buyModel = new PurchaseNotificationModel(title2, id2, courseImage, mrp, price, "", purchaseType);
                        // The purchase notification is set before the choice between custom
                        // payment and the sheet, so both paths record it.
                        AppUtils.setPurchaseNotification(activity, buyModel);
                        if (AppFlags.isCustomPaymentEnabled()) {
                            CustomPaymentViewModel customPaymentViewModel = activity.customPaymentViewModel;
                            String id3 = testSeries.getId();
                            // Integer.parseInt throws NumberFormatException for an id that is not
                            // a plain integer, such as "12a", which ends the click here; the kind
                            // 1 path parses the id the same way.
                            customPaymentViewModel.setCurrentOrderModel(new CustomOrderModel(Integer.parseInt(id3), "0", purchaseType.getKey(), testSeries.getOfferPrice(), "0", "0", testSeries.getExamName()));
                            CustomPaymentViewModel customPaymentViewModel2 = activity.customPaymentViewModel;
                            String priceKicker = testSeries.getPriceKicker();
                            String priceWithoutGst = testSeries.getPriceWithoutGst();
                            String logo = testSeries.getLogo();
                            customPaymentViewModel2.setPaymentDetailsModel(new PaymentDetailsModel(priceKicker, priceWithoutGst, logo));
                            // The order and payment details are placed on customPaymentViewModel
                            // before PaymentFormActivity starts; the sheet is never built on this
                            // path.
                            activity.startActivity(new Intent(activity, PaymentFormActivity.class));
                            return;
                        }
                        // The discount state is reset, and a new sheet and binding replace any
                        // earlier bottomSheetDialog and paymentsBinding on the activity, on every
                        // click that reaches here.
                        activity.discountViewModel.resetDiscountModel();
                        activity.bottomSheetDialog = new BottomSheetDialog(activity);
                        activity.paymentsBinding = PaymentsDialogBinding.inflate(activity.getLayoutInflater());
                        BottomSheetDialog bottomSheetDialog = activity.bottomSheetDialog;
                        PaymentsDialogBinding paymentsDialogBinding = activity.paymentsBinding;
                        bottomSheetDialog.setContentView((NestedScrollView) paymentsDialogBinding.rootView);
                        BottomSheetDialog bottomSheetDialog2 = activity.bottomSheetDialog;
                        bottomSheetDialog2.setCanceledOnTouchOutside(true);
                        // With discounts on, the coupon message and coupon field are cleared and
                        // the apply view shown (0 is VISIBLE, 8 is GONE); otherwise the apply view
                        // is hidden.
                        if (activity.discountViewModel.isDiscountEnabled()) {
                            PaymentsDialogBinding paymentsDialogBinding2 = activity.paymentsBinding;
                            paymentsDialogBinding2.couponMessageView.setText("");
                            PaymentsDialogBinding paymentsDialogBinding3 = activity.paymentsBinding;
                            ((EditText) paymentsDialogBinding3.couponTextView).setText("");
                            PaymentsDialogBinding paymentsDialogBinding4 = activity.paymentsBinding;
                            paymentsDialogBinding4.couponMessageLayout.setVisibility(View.GONE);
                            PaymentsDialogBinding paymentsDialogBinding5 = activity.paymentsBinding;
                            paymentsDialogBinding5.applyCouponView.setVisibility(View.VISIBLE);
                        } else {
                            PaymentsDialogBinding paymentsDialogBinding6 = activity.paymentsBinding;
                            paymentsDialogBinding6.applyCouponView.setVisibility(View.GONE);
                        }
                        PaymentsDialogBinding paymentsDialogBinding7 = activity.paymentsBinding;
                        ((LinearLayout) paymentsDialogBinding7.razorpayLayout).setVisibility(View.VISIBLE);
                        PaymentsDialogBinding paymentsDialogBinding8 = activity.paymentsBinding;
                        View installmentView = paymentsDialogBinding8.bharatxLayout;
                        String installmentAmount = testSeries.getInstallmentAmount();
                        // The installment option is shown only when an installment amount is set
                        installmentView.setVisibility(AppUtils.isNullOrEmpty(installmentAmount) || "-1".equals(installmentAmount) || "0".equals(installmentAmount) ? 8 : 0);
                        PaymentsDialogBinding paymentsDialogBinding9 = activity.paymentsBinding;
                        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(testSeries.getPriceKicker(), testSeries.getPriceWithoutGst(), testSeries.getLogo());
                        String title3 = testSeries.getTitle();
                        String offerPrice2 = testSeries.getOfferPrice();
                        // Double.parseDouble throws on a null or non-numeric offer price, and in
                        // that case the sheet is not shown.
                        AppUtils.setPaymentDetails(paymentsDialogBinding9, paymentDetailsModel, title3, Double.parseDouble(offerPrice2));
                        PaymentsDialogBinding paymentsDialogBinding10 = activity.paymentsBinding;
                        paymentsDialogBinding10.applyCouponView.setOnClickListener(new ClickDispatcher(activity, 29));
                        PaymentsDialogBinding paymentsDialogBinding11 = activity.paymentsBinding;
                        ((LinearLayout) paymentsDialogBinding11.submitCouponLayout).setOnClickListener(new ClickHandler(activity, testSeries, 10));
                        PaymentsDialogBinding paymentsDialogBinding12 = activity.paymentsBinding;
                        ((LinearLayout) paymentsDialogBinding12.razorpayLayout).setOnClickListener(new TestSeriesBuyListener(activity, testSeries));
                        PaymentsDialogBinding paymentsDialogBinding13 = activity.paymentsBinding;
                        paymentsDialogBinding13.bharatxLayout.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(activity, testSeries, 11));
                        Dialog dialog = activity.bottomSheetDialog;
                        if (!dialog.isShowing()) {
                            Dialog dialog2 = activity.bottomSheetDialog;
                            dialog2.show();
                        }
                    }
                } else {
                    // Offline series store the model on testSeriesViewModel and open the form
                    // directly; no payment path runs.
                    TestSeriesViewModel testSeriesViewModel = activity.testSeriesViewModel;
                    testSeriesViewModel.setOfflineTestSeries(testSeries);
                    activity.startActivity(new Intent(activity, OfflineTestFormActivity.class));
                    return;
                }
                return;
            default:
                TestSeriesSubjectActivity subjectActivity = this.activity;
                TestSeriesModel testSeriesModel = this.testSeries;
                // Kind 1 relies on the sheet stored on the activity by the kind 0 path and
                // dismisses it before starting payment.
                Dialog paymentDialog = subjectActivity.bottomSheetDialog;
                paymentDialog.dismiss();
                String id4 = testSeriesModel.getId();
                // The amount comes from discountViewModel.getTransactionPrice applied to the offer
                // price, not from the raw offer price; the type key comes from
                // PurchaseType.TestSeries.
                subjectActivity.initiatePayment(Integer.parseInt(id4), PurchaseType.TestSeries.getKey(), testSeriesModel.getTitle(), subjectActivity.discountViewModel.getTransactionPrice(testSeriesModel.getOfferPrice()));
                return;
        }
    }
}
