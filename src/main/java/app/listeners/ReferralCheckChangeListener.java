/*
 * Applies or removes a fixed referral credit on a payment total when a checkbox changes. mode
 * picks the owner: a non-zero value means a CheckoutFragment and its paymentPrefs, and zero means
 * a BaseActivity and its preferences. Checking the box stores the credits under
 * "CURRENT_REFERRAL_CREDITS" and subtracts them from the amount shown in totalView. Unchecking
 * removes that key and adds the credits back. The total is parsed again from the view's own text
 * each time, so that text holds the running state.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Objects;

import androidx.activity.OutlineHelpers;

import app.binding.PaymentsDialogBinding;
import app.home.CheckoutFragment;
import app.logging.Logger2;
import app.util.AppUtils;

public final class ReferralCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;
    /**
     * The same amount is subtracted on check and added on uncheck, so a check followed by an
     * uncheck returns the total to its starting value.
     */
    public final double credits;
    public final PaymentsDialogBinding binding;

    public ReferralCheckChangeListener(Object target, double credits, PaymentsDialogBinding paymentsDialogBinding, int mode) {
        this.mode = mode;
        this.target = target;
        this.credits = credits;
        this.binding = paymentsDialogBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.mode != 0) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
            double credits = this.credits;
            PaymentsDialogBinding paymentsDialogBinding = this.binding;
            Objects.requireNonNull(checkoutFragment);
            // The total text loses "₹" and surrounding spaces before parsing: "₹ 500.00" gives
            // 500.0, minus 50.0 credits gives formatPrice(450.0). Any other character left, such
            // as a comma, makes parseDouble throw NumberFormatException.
            if (isChecked) {
                Logger2.log("CustomFragment referral checked");
                // The credits are stored as text through String.valueOf, so 50.0 is stored as
                // "50.0".
                checkoutFragment.paymentPrefs.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
                ((TextView) paymentsDialogBinding.totalView).setText(AppUtils.formatPrice(Double.parseDouble(((TextView) paymentsDialogBinding.totalView).getText().toString().replace("₹", "").trim()) - credits));
                return;
            }
            Logger2.log("CustomFragment referral unchecked");
            // Clears the stored credits first, then adds them back to the displayed total.
            OutlineHelpers.removeKey(checkoutFragment.paymentPrefs, "CURRENT_REFERRAL_CREDITS");
            ((TextView) paymentsDialogBinding.totalView).setText(AppUtils.formatPrice(Double.parseDouble(((TextView) paymentsDialogBinding.totalView).getText().toString().replace("₹", "").trim()) + credits));
        } else if (isChecked) {
            // Mode 0 branch: same check logic as above, but on the BaseActivity's preferences.
            Logger2.log("CustomAppCompatActivity referral checked");
            BaseActivity baseActivity = (BaseActivity) this.target;
            baseActivity.preferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(this.credits)).apply();
            ((TextView) this.binding.totalView).setText(AppUtils.formatPrice(Double.parseDouble(((TextView) this.binding.totalView).getText().toString().replace("₹", "").trim()) - this.credits));
        } else {
            Logger2.log("CustomAppCompatActivity referral unchecked");
            // Mode 0 uncheck: drops the key from the activity preferences and restores the credits
            // to the total.
            OutlineHelpers.removeKey(((BaseActivity) this.target).preferences, "CURRENT_REFERRAL_CREDITS");
            ((TextView) this.binding.totalView).setText(AppUtils.formatPrice(Double.parseDouble(((TextView) this.binding.totalView).getText().toString().replace("₹", "").trim()) + this.credits));
        }
    }
}
