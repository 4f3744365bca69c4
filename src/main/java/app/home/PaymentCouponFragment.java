/*
 * Fills the payment page from the test series selected in the activity-scoped TestSeriesViewModel.
 * Its listeners then apply a coupon or start checkout through paymentViewModel. Coupon results
 * return through the DiscountCouponView callbacks, which toggle loading and update the binding.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * The payment page of the selected test series: its price, a coupon (ClickDispatcher 11 applies
 * it) and the gateway's checkout.
 */
public class PaymentCouponFragment extends BaseFragment implements DiscountCouponView {
    /** Item type of a test series. */
    private static final int TEST_SERIES_ITEM_TYPE = 3;

    public PaymentsDialogBinding paymentBinding;
    public TestSeriesModel testSeriesModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paymentBinding = PaymentsDialogBinding.inflate(inflater);
        return paymentBinding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so this reads the series chosen on an earlier screen of the same
        // activity.
        testSeriesModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class).getSelectedTestSeriesModel();
        // Without a selection, the page stays unfilled and none of its buttons get listeners.
        if (testSeriesModel == null) {
            return;
        }
        // Parsed once and used for both the displayed total and the checkout amount.
        double price = offerPrice(testSeriesModel);
        AppUtils.setPaymentDetails(paymentBinding, new PaymentDetailsModel("", testSeriesModel.getPriceWithoutGst(), testSeriesModel.getLogo()),
                testSeriesModel.getTitle(), price);
        // Reveals the coupon entry layout.
        paymentBinding.applyCouponView.setOnClickListener(v -> paymentBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentBinding.submitCouponLayout.setOnClickListener(new ClickDispatcher(this, 11));
        // The lambda captures the local price, so checkout charges the truncated offer price
        // (799.5 becomes 799) whatever applyDiscount later shows. The coupon text is read at the
        // moment of the click.
        paymentBinding.razorpayLayout.setOnClickListener(v -> paymentViewModel.initiatePayment(requireActivity(), (long) price,
                Integer.parseInt(testSeriesModel.getId()), TEST_SERIES_ITEM_TYPE,
                ((EditText) paymentBinding.couponTextView).getText().toString()));
    }

    /**
     * A null or unparsable offer price becomes 0 rather than throwing, so the page still renders.
     */
    private static double offerPrice(TestSeriesModel series) {
        try {
            return Double.parseDouble(series.getOfferPrice().trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onCouponApplied(DiscountModel response) {
        // The loading state is shown before applyDiscount updates the binding with the response.
        showLoading();
        applyDiscount(paymentBinding, response);
    }

    /** The coupon request has started. */
    @Override
    public void onCouponError() {
        onNetworkError();
    }

    @Override
    public void onCouponCleared() {
        // Shows only the loading state; nothing in the binding is changed here.
        showLoading();
    }
}
