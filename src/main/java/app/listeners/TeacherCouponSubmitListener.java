package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.jee.one.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;

/**
 * The submit button of the teacher course payment sheet's coupon entry (kind 6). An empty coupon
 * field only shows the coupon alert; otherwise the code is checked by the server for this item,
 * and the answer comes back to the activity as the discount callback.
 */
public final class TeacherCouponSubmitListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final int itemType;
    public final int itemId;

    public TeacherCouponSubmitListener(TeacherDetailsActivity activity, int itemType, int itemId, int kind) {
        this.activity = activity;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        String code = this.activity.couponTextView.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.discountHelper.discount(this.activity,
                new DiscountRequestModel(code, "", String.valueOf(this.itemType), String.valueOf(this.itemId)));
    }
}
