package app.home;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

/**
 * Two buttons of the folder course list's purchase sheets. On the payment sheet, the EMI option
 * (built with the course and its order): the sheet closes and the order is paid in instalments
 * through BharatX with the coupon typed in the sheet. On the study material sheet, "buy with
 * study material" (built with the sheet): the sheet closes and the course is paid for with the
 * study material added.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    private final FolderCourseFragment fragment;
    private final CourseModel course;
    private final CustomOrderModel order;
    private final BottomSheetDialog sheet;

    public PurchaseClickListener(FolderCourseFragment fragment, CourseModel course, CustomOrderModel order) {
        this.fragment = fragment;
        this.course = course;
        this.order = order;
        this.sheet = null;
    }

    public PurchaseClickListener(BottomSheetDialog sheet, FolderCourseFragment fragment, CourseModel course) {
        this.fragment = fragment;
        this.course = course;
        this.order = null;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (sheet != null) {
            sheet.dismiss();
            fragment.setStudyMaterialSelected(1);
            fragment.startPayment(course);
            return;
        }
        fragment.paymentDialog.dismiss();
        // The EMI price reads "EMI - <amount>".
        long amount = (long) Double.parseDouble(course.getPrice().replace("EMI - ", "").trim());
        String coupon = ((EditText) fragment.paymentsBinding.couponTextView).getText().toString();
        fragment.bharatXViewModel.initiatePayment(fragment, amount, order.getItemType(), order.getItemId(), coupon);
    }
}
