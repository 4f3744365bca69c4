/*
 * Starts an installment payment from one of four activities, picked by the action code: 0 for a
 * categorized course, 1 for a course, 2 for an offline center course, and any other value for a
 * PDF category. The activity and data are stored untyped and cast in each case, so the caller must
 * pair the action with the matching activity class and data type, or the cast throws
 * ClassCastException. Each case dismisses the activity's payment dialog first. It then gives the
 * payment view model a long amount, the item id and type, and the coupon text.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;

public final class PaymentClickListener implements View.OnClickListener {

    // Selects which activity's installment payment this listener starts
    public final int action;
    public final BaseActivity activity;
    /**
     * A CourseModel for action 0, a String label for 1, an OfflineCenterCourseModel for 2, and a
     * String for any other action.
     */
    public final Object data;
    public final int itemId;
    public final int itemType;

    public PaymentClickListener(BaseActivity baseActivity, Object data, int itemId, int itemType, int action) {
        this.action = action;
        this.activity = baseActivity;
        this.data = data;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.activity;
                CourseModel courseModel = (CourseModel) this.data;
                int itemId = this.itemId;
                int itemType = this.itemType;
                categorizedCourseActivity.paymentDialog.dismiss();
                // The installment amount must be a whole number, because Long.parseLong throws
                // NumberFormatException for anything else, null included. The coupon text is
                // passed as typed and may be empty.
                categorizedCourseActivity.paymentViewModel.initiatePayment(categorizedCourseActivity, Long.parseLong(courseModel.getInstallmentAmount()), itemId, itemType, ((EditText) categorizedCourseActivity.couponBinding.couponInput).getText().toString());
                return;
            }
            case 1: {
                CourseActivity courseActivity = (CourseActivity) this.activity;
                String label = (String) this.data;
                int itemId = this.itemId;
                int itemType = this.itemType;
                courseActivity.paymentDialog.dismiss();
                // "EMI - " is stripped from the label to get a price key, so "EMI - 3" becomes
                // "3". The price calculator's result for that key is then parsed as a long.
                courseActivity.paymentViewModel.initiatePayment(courseActivity, Long.parseLong(courseActivity.priceCalculator.getTransactionPrice(label.replace("EMI - ", ""))), itemId, itemType, ((EditText) courseActivity.couponBinding.couponInput).getText().toString());
                return;
            }
            case 2: {
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) this.activity;
                OfflineCenterCourseModel offlineCenterCourse = (OfflineCenterCourseModel) this.data;
                int itemId = this.itemId;
                int itemType = this.itemType;
                offlineCenterCoursesActivity.paymentDialog.dismiss();
                // This activity holds its coupon field directly rather than in a binding.
                offlineCenterCoursesActivity.paymentViewModel.initiatePayment(offlineCenterCoursesActivity, Long.parseLong(offlineCenterCourse.getInstallmentAmount()), itemId, itemType, offlineCenterCoursesActivity.couponInput.getText().toString());
                return;
            }
            default: {
                PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) this.activity;
                String string = (String) this.data;
                int itemId = this.itemId;
                int itemType = this.itemType;
                pDFDynamicCategoryActivity.paymentDialog.dismiss();
                // The dialog is already closed at this point, so an empty string just ends the
                // click with no payment. Otherwise the string itself, minus "EMI - ", is the
                // amount: "EMI - 1500" becomes 1500.
                if (!AppUtils.isEmpty(string)) {
                    pDFDynamicCategoryActivity.paymentViewModel.initiatePayment(pDFDynamicCategoryActivity, Long.parseLong(string.replace("EMI - ", "")), itemId, itemType, pDFDynamicCategoryActivity.couponInput.getText().toString());
                    return;
                }
                return;
            }
        }
    }
}
