/*
 * Holds the views of a login or sign-up form built by one of two constructors, each assigning
 * every final field from a different set of widgets. Fields are typed View, TextView, Button or
 * Object so each can take what both constructors pass. No field records which constructor ran, so
 * code must test the runtime type of a field such as hintText with instanceof before casting it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding {
    public final LinearLayout buttonLayout;

    public final LinearLayout confirmLayout;

    /**
     * An ImageView from the first constructor and an EditText from the second. nameField,
     * otpField, inputField, phoneField, countrySpinner, termsCheckBox and progressBar likewise
     * hold an ImageView from the first.
     */
    public final View codeField;

    public final LinearLayout emailLayout;

    public final EditText emailField;

    /**
     * A plain Button from the first constructor and a Facebook LoginButton from the second; that
     * assignment compiles only because LoginButton is a Button.
     */
    public final Button facebookButton;

    /**
     * An AppCompatSeekBar from the first constructor and a LinearLayout from the second.
     */
    public final View footerLayout;

    public final View inputField;

    /**
     * A ScrollView from the first constructor and a TextView from the second.
     */
    public final View linkText;

    public final TextView messageText;

    public final View nameField;

    public final LinearLayout nameLayout;

    public final Button continueButton;

    public final View otpField;

    /**
     * A Button from the first constructor and an EditText from the second; both are TextViews, so
     * getText works on either without a cast.
     */
    public final TextView passwordField;

    public final LinearLayout passwordLayout;

    public final View phoneField;

    public final LinearLayout phoneLayout;

    public final View progressBar;

    public final TextView forgotText;

    /**
     * A VariantItemBinding from the first constructor and a TextView from the second; Object is
     * the declared type that holds both.
     */
    public final Object hintText;

    /**
     * A FrameLayout from the first constructor and an EditText from the second.
     */
    public final View referralField;

    public final RelativeLayout rootView;

    public final Button signUpButton;

    public final View countrySpinner;

    public final View termsCheckBox;

    public final TextView titleText;

    /**
     * Fills the fields from a different widget set, mostly ImageViews. Its parameters follow
     * neither the field order nor the second constructor's order, so arguments must be matched by
     * name.
     */
    public LoginFormBinding(LinearLayout emailLayout, Button signUpButton, ImageView phoneField, LinearLayout passwordLayout, ScrollView linkText, EditText emailField, VariantItemBinding hintText, Button continueButton, Button passwordField, LinearLayout phoneLayout, TextView titleText, TextView forgotText, ImageView nameField, ImageView otpField, LinearLayout nameLayout, ImageView codeField, ImageView inputField, LinearLayout confirmLayout, FrameLayout referralField, RelativeLayout rootView, ImageView progressBar, AppCompatSeekBar footerLayout, ImageView countrySpinner, Button facebookButton, TextView messageText, LinearLayout buttonLayout, ImageView termsCheckBox) {
        this.emailLayout = emailLayout;
        this.signUpButton = signUpButton;
        this.phoneField = phoneField;
        this.passwordLayout = passwordLayout;
        this.linkText = linkText;
        this.emailField = emailField;
        this.hintText = hintText;
        this.continueButton = continueButton;
        this.passwordField = passwordField;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.forgotText = forgotText;
        this.nameField = nameField;
        this.otpField = otpField;
        this.nameLayout = nameLayout;
        this.codeField = codeField;
        this.inputField = inputField;
        this.confirmLayout = confirmLayout;
        this.referralField = referralField;
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.countrySpinner = countrySpinner;
        this.facebookButton = facebookButton;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.termsCheckBox = termsCheckBox;
    }

    /**
     * Takes the widgets in this layout's own order starting from rootView; for example,
     * passwordField gets an EditText and countrySpinner a Spinner.
     */
    public LoginFormBinding(RelativeLayout rootView, Button signUpButton, TextView titleText, EditText emailField, LinearLayout emailLayout, EditText passwordField, LinearLayout passwordLayout, LoginButton facebookButton, Button continueButton, TextView forgotText, LinearLayout phoneLayout, EditText phoneField, LinearLayout nameLayout, EditText nameField, LinearLayout confirmLayout, TextView messageText, EditText otpField, EditText codeField, TextInputEditText inputField, ProgressBar progressBar, LinearLayout buttonLayout, Spinner countrySpinner, CheckBox termsCheckBox, TextView linkText, TextView hintText, EditText referralField, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.titleText = titleText;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.facebookButton = facebookButton;
        this.continueButton = continueButton;
        this.forgotText = forgotText;
        this.phoneLayout = phoneLayout;
        this.phoneField = phoneField;
        this.nameLayout = nameLayout;
        this.nameField = nameField;
        this.confirmLayout = confirmLayout;
        this.messageText = messageText;
        this.otpField = otpField;
        this.codeField = codeField;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.buttonLayout = buttonLayout;
        this.countrySpinner = countrySpinner;
        this.termsCheckBox = termsCheckBox;
        this.linkText = linkText;
        this.hintText = hintText;
        this.referralField = referralField;
        this.footerLayout = footerLayout;
    }
}
