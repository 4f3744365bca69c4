/*
 * Shows the course from the "courseModel" argument with its price, prepares an order for it, and
 * reacts to coupon checks through the DiscountCouponView callbacks. onViewCreated resets any
 * earlier discount, fills the page and attaches the coupon and buy buttons to listener classes
 * that read this fragment's public fields. Each coupon answer updates the page's result line and,
 * once the payment sheet has been built, the sheet's coupon views as well. courseModel and
 * couponViewModel both refer to the same payment view model taken from the base fragment.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.util.AppUtils;
import app.view.callback.DiscountCouponView;

/**
 * Buy a course ("courseModel" argument) with a coupon: the coupon can be tried on the page
 * ("Have a coupon?") or in the payment sheet that "Buy now" opens; paying orders the course at
 * the price after the coupon.
 */
public class CouponFragment extends BaseFragment implements DiscountCouponView {
    public static final int defaultIndex = 0;
    public CourseModel selectedCourse;
    /** The payments view model, which knows whether coupons are offered. */
    public PaymentViewModel courseModel;
    public PaymentViewModel couponViewModel;
    /** Where the coupon check answers (this page). */
    public DiscountCouponView requestOwner;
    /** The screen that hosts the payment. */
    public Activity paymentListener;
    /**
     * The order to pay: built only when a course argument exists, from the course id as an int,
     * the Course purchase type and the full price; it stays null otherwise.
     */
    public CustomOrderModel purchaseModel;
    public View hiddenView;
    public EditText couponInput;
    public TextView couponResult;
    // The payment sheet's views (set when the sheet is built).
    public BottomSheetDialog paymentDialog;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedCourse = getArguments() == null ? null : (CourseModel) getArguments().getSerializable("courseModel");
        courseModel = paymentViewModel;
        couponViewModel = paymentViewModel;
        requestOwner = this;
        paymentListener = requireActivity();
        // Clears any discount left from an earlier coupon, so the page starts at the full price.
        courseModel.resetDiscountModel();
        hiddenView = view.findViewById(R.id.coupon_entry);
        couponInput = view.findViewById(R.id.coupon_input);
        couponResult = view.findViewById(R.id.coupon_result);
        if (selectedCourse != null) {
            ((TextView) view.findViewById(R.id.course_name)).setText(selectedCourse.getCourseName());
            ((TextView) view.findViewById(R.id.price_text)).setText(AppUtils.formatPrice(selectedCourse.getPrice()));
            AppUtils.loadImage(getContext(), view.findViewById(R.id.course_image), selectedCourse.getCourseThumbnail());
            // The course id must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            purchaseModel = new CustomOrderModel(Integer.parseInt(selectedCourse.getId()), "0", PurchaseType.Course.getKey(),
                    selectedCourse.getPrice(), "0", "0", selectedCourse.getCourseName());
        }
        View haveCoupon = view.findViewById(R.id.have_coupon);
        // The coupon link shows only when the view model has coupons enabled.
        haveCoupon.setVisibility(courseModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        haveCoupon.setOnClickListener(new ShowViewOnClickListener(this));
        view.findViewById(R.id.apply_coupon_button).setOnClickListener(new CouponApplyClickListener(this));
        view.findViewById(R.id.buy_button).setOnClickListener(new PaymentDialogClickListener(this, 0));
    }

    @Override
    public void onCouponApplied(DiscountModel discount) {
        // For example, a coupon message "10% off" gives the applied text, then " - 10% off"; the
        // same line goes to the page and to the sheet.
        String message = getString(R.string.coupon_applied_successfully) + " - " + discount.getCouponMessage();
        couponResult.setText(message);
        couponResult.setVisibility(View.VISIBLE);
        // couponMessage is set only when the payment sheet is built, so null means there is no
        // sheet yet and only the page is updated.
        if (couponMessage != null) {
            // On success the sheet's entry row gives way to the message row with a green check.
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageResource(R.drawable.ic_check_green);
            couponMessage.setText(message);
        }
    }

    @Override
    public void onCouponError() {
        couponResult.setText(R.string.invalid_coupon);
        couponResult.setVisibility(View.VISIBLE);
        if (couponMessage != null) {
            // On error the entry row stays visible so another code can be typed, and the message
            // row shows a red cross.
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageResource(R.drawable.ic_clear_red);
            couponMessage.setText(R.string.invalid_coupon);
        }
    }

    @Override
    public void onCouponCleared() {
        // Only the page's line is hidden; the sheet's message views keep their last state.
        couponResult.setVisibility(View.GONE);
    }
}
