package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jee.one.R;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.DiscountRequestModel;

/**
 * The coupon submit button of the validity extension sheet on MyPurchaseActivity (kind 2). An
 * empty coupon field only shows the coupon alert; otherwise the code is checked by the server for
 * this item and the answer comes back to the activity as the discount callback.
 */
public final class CourseOptionListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int itemType;
    public final int itemId;

    public CourseOptionListener(MyPurchaseActivity activity, int itemType, int itemId, int kind) {
        this.activity = activity;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        String code = ((EditText) activity.paymentsBinding.couponTextView).getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.discountViewModel.discount(activity,
                new DiscountRequestModel(code, "", String.valueOf(itemType), String.valueOf(itemId)));
    }
}
