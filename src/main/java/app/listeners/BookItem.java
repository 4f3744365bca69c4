package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

import app.util.AppUtils;

/**
 * The EMI button of a book order's payment sheet (kind 0): closes the sheet and starts the EMI
 * payment (BharatX) of the book's price for the order's item, with the coupon typed in the sheet.
 */
public final class BookItem implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final BookOrderDetailActivity activity;
    public final CourseModel course;
    public final CustomOrderModel order;
    public final int kind;

    public BookItem(BottomSheetDialog sheet, BookOrderDetailActivity activity, CourseModel course, CustomOrderModel order, int kind) {
        this.sheet = sheet;
        this.activity = activity;
        this.course = course;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        long amount = Math.round(Double.parseDouble(AppUtils.getCoursePrice(course)));
        activity.bharatXViewModel.initiatePayment(activity, amount, order.getItemType(), order.getItemId(),
                activity.paymentsBinding.couponInput.getText().toString());
    }
}
