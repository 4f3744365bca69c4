/*
 * Callbacks that report sign-up success with its SignUpModel, or failure with a message.
 */
package app.view.callback;

import com.tornevo.core.model.SignUpModel;

public interface SignUpView extends BaseView {

    void onSignUpSuccess(SignUpModel response);

    void onSignUpError(String message);
}
