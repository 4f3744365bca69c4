/*
 * Callbacks for OTP sign-in, which ends in a successful response, a timeout, or an error message.
 */
package app.view.callback;

import com.tornevo.core.model.OTPSignInResponse;

public interface OtpView extends BaseView {
    void onOtpSignIn(OTPSignInResponse otpSignInResponse);

    void onOtpTimeout();

    void onOtpError(String message);
}
