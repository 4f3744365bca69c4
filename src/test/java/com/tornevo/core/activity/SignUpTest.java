/*
 * Runs each sign-up form from empty fields through its own checks, a server rejection and a
 * successful sign-up, then reads back the user row the StandInServer stored. The local checks
 * (terms, password, name, date of birth) show their toast or snackbar at once; server answers are
 * waited on with TestServer.await. Forms that follow an OTP sign-in need a session in the default
 * preferences before they are built, so those tests either copy the session there or write it
 * themselves. The photo tests write a real JPEG into a file, feed it back through receiveResult,
 * and check that the server stored the image as a base64 JPEG data URI.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jee.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import datepicker.DatePickerFragment;
import in.aabhasjindal.otptextview.OtpTextView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** Signing up on the sign-up forms, checked by the stand-in server (a taken email, a new user) and by the forms' own checks. */
@RunWith(TestServer.Runner.class)
public class SignUpTest {
    /**
     * Sets the text of an EditText by id. It throws ClassCastException if the view is not an
     * EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signUpFromSignInCreatesTheUserAndOpensHome() {
        StandInServer server = TestServer.start();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The sign-up link starts SignUpWithExtraFieldsActivity, and that intent is what builds
        // the form.
        signIn.findViewById(R.id.sign_up_text).performClick();
        Intent intent = shadowOf(signIn).getNextStartedActivity();
        SignUpWithExtraFieldsActivity activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class, intent).setup().get();

        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        // The name, phone and email are still empty, yet the toast asks about the password, so
        // this form checks the password before those fields.
        type(activity, R.id.password_input, "abc12");
        activity.findViewById(R.id.sign_up_button).performClick();
        assertEquals(activity.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.password_input, "meera#2025");
        type(activity, R.id.name_input, "Meera Nair");
        type(activity, R.id.phone_input, "9012345678");
        // The email belongs to an existing user, so the request reaches the server and is refused
        // there.
        type(activity, R.id.email_input, "aarav.sharma@example.com");
        type(activity, R.id.info_one_input, "JEE Main 2026");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.email_input, "meera.nair@example.com");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The row found by email shows that info_one was sent, and its id is the one saved as
        // USER_ID.
        JsonObject user = server.first("users", "email", "meera.nair@example.com");
        assertEquals("JEE Main 2026", user.get("info_one").getAsString());
        assertEquals(user.get("id").getAsString(), PreferenceManager.getDefaultSharedPreferences(
                activity.authenticationViewModel.getApplication()).getString("USER_ID", ""));
    }

    @Test
    public void theNewFormTakesTheDateOfBirthFromThePicker() {
        StandInServer server = TestServer.start();
        NewSignUpActivity activity = Robolectric.buildActivity(NewSignUpActivity.class).setup().get();
        activity.findViewById(R.id.sign_up_button).performClick();
        // With every field empty, the terms check fails first.
        assertEquals("Agree the Terms and Conditions to proceed.", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        type(activity, R.id.first_name_input, "Rohan");
        type(activity, R.id.last_name_input, "Gupta");
        type(activity, R.id.phone_input, "9090909090");
        type(activity, R.id.email_input, "rohan.gupta@example.com");
        type(activity, R.id.password_input, "rohan@123");
        type(activity, R.id.weight_input, "58");
        type(activity, R.id.height_input, "172");
        activity.findViewById(R.id.sign_up_button).performClick();
        // All the other fields pass, so the missing date of birth is the only thing left to fail.
        assertEquals("Date of birth is required", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.dob_input).performClick();
        // Idling runs the fragment transaction, so the picker can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerFragment picker = (DatePickerFragment) activity.getSupportFragmentManager().findFragmentByTag("Date of Birth");
        // The picker's month is zero-based, so month 2 is written as 03 in the year-month-day text
        // shown on the next line.
        picker.callback.onDateSet(picker, 2007, 2, 14);
        assertEquals("2007-03-14", ((EditText) activity.findViewById(R.id.dob_input)).getText().toString());

        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.first("users", "email", "rohan.gupta@example.com");
        assertEquals("2007-03-14", user.get("dob").getAsString());
        // The stored name is the first and last name joined by one space.
        assertEquals("Rohan Gupta", user.get("name").getAsString());
    }

    @Test
    public void aUserSignedInByOtpWithNoNameCompletesTheProfile() {
        StandInServer server = TestServer.start();
        OTPSignInActivity otpSignIn = Robolectric.buildActivity(OTPSignInActivity.class).setup().get();
        // The server's user 4 has this phone number and no name, so this sign-in leads to the
        // profile form.
        type(otpSignIn, R.id.email_or_phone_input, "9000012345");
        otpSignIn.findViewById(R.id.send_otp_button).performClick();
        TestServer.await(() -> shadowOf(otpSignIn).peekNextStartedActivity() != null);
        OTPAuthenticationActivity auth = Robolectric.buildActivity(OTPAuthenticationActivity.class,
                shadowOf(otpSignIn).getNextStartedActivity()).setup().get();
        EditText otpField = (EditText) ((OtpTextView) auth.findViewById(R.id.otp_view)).getChildAt(0);
        // The test reads the OTP from the server's row instead of receiving it.
        otpField.setText(server.first("otps", "user_id", "4", "purpose", "login").get("otp").getAsString());
        auth.findViewById(R.id.verify_otp_button).performClick();
        TestServer.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent intent = shadowOf(auth).getNextStartedActivity();
        // A user with no name is sent to OTPSignUpActivity instead of MainActivity.
        assertEquals(OTPSignUpActivity.class.getName(), intent.getComponent().getClassName());

        // the run's view models keep its first Application: the session they kept is handed to this test's one
        android.content.SharedPreferences kept = PreferenceManager.getDefaultSharedPreferences(auth.dashboardViewModel.getApplication());
        // Copies USER_ID, TOKEN and PHONE into this test's Application so the form's requests
        // carry the session; commit writes them before the form is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_ID", kept.getString("USER_ID", "")).putString("TOKEN", kept.getString("TOKEN", ""))
                .putString("PHONE", kept.getString("PHONE", "")).commit();
        OTPSignUpActivity activity = Robolectric.buildActivity(OTPSignUpActivity.class, intent).setup().get();
        // The form fills the phone field with the number used for the OTP, so the test does not
        // type it.
        assertEquals("9000012345", ((EditText) activity.findViewById(R.id.phone_input)).getText().toString());
        type(activity, R.id.name_input, "Ishaan Rao");
        type(activity, R.id.district_input, "Pune");
        // Spinner index 16 gives the state value that is checked in the stored row below.
        activity.binding.stateSpinner.setSelection(16);
        type(activity, R.id.password_input, "Ishaan@2025");
        activity.findViewById(R.id.submit_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.first("users", "id", "4");
        assertEquals("Ishaan Rao", user.get("name").getAsString());
        assertEquals("Maharashtra", user.get("state").getAsString());
        // The stored password is compared with exactly what was typed.
        assertEquals("Ishaan@2025", user.get("password").getAsString());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOtpProfileFormWithTheExtraAnswersChecksItsFieldsAndTheServerKeepsThem() {
        StandInServer server = TestServer.start();
        // a user known only by phone, signed in by OTP (nothing in the code opens this form: it is started as the OTP screen starts the other)
        JsonObject user = new JsonObject();
        // A user with an empty email and an empty name, known only by phone, is what this form
        // completes.
        user.addProperty("id", "40");
        user.addProperty("phone", "9811122233");
        user.addProperty("email", "");
        user.addProperty("name", "");
        user.addProperty("token", "3c1d7a0e-6b25-4f9a-8e14-5d2c7b9a0f40");
        server.insert("users", user);
        // The session matches the row inserted above, so the server accepts the form's request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", "40")
                .putString("TOKEN", "3c1d7a0e-6b25-4f9a-8e14-5d2c7b9a0f40").putString("PHONE", "9811122233").putString("EMAIL", "").commit();
        NewOTPSignUpActivity activity = Robolectric.buildActivity(NewOTPSignUpActivity.class,
                new Intent().putExtra("isEmailLogin", false)).setup().get();
        assertEquals("9811122233", ((EditText) activity.findViewById(R.id.phone_input)).getText().toString());

        activity.findViewById(R.id.submit_button).performClick();
        // This form shows the missing name in a Snackbar, not a toast; idling lets the Snackbar
        // attach before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.TextView snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.enter_your_name), snackbar.getText().toString());

        type(activity, R.id.name_input, "Tara Menon");
        type(activity, R.id.info_input, "NEET 2027");
        type(activity, R.id.additional_info_input, "Kochi");
        // Five characters fail the password check, which is shown as a toast.
        type(activity, R.id.password_input, "tara5");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(activity.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.password_input, "tara@2027");
        type(activity, R.id.email_input, "aarav.sharma@example.com");
        activity.findViewById(R.id.submit_button).performClick();
        // An email already used by another user is refused by the server with a message that names
        // that email.
        TestServer.await(() -> "aarav.sharma@example.com belongs to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.email_input, "tara.menon@example.com");
        activity.findViewById(R.id.submit_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // These checks read the local user object, so they pass only because the server updated
        // the same object that was inserted.
        assertEquals("Tara Menon", user.get("name").getAsString());
        assertEquals("NEET 2027", user.get("info_one").getAsString());
        assertEquals("Kochi", user.get("info_two").getAsString());
        assertEquals("tara.menon@example.com", user.get("email").getAsString());
        // The row is removed through the same object reference that was inserted.
        server.table("users").remove(user);
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePlainFormChecksItsFieldsDialsSupportAndSignsTheNewUserUp() {
        StandInServer server = TestServer.start();
        // nothing in the code opens this form
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.call_text).performClick();
        // The call link here dials a fixed number.
        assertEquals("tel:5550100123", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.sign_up_button).performClick();
        // The name is the first field this form checks.
        assertEquals(activity.getString(R.string.enter_your_name), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.name_input, "Kabir Shah");
        type(activity, R.id.email_input, "aarav.sharma@example.com");
        type(activity, R.id.phone_input, "9345678012");
        // Six characters pass this form's own checks, since the request goes on to reach the
        // server.
        type(activity, R.id.password_input, "kabir5");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.email_input, "kabir.shah@example.com");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Kabir Shah", server.first("users", "email", "kabir.shah@example.com").get("name").getAsString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theExtraFieldsFormSendsThePhotoPickedFromTheGallery() throws java.io.IOException {
        StandInServer server = TestServer.start();
        // Granting the camera and storage permissions up front lets the image options open without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.sign_up_text).performClick();
        SignUpWithExtraFieldsActivity activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.terms_text).performClick();
        // The terms link opens with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.call_text).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // Writes a 32 by 32 JPEG into the cache directory to serve as the picked photo.
        java.io.File picture = new java.io.File(activity.getCacheDir(), "me.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.findViewById(R.id.profile_image).performClick();
        // Tapping the profile image opens the dialog that offers the camera and gallery options.
        assertTrue(activity.imageDialog.isShowing());
        activity.optionsBinding.galleryButton.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The gallery result carries the file URI as its data, which the form uses as the chosen
        // image.
        shadowOf(activity).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        type(activity, R.id.password_input, "neha#2025");
        type(activity, R.id.name_input, "Neha Joshi");
        type(activity, R.id.phone_input, "9023456781");
        type(activity, R.id.email_input, "neha.joshi@example.com");
        type(activity, R.id.info_one_input, "CUET 2026");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The photo reaches the server as a JPEG data URI with base64 content.
        assertTrue(server.first("users", "email", "neha.joshi@example.com").get("image").getAsString().startsWith("data:image/jpeg;base64,"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theExtraFieldsFormTakesAPhotoWithTheCameraAndCropsIt() throws java.io.IOException {
        StandInServer server = TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SignUpWithExtraFieldsActivity activity = Robolectric.buildActivity(SignUpWithExtraFieldsActivity.class).setup().get();
        activity.findViewById(R.id.profile_image).performClick();
        activity.optionsBinding.cameraButton.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled capture shows a failure toast and starts nothing.
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Failed to take a photo", ShadowToast.getTextOfLatestToast());

        // the camera writes its photo into the file it was given
        activity.findViewById(R.id.profile_image).performClick();
        activity.optionsBinding.cameraButton.performClick();
        camera = shadowOf(activity).getNextStartedActivity();
        // takePhotoPath is the file handed to the camera intent; writing a 48 by 32 JPEG there
        // plays the part of the camera.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(activity.takePhotoPath)) {
            android.graphics.Bitmap.createBitmap(48, 32, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the form reads the photo from that file and sends it to
        // the cropper.
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.theartofdev.edmodo.cropper.CropImageActivity.class.getName(), crop.getComponent().getClassName());
        com.theartofdev.edmodo.cropper.CropImageActivity cropper = Robolectric.buildActivity(
                com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().visible().get();
        // Walks the cropper's view tree to its row of buttons: the first child of the content
        // view, then that child's second child.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Clicking the second button in that row makes the cropper set the result intent that is
        // passed back below.
        buttons.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(crop, android.app.Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // the cropped photo is the one sent
        assertEquals(com.theartofdev.edmodo.cropper.CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri(), activity.imageUri);

        ((CheckBox) activity.findViewById(R.id.terms_check_box)).setChecked(true);
        type(activity, R.id.password_input, "dev#2025");
        type(activity, R.id.name_input, "Dev Patel");
        type(activity, R.id.phone_input, "9034567812");
        type(activity, R.id.email_input, "dev.patel@example.com");
        type(activity, R.id.info_one_input, "BITSAT 2026");
        activity.findViewById(R.id.sign_up_button).performClick();
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The cropped photo, not the raw capture, is sent, again as a base64 JPEG data URI.
        assertTrue(server.first("users", "email", "dev.patel@example.com").get("image").getAsString().startsWith("data:image/jpeg;base64,"));
    }
}
