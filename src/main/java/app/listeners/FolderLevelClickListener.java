/*
 * Handles two clicks on a FolderLevelCoursesActivity. Opcode 0 opens SearchActivity with two
 * extras. Any other value starts a Play Billing purchase and then closes the payment dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.billing.PlayBillingHelper;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.SearchActivity;
import android.app.Dialog;
import app.util.AppUtils;

public final class FolderLevelClickListener implements View.OnClickListener {
    public final FolderLevelCoursesActivity activity;

    public final int opcode;

    public FolderLevelClickListener(FolderLevelCoursesActivity activity, int i) {
        opcode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (opcode) {
            case 0:
                FolderLevelCoursesActivity coursesActivity = activity;
                AppUtils.checkNotNullParameter(coursesActivity, "this$0");

                Intent intent = new Intent(coursesActivity, SearchActivity.class);
                intent.putExtra("showOnlyFolder", true);
                intent.putExtra("ScreenName", "Dashboard");
                coursesActivity.startActivity(intent);

                break;

            default:
                FolderLevelCoursesActivity coursesActivity2 = activity;
                AppUtils.checkNotNullParameter(coursesActivity2, "this$0");

                // If playBillingHelper is unset, the branch returns before both the purchase and
                // the dismiss, so the dialog stays open.
                PlayBillingHelper billingHelper = coursesActivity2.playBillingHelper;
                if (billingHelper == null) {
                    AppUtils.throwUninitializedPropertyAccessException("playBillingHelper");
                    return;
                }
                // The purchase starts before the dialog is dismissed. If paymentDialog is unset,
                // the purchase has already begun when the branch returns.
                billingHelper.startPurchase();

                Dialog dismiss = coursesActivity2.paymentDialog;
                if (dismiss == null) {
                    AppUtils.throwUninitializedPropertyAccessException("paymentDialog");
                    return;
                }
                dismiss.dismiss();
                break;
        }
    }
}
