/*
 * Handles MainActivity clicks by action code. 0 opens the cart, 1 to 3 open external pages, and 4
 * opens the social links from the view model. 5 starts billing and closes the payment dialog, and
 * any other value applies the coupon typed in the payment dialog. The listener only reads the
 * activity's fields and calls its methods.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.jee.one.R;

import app.util.AppUtils;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(final MainActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            case 0: {
                final Context activity2 = this.activity;
                final Intent intent = new Intent(activity2, NewCartActivity.class);
                activity2.startActivity(intent);
                break;
            }
            case 1:{
                final MainActivity activity3 = this.activity;
                try {
                    final PackageManager packageManager = activity3.getPackageManager();
                    String url = "";
                    try {
                        // The prefix depends on the versionCode of the package looked up: 3002850
                        // or above gets the facewebmodal prefix and anything lower gets the page
                        // prefix. If the package is absent, the NameNotFoundException is swallowed
                        // and url stays empty.
                        final int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                        if (versionCode >= 3002850) {
                            url = "fb://facewebmodal/f?href=";
                        }
                        else {
                            url = "fb://page/";
                        }
                    }
                    catch (PackageManager.NameNotFoundException ex) {
                    }
                    activity3.openFacebook(url);
                }
                catch (Exception ex) {
                    activity3.openFacebook("");
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                final MainActivity activity4 = this.activity;
                AppUtils.openLink("", activity4);
                break;
            }
            case 3: {
                this.activity.openFacebook("");
                break;
            }
            case 4: {
                final MainActivity activity5 = this.activity;
                AppUtils.openSocialLinks(activity5, activity5.viewModel.getSocialLinks());
                break;
            }
            case 5: {
                final MainActivity activity6 = this.activity;
                // Billing is started before the payment dialog is dismissed.
                activity6.playBillingHelper.startBilling();
                activity6.paymentDialog.dismiss();
                break;
            }
            default: {
                final MainActivity activity7 = this.activity;
                // Only the trimmed text decides whether a coupon was entered. "   " shows the
                // coupon alert toast, while " SAVE10 " is sent untrimmed. The request also carries
                // an empty second field plus purchaseType and purchaseId as strings.
                if (!((EditText)activity7.paymentDialogBinding.couponTextView).getText().toString().trim().isEmpty()) {
                    activity7.courseViewModel.discount(activity7, new DiscountRequestModel(((EditText)activity7.paymentDialogBinding.couponTextView).getText().toString(), "", String.valueOf(activity7.purchaseType), String.valueOf(activity7.purchaseId)));
                    break;
                }
                Toast.makeText(activity7, activity7.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
