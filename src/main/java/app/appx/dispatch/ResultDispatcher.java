/*
 * Routes callbacks from several Android and library listener interfaces to many screens through
 * one class, so each screen registers an instance instead of its own anonymous listener. The int
 * kind picks the branch in onActivityResult, onRefresh and onItemSelected, and target is cast to
 * the class that branch expects. loadComplete and loadImage ignore kind and always cast target to
 * PdfViewerActivity and BroadcastActivity. Any kind not listed in a switch falls to that switch's
 * default branch, so a wrong pairing of kind and target fails with ClassCastException only when
 * the callback fires. Several photo branches share one flow: decode the captured file, compress
 * it, save it, then open the image cropper, falling back to the raw file if saving or launching
 * fails.
 */
package app.appx.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AudioCallActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jee.one.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;


import app.adapter.CourseAdapter;
import app.adapter.FeedAdapter;
import app.adapter.CourseAdapter3;

import app.binding.FormScreenHolder;

import java.io.File;
import java.util.Objects;


import app.home.AllCourseFragment;
import app.home.AudioUploadFragment;
import app.home.CategoryCourseFragment;
import app.home.CheckoutFragment;
import fragment.CourseDiffCallback;
import app.home.DailyCaFragment;
import app.home.DoubtCommentsFragment;
import app.home.DoubtsFragment;
import app.home.FeedFragment;
import app.home.FolderCourseFragment;
import app.home.GoogleDriveCategoryListFragment;
import app.home.LiveVideoPresenter;
import app.home.MonthlyFragment;
import app.home.MyCourseFragment;
import app.home.PhotoUploadFragment;
import fragment.TeacherCourseFragment;
import fragment.UpSellCheckChangeListener;






/**
 * One callback object for many listener interfaces; {@code kind} selects the handler that runs
 * and {@code target} is the object it works on.
 */
public final class ResultDispatcher
        implements androidx.activity.result.ActivityResultCallback, MaterialSpinner.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener,
        com.stfalcon.chatkit.commons.ImageLoader {
    /**
     * Branch selector. onActivityResult handles 2, 3, 9, 12, 16, 18, 20 and 21 and sends anything
     * else to PhotoUploadFragment. onRefresh handles 6, 7, 11, 13, 14, 15, 17, 19, 22, 23, 24, 25,
     * 27 and 28 and sends anything else to MyCourseFragment. onItemSelected handles 5 and sends
     * anything else to StreamingActivity. No range check is made, so a typo in a kind silently
     * picks a default branch.
     */
    public final int kind;
    /**
     * Declared as Object so one field can carry any screen; each branch casts it, so it must be an
     * instance of exactly the class its kind expects.
     */
    public final Object target;

    /**
     * Stores both values without checks; mismatches between kind and target surface only later,
     * inside a callback.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result o is a Boolean for the permission and photo-capture kinds and an ActivityResult
     * for kind 21; unboxing a null Boolean in the checks below throws NullPointerException.
     */
    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 2: {
                AadharActivity aadharActivity = (AadharActivity) target;
                Boolean componentElseBlock = (Boolean) o;
                // Rejects a null target before its fields are read.
                app.util.AppUtils.checkNotNullParameter(aadharActivity, "this$0");
                // If the permission is denied, the user sees a toast and the permission request is
                // launched again while the system can still show it. If it is granted, nothing more
                // happens here.
                if (!componentElseBlock) {
                    Toast.makeText(aadharActivity, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    if (!app.permissions.PermissionHelper.shouldShowRationale(aadharActivity, "android.permission.CAMERA")) {
                        return;
                    }
                    ActivityResultLauncher<String> cameraPermission = aadharActivity.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                        return;
                    } else {
                        // Reports the unset property; if the helper ever returns, throw null
                        // raises NullPointerException, so the branch never continues with a null
                        // launcher.
                        app.util.AppUtils.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                // Microphone permission for a call screen. Unlike kinds 2 and 9, a denial only
                // shows a toast and is never requested again from here.
                AudioCallActivity audioCallActivity = (AudioCallActivity) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(audioCallActivity, "this$0");
                if (!componentElseBlock) {
                    Toast.makeText(audioCallActivity, "Required microphone permission", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseViewModel firebaseViewModel = audioCallActivity.firebaseViewModel;
                if (firebaseViewModel != null) {
                    // Runs only after the grant, passing the activity and its callId to the view
                    // model; an unset firebaseViewModel stops the branch below.
                    firebaseViewModel.getRoomIdAndVoiceCallToken(audioCallActivity, audioCallActivity.callId);
                    return;
                } else {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("firebaseViewModel");
                    throw null;
                }
            }
            case 9: {
                // Same permission flow as kind 2, applied to the sign-up screen: toast on denial,
                // re-request only while a rationale can still be shown.
                SignUpWithExtraFieldsActivity signUpActivity = (SignUpWithExtraFieldsActivity) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(signUpActivity, "this$0");
                if (!componentElseBlock) {
                    Toast.makeText(signUpActivity, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    if (!app.permissions.PermissionHelper.shouldShowRationale(signUpActivity, "android.permission.CAMERA")) {
                        return;
                    }
                    ActivityResultLauncher<String> cameraPermission = signUpActivity.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                        return;
                    } else {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                return;
            }
            case 12: {
                // Camera capture result for the upload screen: true means the photo was written to
                // takePhotoPath, false goes to the toast at the end of this case.
                UploadImageActivity uploadImageActivity = (UploadImageActivity) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(uploadImageActivity, "this$0");
                app.util.AppUtils.checkNotNull(componentElseBlock);
                if (componentElseBlock) {
                    String str = uploadImageActivity.takePhotoPath;
                    if (str == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    // Decodes the full-size photo from disk; the not-null check stops the branch
                    // if the file cannot be decoded.
                    Bitmap decodeFile = BitmapFactory.decodeFile(str);
                    app.util.AppUtils.checkNotNullExpressionValue(decodeFile, "decodeFile(...)");
                    // Only this case runs prepareBitmap before compressing; kinds 16 and the
                    // default compress the decoded bitmap directly.
                    Bitmap preparedBitmap = uploadImageActivity.prepareBitmap(decodeFile);
                    app.util.AppUtils.checkNotNull(preparedBitmap);
                    // compressImage returns a Pair whose second element is the compressed Bitmap
                    // used below. These steps sit outside the try, so their failures are not
                    // caught by the fallback.
                    kotlin.Pair compressed = UploadImageActivity.compressImage(uploadImageActivity, preparedBitmap, uploadImageActivity.compressQuality);
                    // Preferred path: crop the saved compressed copy. If saving or launching
                    // throws, the catch retries with the original uncompressed file instead.
                    try {
                        Uri savedUri = uploadImageActivity.saveCompressedImage((Bitmap) compressed.getSecond());
                        // Cropper options: auto zoom and visible guidelines; validate() is run
                        // before the options are parcelled.
                        CropImageOptions options = new CropImageOptions();
                        options.autoZoomEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.validate();
                        options.validate();
                        // Explicit intent to CropImageActivity with the source Uri and options
                        // packed in a nested Bundle under CROP_IMAGE_EXTRA_BUNDLE; these key
                        // strings must match what the cropper reads.
                        Intent intent = new Intent();
                        intent.setClass(uploadImageActivity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", savedUri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        // Request code 203 is what the activity's onActivityResult must match to
                        // receive the cropped image.
                        uploadImageActivity.startActivityForResult(intent, 203);
                        return;
                    } catch (Exception unused) {
                        String str2 = uploadImageActivity.takePhotoPath;
                        if (str2 == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        // Uri.fromFile gives a file-scheme Uri of the original capture, so the
                        // cropper works on the full uncompressed image here.
                        Uri fromFile = Uri.fromFile(new File(str2));
                        app.util.AppUtils.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                        CropImageOptions options2 = new CropImageOptions();
                        options2.autoZoomEnabled = true;
                        options2.guidelines = CropImageView.Guidelines.ON;
                        options2.validate();
                        options2.validate();
                        Intent intent2 = new Intent();
                        intent2.setClass(uploadImageActivity, CropImageActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                        bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options2);
                        intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                        uploadImageActivity.startActivityForResult(intent2, 203);
                        app.logging.Logger2.debug("Empty Input Stream");
                        return;
                    }
                } else {
                    // Reached when the capture result is false, for example when the user backs
                    // out of the camera.
                    Toast.makeText(uploadImageActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 16: {
                // Capture result for the doubts screen. It also guards against an empty
                // takePhotoPath, which shows the same failure toast as a false result.
                DoubtsFragment doubtsFragment = (DoubtsFragment) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(doubtsFragment, "this$0");
                app.util.AppUtils.checkNotNull(componentElseBlock);
                if (componentElseBlock) {
                    String str3 = doubtsFragment.takePhotoPath;
                    if (str3 == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    // A set but empty path skips decoding and falls through to the toast after
                    // this block.
                    if (str3.length() > 0) {
                        String str4 = doubtsFragment.takePhotoPath;
                        if (str4 == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        Bitmap decodeFile = BitmapFactory.decodeFile(str4);
                        app.util.AppUtils.checkNotNullExpressionValue(decodeFile, "decodeFile(...)");
                        // Compresses at the fragment's compressQuality; the Pair's second element
                        // is the bitmap saved below.
                        kotlin.Pair compressed = DoubtsFragment.compressImage(doubtsFragment, decodeFile, doubtsFragment.compressQuality);
                        try {
                            Uri savedUri = doubtsFragment.saveCompressedImage((Bitmap) compressed.getSecond());
                            CropImageOptions options3 = new CropImageOptions();
                            options3.autoZoomEnabled = true;
                            options3.guidelines = CropImageView.Guidelines.ON;
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when the result arrives.
                            FragmentActivity requireActivity = doubtsFragment.requireActivity();
                            options3.validate();
                            Intent intent3 = new Intent();
                            intent3.setClass(requireActivity, CropImageActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_SOURCE", savedUri);
                            bundle3.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options3);
                            intent3.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle3);
                            // Started from the fragment, so the cropped result with request code
                            // 203 comes back to the fragment's onActivityResult rather than the
                            // activity's.
                            doubtsFragment.startActivityForResult(intent3, 203);
                            return;
                        } catch (Exception unused2) {
                            String str5 = doubtsFragment.takePhotoPath;
                            if (str5 == null) {
                                app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                                throw null;
                            }
                            Uri fromFile2 = Uri.fromFile(new File(str5));
                            app.util.AppUtils.checkNotNullExpressionValue(fromFile2, "fromFile(this)");
                            CropImageOptions options4 = new CropImageOptions();
                            options4.autoZoomEnabled = true;
                            options4.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity requireActivity2 = doubtsFragment.requireActivity();
                            options4.validate();
                            Intent intent4 = new Intent();
                            intent4.setClass(requireActivity2, CropImageActivity.class);
                            Bundle bundle4 = new Bundle();
                            bundle4.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile2);
                            bundle4.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options4);
                            intent4.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle4);
                            doubtsFragment.startActivityForResult(intent4, 203);
                            app.logging.Logger2.debug("Empty Input Stream");
                            return;
                        }
                    }
                    // Reached only when takePhotoPath is set but empty.
                    Toast.makeText(doubtsFragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached when the capture result is false.
                Toast.makeText(doubtsFragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
            }
            case 18: {
                // Permission result on checkout. On a grant it builds a dynamic link from
                // pendingDynamicLink; with no pending link nothing happens.
                CheckoutFragment checkoutFragment = (CheckoutFragment) target;
                Boolean componentElseBlock = (Boolean) o;
                Objects.requireNonNull(checkoutFragment);
                if (componentElseBlock) {
                    DynamicLinkModel dynamicLinkModel = checkoutFragment.pendingDynamicLink;
                    if (dynamicLinkModel != null) {
                        // Uses the fragment's stored context field and its dynamicLinksViewModel;
                        // the pending link is not cleared here, so a later grant would generate it
                        // again.
                        checkoutFragment.dynamicLinksViewModel.generateDynamicLink(checkoutFragment.context, dynamicLinkModel);
                        return;
                    }
                    return;
                }
                // Denial shows the storage-permission message from string resources.
                Toast.makeText(checkoutFragment.getContext(), app.helper.AppHelper.getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                return;
            }
            case 20: {
                // Camera permission for doubt comments: only a denial gives feedback; a grant does
                // nothing in this branch.
                DoubtCommentsFragment doubtCommentsFragment = (DoubtCommentsFragment) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(doubtCommentsFragment, "this$0");
                if (!componentElseBlock) {
                    Toast.makeText(doubtCommentsFragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 21: {
                // Result of an activity started for an audio file. A null Intent ends silently; an
                // Intent with no data Uri shows a toast.
                AudioUploadFragment audioUploadFragment = (AudioUploadFragment) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                app.util.AppUtils.checkNotNullParameter(audioUploadFragment, "this$0");
                Intent data = result.getData();
                if (data != null) {
                    Uri data2 = data.getData();
                    if (data2 != null) {
                        Context context = audioUploadFragment.context;
                        app.util.AppUtils.checkNotNullExpressionValue(context, "context");
                        // Asks the content resolver for only the _size column of the chosen Uri
                        // and reads it from the first row as a string.
                        String[] strArr = {"_size"};
                        Cursor cursor = null;
                        String count;
                        try {
                            cursor = context.getContentResolver().query(data2, strArr, null, null, null);
                            app.util.AppUtils.checkNotNull(cursor);
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_size");
                            cursor.moveToFirst();
                            count = cursor.getString(columnIndexOrThrow);
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        cursor.close();
                        // The size string is parsed as an int byte count; a value that is not a
                        // decimal integer makes parseInt throw.
                        int parseInt = Integer.parseInt(count);
                        // Logs the size in whole kilobytes by integer division, for example
                        // 3000000 bytes gives 2929.
                        app.logging.Logger2.debug("%s KB", new StringBuilder("Size : ").append(parseInt / 1024).toString());
                        // 5242880 is 5 × 1024 × 1024 bytes. A file of exactly that size is
                        // accepted; 6000000 bytes is rejected and the earlier selection stays
                        // unchanged.
                        if (parseInt > 5242880) {
                            Toast.makeText(audioUploadFragment.requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AudioUploadFragment.AudioBinding binding = audioUploadFragment.binding;
                        if (binding == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Reveals the selected-file row before filling in its name.
                        binding.selectedFileLayout.setVisibility(View.VISIBLE);
                        AudioUploadFragment.AudioBinding binding2 = audioUploadFragment.binding;
                        if (binding2 == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = binding2.fileNameText;
                        Context context2 = audioUploadFragment.context;
                        app.util.AppUtils.checkNotNullExpressionValue(context2, "context");
                        // Second query with a null projection (all columns) to read _display_name;
                        // if the resolver returns null, the label is set to null.
                        Cursor query2 = context2.getContentResolver().query(data2, null, null, null, null);
                        if (query2 != null) {
                            query2.moveToFirst();
                        }
                        String string = query2 != null ? query2.getString(query2.getColumnIndex("_display_name")) : null;
                        if (query2 != null) {
                            query2.close();
                        }
                        textView.setText(string);
                        // Stored last, only after the size check passed and the name was shown, so
                        // the upload later reads a Uri that met the 5 MB limit.
                        audioUploadFragment.selectedAudioUri = data2;
                        return;
                    } else {
                        Toast.makeText(audioUploadFragment.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                // Default branch: capture result for the photo upload screen. A false result and
                // an empty path both end at the toast after the if-block.
                PhotoUploadFragment photoCaptureFragment = (PhotoUploadFragment) target;
                Boolean componentElseBlock = (Boolean) o;
                app.util.AppUtils.checkNotNullParameter(photoCaptureFragment, "this$0");
                app.util.AppUtils.checkNotNull(componentElseBlock);
                if (componentElseBlock) {
                    String str6 = photoCaptureFragment.takePhotoPath;
                    if (str6 == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    // An empty path skips decoding and falls through to the failure toast.
                    if (str6.length() > 0) {
                        StringBuilder builder = new StringBuilder("Take Photo - ");
                        String str7 = photoCaptureFragment.takePhotoPath;
                        if (str7 == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        // Logs the capture path before decoding it.
                        app.logging.Logger2.debug(builder.append(str7).toString());
                        String str8 = photoCaptureFragment.takePhotoPath;
                        if (str8 == null) {
                            app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        Bitmap decodeFile = BitmapFactory.decodeFile(str8);
                        app.util.AppUtils.checkNotNullExpressionValue(decodeFile, "decodeFile(...)");
                        // Compresses at the fragment's quality setting; the Pair's second element
                        // is what gets saved for cropping.
                        kotlin.Pair compressed = PhotoUploadFragment.compressBitmap(photoCaptureFragment, decodeFile, photoCaptureFragment.quality);
                        // Try the compressed copy first; on failure the catch crops the original
                        // file instead.
                        try {
                            Uri saveCompressedImage = photoCaptureFragment.saveCompressedImage((Bitmap) compressed.getSecond());
                            CropImageOptions options5 = new CropImageOptions();
                            options5.autoZoomEnabled = true;
                            options5.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity requireActivity3 = photoCaptureFragment.requireActivity();
                            options5.validate();
                            Intent intent5 = new Intent();
                            intent5.setClass(requireActivity3, CropImageActivity.class);
                            Bundle bundle5 = new Bundle();
                            bundle5.putParcelable("CROP_IMAGE_EXTRA_SOURCE", saveCompressedImage);
                            bundle5.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options5);
                            intent5.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle5);
                            // Launched from the fragment with request code 203, so the crop result
                            // returns to this fragment.
                            photoCaptureFragment.startActivityForResult(intent5, 203);
                            return;
                        } catch (Exception unused3) {
                            String str9 = photoCaptureFragment.takePhotoPath;
                            if (str9 == null) {
                                app.util.AppUtils.throwUninitializedPropertyAccessException("takePhotoPath");
                                throw null;
                            }
                            Uri fromFile3 = Uri.fromFile(new File(str9));
                            app.util.AppUtils.checkNotNullExpressionValue(fromFile3, "fromFile(this)");
                            CropImageOptions options6 = new CropImageOptions();
                            options6.autoZoomEnabled = true;
                            options6.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity requireActivity4 = photoCaptureFragment.requireActivity();
                            options6.validate();
                            Intent intent6 = new Intent();
                            intent6.setClass(requireActivity4, CropImageActivity.class);
                            Bundle bundle6 = new Bundle();
                            bundle6.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile3);
                            bundle6.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options6);
                            intent6.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle6);
                            photoCaptureFragment.startActivityForResult(intent6, 203);
                            app.logging.Logger2.debug("Empty Input Stream");
                            return;
                        }
                    }
                }
                // Shared failure toast for a false capture result or an empty path.
                Toast.makeText(photoCaptureFragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Runs once the PDF viewer finishes loading. It hides the three loading views and then sets
     * button visibility from pdfType and pdfLink; "1".equals also treats a null pdfType as no
     * match.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
        ((PdfViewerActivity) pdfViewerActivity).binding.loadingLayout.setVisibility(View.GONE);
        ((PdfViewerActivity) pdfViewerActivity).binding.loadingText.setVisibility(View.GONE);
        ((ProgressBar) ((PdfViewerActivity) pdfViewerActivity).binding.progressBar).setVisibility(View.GONE);
        // actionButton is shown only for pdfType "1" or "0" while hidePdfButton() is false; for
        // example pdfType "2" always hides it.
        if ("1".equals(((PdfViewerActivity) pdfViewerActivity).pdfType) || "0".equals(((PdfViewerActivity) pdfViewerActivity).pdfType)) {
            if (app.util.AppUtils.hidePdfButton()) {
                ((FloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.actionButton).setVisibility(View.GONE);
            } else {
                ((FloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.actionButton).setVisibility(View.VISIBLE);
            }
        } else {
            ((FloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.actionButton).setVisibility(View.GONE);
        }
        ((ExtendedFloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.extendedButton).setVisibility(View.VISIBLE);
        // secondaryButton is shown for pdfType "3", or for pdfType "1" with an empty pdfLink. For
        // example, type "1" with link "" shows it, type "1" with a link hides it, and type "0"
        // hides it.
        if (("1".equals(((PdfViewerActivity) pdfViewerActivity).pdfType) && app.helper.AppHelper.isNullOrEmpty(((PdfViewerActivity) pdfViewerActivity).pdfLink)) || "3".equals(((PdfViewerActivity) pdfViewerActivity).pdfType)) {
            ((FloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.secondaryButton).setVisibility(View.VISIBLE);
        } else {
            ((FloatingActionButton) ((PdfViewerActivity) pdfViewerActivity).binding.secondaryButton).setVisibility(View.GONE);
        }
    }

    /**
     * Image loader for the chat views on the broadcast screen. It ignores kind and always casts
     * target to BroadcastActivity.
     */
    @Override
    public void loadImage(ImageView imageView, String str) {
        BroadcastActivity broadcastActivity = (BroadcastActivity) target;
        app.util.AppUtils.checkNotNullParameter(broadcastActivity, "this$0");
        app.util.AppUtils.checkNotNullParameter(imageView, "imageView");
        // A null or empty URL returns without touching the ImageView, so it keeps whatever it
        // showed before.
        if (app.helper.AppHelper.isNullOrEmpty(str)) {
            return;
        }
        // Glide loads the image asynchronously and binds the request to the activity's lifecycle.
        com.bumptech.glide.Glide.with(broadcastActivity).load(str).into(imageView);
    }

    /**
     * Pull-to-refresh handler. Each branch asks its screen or view model to reload and returns at
     * once, without waiting for data.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 6: {
                FreeCourseTopicActivity freeCourseTopicActivity = (FreeCourseTopicActivity) target;
                freeCourseTopicActivity.loadTopics();
                return;
            }
            case 7: {
                PaidCourseRecordActivity recordActivity = (PaidCourseRecordActivity) target;
                // Reloads recorded content for the saved course, subject, topic and concept ids,
                // passing the activity as the last argument.
                recordActivity.courseViewModel.getAllRecorded(recordActivity.courseId, recordActivity.subjectId, recordActivity.topicId, recordActivity.conceptId, recordActivity);
                return;
            }
            case 11: {
                TestSectionActivity testSectionActivity = (TestSectionActivity) target;
                testSectionActivity.testViewModel.fetchTestSection(testSectionActivity);
                return;
            }
            case 13: {
                AllCourseFragment allCourseFragment = (AllCourseFragment) target;
                allCourseFragment.courseViewModel5.fetchAllCourses(allCourseFragment);
                return;
            }
            case 14: {
                TeacherCourseFragment teacherCourseFragment = (TeacherCourseFragment) target;
                // With teacherId set and no courseParam, it fetches by teacher. With teacherId set
                // and a non-empty courseParam, it fetches by that param. An empty param or a null
                // teacherId does nothing.
                if (teacherCourseFragment.teacherId != null && teacherCourseFragment.courseParam == null) {
                    teacherCourseFragment.courseViewModel.fetchAllCoursesByTeacherId(teacherCourseFragment, teacherCourseFragment.teacherId);
                    return;
                } else if (teacherCourseFragment.teacherId != null) {
                    String str = teacherCourseFragment.courseParam;
                    if (str != null && !str.isEmpty()) {
                        teacherCourseFragment.courseViewModel.fetchAllCoursesByParam(teacherCourseFragment, teacherCourseFragment.courseParam);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                CategoryCourseFragment categoryCourseFragment = (CategoryCourseFragment) target;
                // getCategoryCourses returns its result directly, and that result is handed
                // straight to showCourses.
                categoryCourseFragment.showCourses(categoryCourseFragment.courseViewModel.getCategoryCourses(categoryCourseFragment.categoryId));
                return;
            }
            case 17: {
                UpSellCheckChangeListener upSellCheckChangeListener = (UpSellCheckChangeListener) target;
                upSellCheckChangeListener.testSeriesViewModel.fetchAllTestSeries(upSellCheckChangeListener.testSeriesListener);
                return;
            }
            case 19: {
                DailyCaFragment dailyCaFragment = (DailyCaFragment) target;
                dailyCaFragment.fetchDailyData();
                return;
            }
            case 22: {
                FeedFragment feedFragment = (FeedFragment) target;
                FeedAdapter feedAdapter = feedFragment.feedAdapter;
                // Empties the list and redraws before the request, so old items are not shown
                // while new ones load.
                feedAdapter.items.clear();
                feedAdapter.notifyDataSetChanged();
                // An empty categoryId becomes "-1", and the emptiness check itself is passed as
                // the third argument.
                feedFragment.feedViewModel.getFeed(app.helper.AppHelper.isNullOrEmpty(feedFragment.categoryId) ? "-1" : feedFragment.categoryId, feedFragment, app.helper.AppHelper.isNullOrEmpty(feedFragment.categoryId), 0, feedFragment.feedType);
                return;
            }
            case 23: {
                FolderCourseFragment folderCourseFragment = (FolderCourseFragment) target;
                app.util.AppUtils.checkNotNullParameter(folderCourseFragment, "this$0");
                // Reset to page 0 before clearing, so getFolderCourses below reloads from the
                // first page.
                folderCourseFragment.page = 0;
                // Clears whichever adapter matches the current UI mode; each must already be set
                // up, or the branch stops at the uninitialized-property check.
                if (app.util.AppUtils.isNewUiEnabled()) {
                    CourseAdapter courseAdapter = folderCourseFragment.newUICourseAdapter;
                    if (courseAdapter == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("newUICourseAdapter");
                        throw null;
                    }
                    courseAdapter.courses.clear();
                    courseAdapter.notifyDataSetChanged();
                } else {
                    CourseAdapter3 courseAdapter3 = folderCourseFragment.courseAdapter;
                    if (courseAdapter3 == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("courseAdapter");
                        throw null;
                    }
                    courseAdapter3.courses.clear();
                    courseAdapter3.notifyDataSetChanged();
                }
                FolderCourseViewModel folderCourseViewModel = folderCourseFragment.folderCourseViewModel;
                if (folderCourseViewModel != null) {
                    folderCourseViewModel.getFolderCourses(folderCourseFragment, folderCourseFragment.page);
                    return;
                } else {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
            }
            case 24: {
                CourseDiffCallback courseDiffCallback = (CourseDiffCallback) target;
                courseDiffCallback.testSeriesViewModel.fetchFreeTestSeries(courseDiffCallback.testSeriesListener);
                return;
            }
            case 25: {
                ((GoogleDriveCategoryListFragment) target).courseViewModel.getAllGDCourses(true);
                return;
            }
            case 27: {
                LiveVideoPresenter liveVideoPresenter = (LiveVideoPresenter) target;
                // Reloads the current live list with the getter chosen by isNewCourse, then
                // previous videos unless hidePreviousLiveVideos() is set.
                if (liveVideoPresenter.isNewCourse) {
                    liveVideoPresenter.liveViewModel.getNewCourseLive(liveVideoPresenter.courseId, liveVideoPresenter);
                } else {
                    liveVideoPresenter.liveViewModel.getLiveUpcomingClass(liveVideoPresenter.courseId, liveVideoPresenter);
                }
                if (!app.util.AppUtils.hidePreviousLiveVideos()) {
                    liveVideoPresenter.liveViewModel.getPreviousLiveVideos(liveVideoPresenter.courseId, liveVideoPresenter.isNewCourse, liveVideoPresenter);
                    return;
                }
                return;
            }
            case 28: {
                MonthlyFragment monthlyFragment = (MonthlyFragment) target;
                monthlyFragment.loadData();
                return;
            }
            // Any other kind is treated as MyCourseFragment and retries its load.
            default: {
                MyCourseFragment myCourseFragment = (MyCourseFragment) target;
                myCourseFragment.onRetry();
                return;
            }
        }
    }

    /**
     * Spinner selection handler. id is the selected position, and each branch turns it into a
     * quality choice for its player.
     */
    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int id, long rowId, Object item) {
        switch (kind) {
            case 5: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) target;
                // Maps the position to a quality through the activity's getQuality, then applies
                // it.
                exoLiveActivity.changeQuality(exoLiveActivity.getQuality(id));
                return;
            }
            default: {
                StreamingActivity streamingActivity = (StreamingActivity) target;
                String type = (String) item;
                // Reads the label at the selected position from qualityList: "Low Quality" plays
                // lowQualityUrl, and any other label plays highQualityUrl. A position outside the
                // list throws IndexOutOfBoundsException.
                if (((String) streamingActivity.qualityList.get(id)).equals("Low Quality")) {
                    streamingActivity.playVideo(streamingActivity.lowQualityUrl, true);
                } else {
                    streamingActivity.playVideo(streamingActivity.highQualityUrl, true);
                }
                return;
            }
        }
    }
}
