/*
 * Dispatches sign-in screen clicks by action code. 0 opens OTP sign-in, 1 the forgot password
 * screen, 2 and 4 the contact action, 3 a link, and any other value the social links from the view
 * model. Each branch only starts an activity or calls an AppUtils helper with the SignInActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;

import app.util.AppUtils;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;
    public final SignInActivity activity;

    public SignInClickListener(final SignInActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int action = this.action;
        switch (action) {
            // Although default is written first, Java picks it only when no case label matches, so
            // it runs for values other than 0 to 4, such as 5 or -1.
            default: {
                final SignInActivity activity2 = this.activity;
                AppUtils.openSocialLinks(activity2, activity2.socialLinksViewModel.getSocialLinks());
                return;
            }
            case 1: {
                final SignInActivity activity3 = this.activity;
                final Intent intent = new Intent(activity3, ForgotPasswordActivity.class);
                activity3.startActivity(intent);
                return;
            }
            case 2: {
                final SignInActivity activity4 = this.activity;
                try {
                    // If getContact or openContact throws, the contact action runs again with an
                    // empty string and the stack trace is printed.
                    AppUtils.openContact(activity4, AppUtils.getContact(activity4));
                }
                catch (Exception ex) {
                    AppUtils.openContact(activity4, "");
                    ex.printStackTrace();
                }
                break;
            }
            case 3: {
                final SignInActivity activity5 = this.activity;
                AppUtils.openLink("", activity5);
                break;
            }
            case 4: {
                final SignInActivity activity6 = this.activity;
                AppUtils.openContact(activity6, "");
                break;
            }
            case 0:{
                // Last label in the switch, so it needs no break.
                final Context activity8 = this.activity;
                final Intent intent2 = new Intent(activity8, OTPSignInActivity.class);
                intent2.putExtra("activity", "SignInActivity");
                activity8.startActivity(intent2);
            }
        }
    }
}
