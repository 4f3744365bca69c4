/*
 * Drives the Aadhaar card screen and the profile photo screen through picking, cropping and
 * uploading, checking both the on-screen result and what the StandInServer stored. settingsOf
 * signs a user in and opens the settings screen. Each test then opens the target screen from that
 * screen's row. pickAndCrop and shootAndCrop each stand in for the gallery or camera by writing a
 * real JPEG and answering the started intent. pickAndCrop goes on to run the crop screen and
 * return its result, and the test then waits for the upload. Native graphics mode is used so that
 * Bitmap.compress writes a decodable JPEG for the crop screen to read.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/** The Aadhaar card and the profile photo: picked from the gallery, cropped on the crop screen and uploaded. */
@RunWith(TestServer.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileImagesTest {
    private static SettingActivity settingsOf(StandInServer server, String userId) {
        // The user id and that user's token from the server's users table are written with commit,
        // which is synchronous, so they are already stored when the activity built below reads
        // them during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("USER_ID", userId)
                .putString("TOKEN", server.first("users", "id", userId).get("token").getAsString()).commit();
        // Storage-read permission is granted before the settings screen exists, so every screen
        // opened from it already holds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The gallery answers with a picture; the crop screen it leads to is run and its OK answer handed back. */
    private static void pickAndCrop(Activity activity, int galleryButton) throws IOException {
        // A real 64 by 40 JPEG is written into the app's cache so the crop screen has a file it
        // can decode.
        File picture = new File(activity.getCacheDir(), "card.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366aa);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Clicking the gallery button must start a chooser intent, which is then answered by hand
        // as if a picture had been picked.
        activity.findViewById(galleryButton).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The picked picture comes back as a file URI in the result's data, and the screen answers
        // it by starting the crop screen.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent the screen started is run for real, made visible so its buttons can be
        // clicked.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().visible().get();
        // This relies on the crop screen's view tree: the first child of the content view, then
        // that child's second child, holds the buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The second button there is the one that confirms the crop, which the RESULT_OK check on
        // the next line bears out.
        buttons.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's own result intent is fed back to the screen under the original crop
        // intent, so the screen handles it as the crop's answer and starts the upload.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    @Test
    public void theAadhaarCardIsUploadedAndItsCheckIsInProgress() throws IOException {
        // The server keeps its data for the whole test run, so user 3's stored card is cleared
        // again at the end of this test.
        StandInServer server = TestServer.start();
        SettingActivity settings = settingsOf(server, "3");
        settings.findViewById(R.id.aadhar_text).performClick();
        AadharActivity activity = Robolectric.buildActivity(AadharActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        TextView status = activity.findViewById(R.id.aadhar_intro);
        // This text is what the screen shows for a user with no card on file, and the await lets
        // the status request finish first.
        TestServer.await(() -> "Upload your Aadhaar card to verify your account.".equals(status.getText().toString()));

        activity.findViewById(R.id.start_upload_button).performClick();
        // The upload panel has to be open before the gallery button inside it can be clicked.
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        pickAndCrop(activity, R.id.gallery_button);
        TestServer.await(() -> "Your Aadhaar verification is in progress.".equals(status.getText().toString()));
        assertEquals("Aadhaar uploaded: verification is in progress", ShadowToast.getTextOfLatestToast());
        // The upload is stored as a base64 JPEG data URI in the user's aadhar_image field.
        assertTrue(server.first("users", "id", "3").get("aadhar_image").getAsString().startsWith("data:image/jpeg;base64,"));
        // The field is reset to empty so that a later test in the same run again sees user 3
        // without a card.
        server.first("users", "id", "3").addProperty("aadhar_image", "");
    }

    @Test
    public void theProfilePhotoIsCroppedAndUploaded() throws IOException {
        StandInServer server = TestServer.start();
        SettingActivity settings = settingsOf(server, "2");
        settings.findViewById(R.id.profile_image_text).performClick();
        // The screen is built from the intent the settings row started, so it gets whatever extras
        // that row passes.
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        pickAndCrop(activity, R.id.gallery_button);
        // After the crop returns, the picture panel is shown instead of the upload panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_layout).getVisibility());
        // The toast appears only once the server has answered, so it is awaited rather than
        // asserted at once.
        TestServer.await(() -> "Profile photo updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.first("users", "id", "2").get("image").getAsString().startsWith("data:image/jpeg;base64,"));

        // "Change image" brings the upload panel back
        activity.findViewById(R.id.change_image).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upload_layout).getVisibility());
    }

    /** The camera writes a photo into the file it was handed; the screen then opens the crop screen on it. */
    private static Intent shootAndCrop(Activity activity, java.util.function.Supplier<String> photoPath) throws IOException {
        activity.findViewById(R.id.camera_button).performClick();
        // The camera button must start an image-capture intent.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff996633);
        // The path is read through a supplier only now, after the click, because the screen
        // chooses takePhotoPath when the camera button is pressed.
        try (FileOutputStream out = new FileOutputStream(photoPath.get())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is returned, as a camera writes to the file it was handed; the screen
        // then reads its own takePhotoPath.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    @Test
    public void aCameraPhotoOfTheCardOrOfTheUserGoesToTheCropScreen() throws IOException {
        StandInServer server = TestServer.start();
        SettingActivity settings = settingsOf(server, "3");
        // Camera permission is granted only after the settings screen is open and before either
        // camera screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        settings.findViewById(R.id.aadhar_text).performClick();
        AadharActivity aadhar = Robolectric.buildActivity(AadharActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // On the Aadhaar screen the camera button sits in the upload panel, so that panel is
        // opened first.
        aadhar.findViewById(R.id.start_upload_button).performClick();
        Intent crop = shootAndCrop(aadhar, () -> aadhar.takePhotoPath);
        // The crop screen's source must be exactly the file the camera wrote, found in the bundle
        // the cropper library reads its options from.
        assertEquals(Uri.fromFile(new File(aadhar.takePhotoPath)),
                crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));

        settings.findViewById(R.id.profile_image_text).performClick();
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        crop = shootAndCrop(upload, () -> upload.takePhotoPath);
        // For the profile photo, the test checks only that some source URI was handed to the crop
        // screen.
        assertTrue(crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE") != null);
    }
}
