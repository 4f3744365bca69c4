/*
 * Handles three click roles of SignUpWithExtraFieldsActivity, chosen by type. Type 0 validates the
 * sign-up form and submits it. Type 1 opens the terms page in a viewer app. Any other type closes
 * the image dialog and either opens the gallery picker or asks for storage permission. Validation
 * follows a fixed order (terms box, connectivity, password, name, phone, email, optional district,
 * OTP field, optional state) and stops at the first failure with a Snackbar or Toast. A null
 * binding or other required field ends in Checks.throwUninitialized followed by throw null, so the
 * click aborts with an exception.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OutlineHelpers;
import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jee.one.R;

import app.binding.LoginFormBinding;
import app.common.Checks;
import app.network.NetworkUtils;
import app.text.StringTrimmer;
import app.util.AppUtils;
import app.utils.InputValidator;

public final class SignUpClickHandler implements View.OnClickListener {
    /**
     * 0 selects form submission, 1 selects the terms link, and any other value selects image
     * picking.
     */
    public final int type;
    public final SignUpWithExtraFieldsActivity activity;

    public SignUpClickHandler(SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity, int i) {
        this.type = i;
        this.activity = signUpWithExtraFieldsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity = this.activity;
                // Fails at once when the handler was built without an activity; every later step
                // reads that activity's fields.
                Checks.checkParameterNotNull(signUpWithExtraFieldsActivity, "this$0");
                LoginFormBinding loginFormBinding = signUpWithExtraFieldsActivity.binding;
                // binding is checked again before each use below, and a null at any point aborts
                // the click with an exception.
                if (loginFormBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                } else if (((CheckBox) loginFormBinding.termsCheckBox).isChecked()) {
                    // With the terms accepted, the keyboard is hidden before any message appears
                    // so the Snackbar is not covered.
                    AppUtils.hideKeyboard(signUpWithExtraFieldsActivity);
                    // This is set to true only at the end of a passing chain and is the only gate
                    // for submission further down.
                    boolean valid = false;
                    // When offline, a Snackbar is shown and valid stays false, so nothing is sent.
                    if (!NetworkUtils.isConnected(signUpWithExtraFieldsActivity)) {
                        LoginFormBinding loginFormBinding2 = signUpWithExtraFieldsActivity.binding;
                        if (loginFormBinding2 != null) {
                            RelativeLayout relativeLayout = loginFormBinding2.rootView;
                            Checks.checkExpressionNotNull(relativeLayout, "getRoot(...)");
                            String string = signUpWithExtraFieldsActivity.getResources().getString(R.string.no_internet_connection);
                            Checks.checkExpressionNotNull(string, "getString(...)");
                            // -1 is Snackbar.LENGTH_SHORT; the same duration is used for every
                            // validation message below.
                            Snackbar.make(relativeLayout, string, -1).show();
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        LoginFormBinding loginFormBinding3 = signUpWithExtraFieldsActivity.binding;
                        if (loginFormBinding3 != null) {
                            // The password is trimmed before checking, so leading and trailing
                            // spaces neither count toward its length nor cause a pattern failure.
                            String password = StringTrimmer.trim(String.valueOf(((TextInputEditText) loginFormBinding3.passwordField).getText())).toString();
                            // z2 holds the strong-pattern result and z3 holds the final pass or
                            // fail for the password.
                            boolean z2 = false;
                            boolean z3 = false;
                            // In strong mode the whole trimmed password must match
                            // passwordPattern, because matches() needs a full match and not a
                            // substring.
                            if (Checks.isStrongPasswordEnabled()) {
                                if (!AppUtils.isNullOrEmpty(password) && signUpWithExtraFieldsActivity.passwordPattern.matcher(password).matches()) {
                                    z2 = true;
                                }
                                z3 = z2;
                            } else {
                                // Without strong mode, only a length of 6 or more is required:
                                // "abc123" passes and "abc12" fails.
                                if (!AppUtils.isNullOrEmpty(password) && password.length() >= 6) {
                                    z3 = true;
                                }
                            }
                            if (!z3) {
                                // The message follows the same flag as the check, so the user sees
                                // the rule that was actually applied.
                                String string2 = Checks.isStrongPasswordEnabled() ? signUpWithExtraFieldsActivity.getResources().getString(R.string.password_validation_extra) : signUpWithExtraFieldsActivity.getResources().getString(R.string.password_validation);
                                Checks.checkNotNull(string2);
                                Toast.makeText(signUpWithExtraFieldsActivity, string2, Toast.LENGTH_SHORT).show();
                            } else {
                                LoginFormBinding loginFormBinding4 = signUpWithExtraFieldsActivity.binding;
                                if (loginFormBinding4 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                } else if (!InputValidator.isNotEmpty(StringTrimmer.trim(((EditText) loginFormBinding4.nameField).getText().toString()).toString())) {
                                    // An empty name after trimming stops the chain with the
                                    // enter_your_name Snackbar.
                                    LoginFormBinding loginFormBinding5 = signUpWithExtraFieldsActivity.binding;
                                    if (loginFormBinding5 != null) {
                                        RelativeLayout relativeLayout2 = loginFormBinding5.rootView;
                                        Checks.checkExpressionNotNull(relativeLayout2, "getRoot(...)");
                                        String string3 = signUpWithExtraFieldsActivity.getResources().getString(R.string.enter_your_name);
                                        Checks.checkExpressionNotNull(string3, "getString(...)");
                                        Snackbar.make(relativeLayout2, string3, -1).show();
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    LoginFormBinding loginFormBinding6 = signUpWithExtraFieldsActivity.binding;
                                    if (loginFormBinding6 == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    } else if (!InputValidator.isValidPhone(StringTrimmer.trim(((EditText) loginFormBinding6.phoneField).getText().toString()).toString())) {
                                        // The trimmed phone text was rejected by
                                        // InputValidator.isValidPhone, so the phone validation
                                        // message is shown.
                                        LoginFormBinding loginFormBinding7 = signUpWithExtraFieldsActivity.binding;
                                        if (loginFormBinding7 != null) {
                                            RelativeLayout relativeLayout3 = loginFormBinding7.rootView;
                                            Checks.checkExpressionNotNull(relativeLayout3, "getRoot(...)");
                                            String string4 = signUpWithExtraFieldsActivity.getResources().getString(R.string.please_enter_your_phone_number_validation);
                                            Checks.checkExpressionNotNull(string4, "getString(...)");
                                            Snackbar.make(relativeLayout3, string4, -1).show();
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        LoginFormBinding loginFormBinding8 = signUpWithExtraFieldsActivity.binding;
                                        if (loginFormBinding8 == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        } else if (!InputValidator.isValidEmail(StringTrimmer.trim(((EditText) loginFormBinding8.emailField).getText().toString()).toString())) {
                                            // The trimmed email text was rejected by
                                            // InputValidator.isValidEmail, so the chain stops
                                            // here.
                                            LoginFormBinding loginFormBinding9 = signUpWithExtraFieldsActivity.binding;
                                            if (loginFormBinding9 != null) {
                                                RelativeLayout relativeLayout4 = loginFormBinding9.rootView;
                                                Checks.checkExpressionNotNull(relativeLayout4, "getRoot(...)");
                                                String string5 = signUpWithExtraFieldsActivity.getResources().getString(R.string.please_enter_your_email_id);
                                                Checks.checkExpressionNotNull(string5, "getString(...)");
                                                Snackbar.make(relativeLayout4, string5, -1).show();
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            LoginFormBinding loginFormBinding10 = signUpWithExtraFieldsActivity.binding;
                                            if (loginFormBinding10 != null) {
                                                // The referral code is optional; no branch below
                                                // depends on it, and it is sent at submission
                                                // exactly as trimmed.
                                                InputValidator.isNotEmpty(StringTrimmer.trim(((EditText) loginFormBinding10.referralField).getText().toString()).toString());
                                                // A missing district stops the sign-up before the remaining checks
                                                boolean districtValid = true;
                                                // When the district feature is on, the district
                                                // comes from codeField and must be non-empty after
                                                // trimming.
                                                if (Checks.isDistrictEnabled()) {
                                                    LoginFormBinding loginFormBinding11 = signUpWithExtraFieldsActivity.binding;
                                                    if (loginFormBinding11 == null) {
                                                        Checks.throwUninitialized("binding");
                                                        throw null;
                                                    } else if (!InputValidator.isNotEmpty(StringTrimmer.trim(((EditText) loginFormBinding11.codeField).getText().toString()).toString())) {
                                                        districtValid = false;
                                                        LoginFormBinding loginFormBinding12 = signUpWithExtraFieldsActivity.binding;
                                                        if (loginFormBinding12 != null) {
                                                            RelativeLayout relativeLayout5 = loginFormBinding12.rootView;
                                                            Checks.checkExpressionNotNull(relativeLayout5, "getRoot(...)");
                                                            String string6 = signUpWithExtraFieldsActivity.getResources().getString(R.string.enter_district);
                                                            Checks.checkExpressionNotNull(string6, "getString(...)");
                                                            Snackbar.make(relativeLayout5, string6, -1).show();
                                                        } else {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                                // Reached only when the district passed or was not
                                                // required; otpField must then be non-empty after
                                                // trimming.
                                                if (districtValid) {
                                                    LoginFormBinding loginFormBinding13 = signUpWithExtraFieldsActivity.binding;
                                                    if (loginFormBinding13 == null) {
                                                        Checks.throwUninitialized("binding");
                                                        throw null;
                                                    } else if (!InputValidator.isNotEmpty(StringTrimmer.trim(((EditText) loginFormBinding13.otpField).getText().toString()).toString())) {
                                                        LoginFormBinding loginFormBinding14 = signUpWithExtraFieldsActivity.binding;
                                                        if (loginFormBinding14 != null) {
                                                            RelativeLayout relativeLayout6 = loginFormBinding14.rootView;
                                                            Checks.checkExpressionNotNull(relativeLayout6, "getRoot(...)");
                                                            String string7 = signUpWithExtraFieldsActivity.getResources().getString(R.string.please_info_one_text);
                                                            Checks.checkExpressionNotNull(string7, "getString(...)");
                                                            Snackbar.make(relativeLayout6, string7, -1).show();
                                                        } else {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    } else if (Checks.isStateEnabled()) {
                                                        // When the state feature is on, spinner position 0
                                                        // counts as no selection and is rejected.
                                                        LoginFormBinding loginFormBinding15 = signUpWithExtraFieldsActivity.binding;
                                                        if (loginFormBinding15 == null) {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        } else if (((Spinner) loginFormBinding15.countrySpinner).getSelectedItemPosition() == 0) {
                                                            LoginFormBinding loginFormBinding16 = signUpWithExtraFieldsActivity.binding;
                                                            if (loginFormBinding16 != null) {
                                                                RelativeLayout relativeLayout7 = loginFormBinding16.rootView;
                                                                Checks.checkExpressionNotNull(relativeLayout7, "getRoot(...)");
                                                                String string8 = signUpWithExtraFieldsActivity.getResources().getString(R.string.please_select_state);
                                                                Checks.checkExpressionNotNull(string8, "getString(...)");
                                                                Snackbar.make(relativeLayout7, string8, -1).show();
                                                            } else {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            // Every check passed with the state feature on.
                                                            valid = true;
                                                        }
                                                    } else {
                                                        // Every check passed with the state feature off; the
                                                        // spinner is not read.
                                                        valid = true;
                                                    }
                                                }
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    // Only a fully valid form reaches submission; a failing check has already
                    // shown its message and falls through to the return.
                    if (valid) {
                        LoginFormBinding loginFormBinding17 = signUpWithExtraFieldsActivity.binding;
                        if (loginFormBinding17 != null) {
                            ((ProgressBar) loginFormBinding17.progressBar).setVisibility(View.VISIBLE);
                            // The button is disabled and made unclickable while the request runs,
                            // so a second tap cannot start another sign-up.
                            LoginFormBinding loginFormBinding18 = signUpWithExtraFieldsActivity.binding;
                            if (loginFormBinding18 != null) {
                                loginFormBinding18.signUpButton.setEnabled(false);
                                LoginFormBinding loginFormBinding19 = signUpWithExtraFieldsActivity.binding;
                                if (loginFormBinding19 != null) {
                                    loginFormBinding19.signUpButton.setClickable(false);
                                    // The chosen image's content URI is turned into a file path;
                                    // the path is null when no image was picked and is sent as ""
                                    // in that case.
                                    String imagePath = signUpWithExtraFieldsActivity.imageUri != null ? AppUtils.getPath(signUpWithExtraFieldsActivity.getContentResolver(), signUpWithExtraFieldsActivity.imageUri) : null;
                                    AuthenticationViewModel authenticationViewModel = signUpWithExtraFieldsActivity.authenticationViewModel;
                                    // A null view model aborts through
                                    // throwUninitialized("authenticationViewModel") instead of the
                                    // binding message.
                                    if (authenticationViewModel != null) {
                                        LoginFormBinding loginFormBinding20 = signUpWithExtraFieldsActivity.binding;
                                        if (loginFormBinding20 != null) {
                                            // Email, phone, name and referral are read through
                                            // trimmedText, and the password is trimmed the same
                                            // way as when it was validated, so the values sent
                                            // match the values checked.
                                            String email = OutlineHelpers.trimmedText((EditText) loginFormBinding20.emailField);
                                            LoginFormBinding loginFormBinding21 = signUpWithExtraFieldsActivity.binding;
                                            if (loginFormBinding21 != null) {
                                                String passwordText = StringTrimmer.trim(String.valueOf(((TextInputEditText) loginFormBinding21.passwordField).getText())).toString();
                                                LoginFormBinding loginFormBinding22 = signUpWithExtraFieldsActivity.binding;
                                                if (loginFormBinding22 != null) {
                                                    String phone = OutlineHelpers.trimmedText((EditText) loginFormBinding22.phoneField);
                                                    LoginFormBinding loginFormBinding23 = signUpWithExtraFieldsActivity.binding;
                                                    if (loginFormBinding23 != null) {
                                                        String name = OutlineHelpers.trimmedText((EditText) loginFormBinding23.nameField);
                                                        LoginFormBinding loginFormBinding24 = signUpWithExtraFieldsActivity.binding;
                                                        if (loginFormBinding24 != null) {
                                                            String optionalValue = OutlineHelpers.trimmedText((EditText) loginFormBinding24.referralField);
                                                            // The state is the selected item's text when the
                                                            // feature is on and "" otherwise; the district
                                                            // likewise falls back to "".
                                                            String state = Checks.isStateEnabled() ? ((Spinner) signUpWithExtraFieldsActivity.binding.countrySpinner).getSelectedItem().toString() : "";
                                                            String district = Checks.isDistrictEnabled() ? OutlineHelpers.trimmedText((EditText) signUpWithExtraFieldsActivity.binding.codeField) : "";
                                                            LoginFormBinding loginFormBinding25 = signUpWithExtraFieldsActivity.binding;
                                                            if (loginFormBinding25 != null) {
                                                                // Arguments go in this order: email, password,
                                                                // phone, name, referral, state, district, OTP field,
                                                                // inputField, image path (or ""), then the activity.
                                                                // inputField is sent without any check above.
                                                                authenticationViewModel.signUpWithExtraFields2(email, passwordText, phone, name, optionalValue, state, district, OutlineHelpers.trimmedText((EditText) loginFormBinding25.otpField), OutlineHelpers.trimmedText((EditText) signUpWithExtraFieldsActivity.binding.inputField), !AppUtils.isNullOrEmpty(imagePath) ? imagePath : "", signUpWithExtraFieldsActivity);
                                                                return;
                                                            }
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        Checks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    Checks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    Checks.throwUninitialized("authenticationViewModel");
                                    throw null;
                                }
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Reached when a check failed; its message was already shown, so the click
                    // ends with no further action.
                    return;
                } else {
                    // The terms box is unchecked: a fixed English Snackbar is shown and no other
                    // check runs.
                    LoginFormBinding loginFormBinding26 = signUpWithExtraFieldsActivity.binding;
                    if (loginFormBinding26 != null) {
                        RelativeLayout relativeLayout8 = loginFormBinding26.rootView;
                        Checks.checkExpressionNotNull(relativeLayout8, "getRoot(...)");
                        Snackbar.make(relativeLayout8, "Agree the Terms and Conditions to proceed.", -1).show();
                        return;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            // Opens the terms page with ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app can handle the link.
            case 1:
                Context context = (Context) this.activity;
                Checks.checkParameterNotNull(context, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://terms.example/terms.html"));
                context.startActivity(intent);
                return;
            // The image dialog is closed first, so it is gone whether or not the gallery opens
            // next.
            default:
                SignUpWithExtraFieldsActivity signUpWithExtraFieldsActivity2 = this.activity;
                Checks.checkParameterNotNull(signUpWithExtraFieldsActivity2, "this$0");
                Dialog dialog = signUpWithExtraFieldsActivity2.imageDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("imageDialog");
                    throw null;
                }
                dialog.dismiss();
                if (AppUtils.hasStoragePermission(signUpWithExtraFieldsActivity2)) {
                    Intent intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = signUpWithExtraFieldsActivity2.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent2, AppUtils.getStringResource(R.string.select_image)));
                        return;
                    }
                    Checks.throwUninitialized("galleryLauncher");
                    throw null;
                }
                // Without permission, the request goes through readStoragePermission; the gallery
                // is not opened on this click.
                ActivityResultLauncher<String> permissionLauncher = signUpWithExtraFieldsActivity2.readStoragePermission;
                if (permissionLauncher != null) {
                    AppUtils.requestStoragePermission(permissionLauncher);
                } else {
                    Checks.throwUninitialized("readStoragePermission");
                    throw null;
                }
        }
    }
}
