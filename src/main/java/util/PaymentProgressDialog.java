package util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jee.one.R;

/**
 * The "please wait" dialog shown while a payment is being set up (CoursePaymentActivity
 * showPaymentDialog). It closes itself when its owner is destroyed, so a payment screen that
 * finishes with the dialog up does not leak its window.
 */
public final class PaymentProgressDialog extends Dialog {

    public PaymentProgressDialog(Context context, LifecycleOwner owner) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(R.string.please_wait_);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && isShowing()) {
                dismiss();
            }
        });
    }
}
