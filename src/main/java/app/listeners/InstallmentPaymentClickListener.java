/*
 * Starts an installment payment from one of three hosts, chosen by the action code: 0 expects an
 * ExampurStyleCourseActivity, 1 a MainActivity, and any other value a StudyMaterialActivity. Each
 * path closes the host's payment dialog first. It then passes an amount, the stored paymentAmount
 * and installmentIndex, and the coupon text to the host's paymentViewModel.initiatePayment. The
 * two course paths look the amount up from a String payload; the study path reads it from a
 * StudyModel payload.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class InstallmentPaymentClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Declared as BaseActivity because the real class depends on action; a host of the wrong class
     * fails with a ClassCastException on click.
     */
    public final BaseActivity host;
    /**
     * A String for actions 0 and 1 and a StudyModel for any other action; the cast in onClick
     * fails if it does not match.
     */
    public final Object payload;
    public final int paymentAmount;
    public final int installmentIndex;

    public InstallmentPaymentClickListener(final BaseActivity host, final Object payload, final int paymentAmount, final int installmentIndex, final int action) {
        super();
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.paymentAmount = paymentAmount;
        this.installmentIndex = installmentIndex;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity)this.host;
                final String str = (String) this.payload;
                final int paymentAmount = this.paymentAmount;
                final int installmentIndex = this.installmentIndex;
                exampurStyleCourseActivity.paymentDialog.dismiss();
                // The "EMI - " prefix is removed before getTransactionPrice is called, so "EMI -
                // 3" becomes "3". The price it returns must parse as a long, or Long.parseLong
                // throws NumberFormatException. The coupon text is passed as typed, untrimmed and
                // possibly empty.
                exampurStyleCourseActivity.paymentViewModel.initiatePayment(exampurStyleCourseActivity, Long.parseLong(exampurStyleCourseActivity.courseViewModel.getTransactionPrice(str.replace("EMI - ", ""))), paymentAmount, installmentIndex, ((EditText)exampurStyleCourseActivity.paymentDialogBinding.couponTextView).getText().toString());
                break;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) this.host;
                final String str2 = (String) this.payload;
                final int paymentAmount2 = this.paymentAmount;
                final int installmentIndex2 = this.installmentIndex;
                mainActivity.paymentDialog.dismiss();
                mainActivity.paymentViewModel.initiatePayment(mainActivity, Long.parseLong(mainActivity.courseViewModel.getTransactionPrice(str2.replace("EMI - ", ""))), paymentAmount2, installmentIndex2, ((EditText)mainActivity.paymentDialogBinding.couponTextView).getText().toString());
                break;
            }
            default: {
                final StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) this.host;
                final StudyModel studyModel = (StudyModel)this.payload;
                final int paymentAmount3 = this.paymentAmount;
                final int installmentIndex3 = this.installmentIndex;
                studyMaterialActivity.paymentDialog.dismiss();
                // Here the amount comes straight from the model's installment amount, with no
                // prefix removal and no price lookup.
                studyMaterialActivity.paymentViewModel.initiatePayment(studyMaterialActivity, Long.parseLong(studyModel.getInstallmentAmount()), paymentAmount3, installmentIndex3, ((EditText)studyMaterialActivity.paymentDialogBinding.couponTextView).getText().toString());
            }
        }
    }
}
