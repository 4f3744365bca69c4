package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.jee.one.R;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.regex.Pattern;

import com.theartofdev.edmodo.cropper.CropImage;

import app.appx.dispatch.ResultDispatcher;
import app.binding.ImageOptionsBinding;
import app.binding.LoginFormBinding;
import app.common.Checks;
import app.listeners.MultiCallback;
import app.listeners.SignUpClickHandler;
import app.listeners.SignUpClickListener;
import app.view.callback.SignUpView;

/**
 * Sign-up with the extra fields (optional, state, district, two info fields) and a profile photo.
 * SignUpClickHandler checks and sends the form through authenticationViewModel (0), opens the terms
 * (1) and picks a photo from the gallery (other kinds); SignUpClickListener dials support (0) or
 * offers camera or gallery in imageDialog. A new user is signed in and goes to the home screen.
 *
 * <p>The form's views in binding (a LoginFormBinding): rootView, titleText, nameField, emailField,
 * phoneField, passwordField (the password, a TextInputEditText), referralField (the optional field),
 * countrySpinner (the state), codeField (the district), otpField (info one), inputField (info two, a
 * TextInputEditText), termsCheckBox, linkText (the terms link), hintText (the call link),
 * progressBar and signUpButton; its other views are not on this form.
 */
public class SignUpWithExtraFieldsActivity extends BaseViewActivity implements SignUpView {
    public LoginFormBinding binding;
    public AuthenticationViewModel authenticationViewModel;
    public Pattern passwordPattern;
    public Uri imageUri;
    public String takePhotoPath;
    public Dialog imageDialog;
    public ImageOptionsBinding optionsBinding;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    /** The camera's photo into takePhotoPath (imageUri); MultiCallback then opens the crop screen. */
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    private ImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_with_extra_fields);
        binding = new LoginFormBinding(findViewById(R.id.root_layout), findViewById(R.id.sign_up_button),
                findViewById(R.id.title_text), findViewById(R.id.email_input), null,
                (TextInputEditText) findViewById(R.id.password_input), null, null, null, null, null,
                findViewById(R.id.phone_input), null, findViewById(R.id.name_input), null, null,
                findViewById(R.id.info_one_input), findViewById(R.id.district_input),
                (TextInputEditText) findViewById(R.id.info_two_input), findViewById(R.id.progress_bar), null,
                findViewById(R.id.state_spinner), findViewById(R.id.terms_check_box), findViewById(R.id.terms_text),
                findViewById(R.id.call_text), findViewById(R.id.optional_input), null);
        profileImage = findViewById(R.id.profile_image);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        passwordPattern = OTPSignUpActivity.PASSWORD_PATTERN;
        imageDialog = new Dialog(this);
        optionsBinding = ImageOptionsBinding.inflate(getLayoutInflater());
        imageDialog.setContentView(optionsBinding.getRoot());
        ArrayAdapter<String> states = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                OTPSignUpActivity.STATES);
        states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) binding.countrySpinner).setAdapter(states);
        binding.countrySpinner.setVisibility(Checks.isStateEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.district_input).setVisibility(Checks.isDistrictEnabled() ? View.VISIBLE : View.GONE);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getData() != null) {
                imageUri = result.getData().getData();
                profileImage.setImageURI(imageUri);
            }
        });
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                showMessage(getString(R.string.storage_permission));
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 9));
        takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new MultiCallback(this, 1));
        binding.signUpButton.setOnClickListener(new SignUpClickHandler(this, 0));
        binding.linkText.setOnClickListener(new SignUpClickHandler(this, 1));
        ((View) binding.hintText).setOnClickListener(new SignUpClickListener(this, 0));
        profileImage.setOnClickListener(new SignUpClickListener(this, 1));
    }

    /** The crop screen's answer (203): the cropped photo is the one sent. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null && result.getUri() != null) {
                imageUri = result.getUri();
                profileImage.setImageURI(imageUri);
            }
        }
    }

    @Override
    public void onSignUpSuccess(SignUpModel response) {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /** The form can be sent again: the bar goes and the button comes back. */
    @Override
    public void onSignUpError(String message) {
        showLoading();
        binding.signUpButton.setEnabled(true);
        binding.signUpButton.setClickable(true);
        showMessage(message);
    }

    /** The request ended. */
    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
