package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

/**
 * The "apply coupon" text of the teacher course payment sheet (kind 1): it opens the coupon entry
 * that the sheet keeps hidden until then.
 */
public final class TeacherApplyCouponListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;

    public TeacherApplyCouponListener(TeacherDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.couponLayout.setVisibility(View.VISIBLE);
    }
}
