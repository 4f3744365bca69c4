/*
 * Sends a coupon discount request from TeacherDetailsActivity. An empty coupon field shows the
 * coupon_alert toast and stops. Otherwise a DiscountRequestModel is built from the coupon text, an
 * empty second field, the fixed type and the value, and passed to the activity's
 * viewModel.discount.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.activity.OutlineHelpers;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.jee.one.R;

public final class TeacherDiscountClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    /**
     * Always 1; the constructor does not take a type.
     */
    public final int discountType;
    public final int discountValue;

    public TeacherDiscountClickListener(TeacherDetailsActivity teacherDetailsActivity, int i) {
        this.activity = teacherDetailsActivity;
        // The constructor's int becomes discountValue, so new
        // TeacherDiscountClickListener(activity, 42) sends type "1" and value "42".
        this.discountType = 1;
        this.discountValue = i;
    }

    @Override
    public final void onClick(View view) {
        // The empty check guards the request, so an empty coupon never reaches the view model.
        if (OutlineHelpers.isEmpty(this.activity.couponTextView)) {
            TeacherDetailsActivity teacherDetailsActivity = this.activity;
            Toast.makeText(teacherDetailsActivity.context, teacherDetailsActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        TeacherDetailsActivity teacherDetailsActivity2 = this.activity;
        // Type and value are sent as decimal strings, and the coupon text is taken from the field
        // as typed, with no trimming in this method.
        teacherDetailsActivity2.viewModel.discount(teacherDetailsActivity2.context, new DiscountRequestModel(teacherDetailsActivity2.couponTextView.getText().toString(), "", String.valueOf(this.discountType), String.valueOf(this.discountValue)));
    }
}
