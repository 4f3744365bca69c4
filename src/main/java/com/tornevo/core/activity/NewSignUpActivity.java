/*
 * Signs up a new user from a form with body details. onCreate sets the layout, looks up the views
 * into Binding, gets AuthenticationViewModel, fills the gender spinner and hands the date field
 * and sign-up button to case dispatchers. Results come back through the SignUpView callbacks. On
 * success the task is cleared and the home screen opens. On an error the progress bar hides, the
 * button is enabled again and the message is shown as a toast.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.jee.one.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.view.callback.SignUpView;

/**
 * Sign-up with the body fields: name, phone, email, password, gender, date of birth, weight and
 * height, after the terms are accepted. The date field opens a date picker (devmenu.ClickDispatcher
 * #17) and the sign-up button checks the form and sends postModel through
 * viewModel.signUpWithExtraFields (devmenu.a_2#22).
 */
public class NewSignUpActivity extends BaseViewActivity implements SignUpView {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final CheckBox termsCheckBox;
        public final EditText firstNameInput;
        public final EditText lastNameInput;
        public final EditText phoneInput;
        public final EditText emailInput;
        public final TextInputEditText passwordInput;
        public final Spinner genderSpinner;
        public final EditText dobInput;
        public final EditText weightInput;
        public final EditText heightInput;
        public final ProgressBar progressBar;
        public final Button signUpButton;

        /**
         * Every lookup must run after setContentView; before it, findViewById finds no views and
         * each field would be null.
         */
        Binding(AppCompatActivity activity) {
            termsCheckBox = activity.findViewById(R.id.terms_check_box);
            firstNameInput = activity.findViewById(R.id.first_name_input);
            lastNameInput = activity.findViewById(R.id.last_name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            passwordInput = activity.findViewById(R.id.password_input);
            genderSpinner = activity.findViewById(R.id.gender_spinner);
            dobInput = activity.findViewById(R.id.dob_input);
            weightInput = activity.findViewById(R.id.weight_input);
            heightInput = activity.findViewById(R.id.height_input);
            progressBar = activity.findViewById(R.id.progress_bar);
            signUpButton = activity.findViewById(R.id.sign_up_button);
        }
    }

    public Binding binding;
    public AuthenticationViewModel viewModel;
    public NewSignUpPostModel postModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        // Only the title is set; this screen shows no up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Sign Up");
        }
        // Binding is built right after setContentView, so its views exist when the dispatchers
        // below read them.
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The spinner always offers these three fixed choices, in this order.
        ArrayAdapter<String> genders = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"Male", "Female", "Other"});
        genders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.genderSpinner.setAdapter(genders);
        binding.dobInput.setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 17));
        // Case 22 of the devmenu dispatcher handles the form check and the send, reading the views
        // through binding.
        binding.signUpButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 22));
    }

    /** A form error, shown as a toast. */
    public final void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSignUpSuccess(SignUpModel response) {
        // finishAffinity closes this activity and the ones beneath it in the task, so back from
        // the home screen cannot return to sign-up.
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /** The form can be sent again: the bar goes and the button comes back. */
    @Override
    public void onSignUpError(String message) {
        // showLoading here hides the progress bar, because its body sets the bar to GONE.
        showLoading();
        // Both enabled and clickable are set back to true, so the button accepts a new submit.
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

    @Override
    public void showMessage(String msg) {
        // A null message is dropped, so onSignUpError(null) re-enables the form without a toast.
        if (msg != null) {
            showError(msg);
        }
    }
}
