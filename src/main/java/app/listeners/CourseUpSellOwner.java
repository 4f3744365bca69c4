package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;

import app.util.AppUtils;

/**
 * The EMI button of the course detail payment sheet (kind 0): the sheet closes and the course goes
 * to the installment screen through the preferences (COURSE_INSTALLMENT_MODEL), where the
 * installments are picked and paid. itemType and itemId name the item the sheet was built for.
 */
public final class CourseUpSellOwner implements View.OnClickListener {
    public final CourseDetailActivity activity;

    public CourseUpSellOwner(CourseDetailActivity activity, int itemType, int itemId, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentDialog.dismiss();
        AppUtils.getPreferences(activity).edit()
                .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(activity.courseModel)).apply();
        activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
    }
}
