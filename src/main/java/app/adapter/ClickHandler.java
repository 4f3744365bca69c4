/*
 * Serves as one View.OnClickListener for many lists, dialogs and fragments. Each instance carries
 * an integer action, a target and a data item, and onClick switches on action to cast both to the
 * types that branch expects. The target is usually the adapter, fragment, binding or dialog that
 * owns the click. Most branches either open a viewer activity through an Intent built from the
 * item's fields, or forward the item to the owner's listener or view model. The camera branches
 * dismiss a dialog and then either request permission or start a capture into a FileProvider file.
 * The coupon branches validate the payment dialog's text before asking the PaymentViewModel for a
 * discount. Nothing is kept between clicks beyond the three final fields.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.jee.one.R;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import app.binding.PaymentsDialogBinding;
import app.binding.VideoDoubtItemBinding;
import com.stfalcon.chatkit.commons.models.IMessage;
import app.common.Checks;
import app.home.CourseDetailFragment2;
import app.home.DoubtCaptureFragment;
import app.home.DoubtCommentsFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FolderCourseDetailFragment;
import app.home.FolderCourseFragment;
import app.home.PopUpFragment;
import app.home.QuizFragment;
import app.home.TestSubjectiveResultFragment;
import app.home.TestTitleFragment;
import app.util.AppUtils;

// Shared click listener; action selects which handler runs for target and data.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 21 have their own handlers, and every other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * The owner of the click, whose expected class depends on action; a mismatch fails with
     * ClassCastException at the cast in onClick.
     */
    public final Object target;
    /**
     * Usually the item the click refers to, but not always: in actions 13 and 14 data holds the
     * fragment, in 17 it holds a Dialog, and in 19 target holds the model while data holds the
     * fragment.
     */
    public final Object data;

    /**
     * The clicked view is not read; each branch works only from target and data, so every bound
     * item needs its own instance.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                QuickLinkAdapter adapter = (QuickLinkAdapter) target;
                // The adapter's listener must be a QuickLinksActivity here; any other listener
                // fails the cast before openQuickLink is reached.
                QuickLinkDataModel item = (QuickLinkDataModel) data;
                ((QuickLinksActivity) adapter.listener).openQuickLink(item);
                break;
            }
            case 1: {
                TestPdfListAdapter adapter = (TestPdfListAdapter) target;
                TestPdfModel item = (TestPdfModel) data;
                Objects.requireNonNull(adapter);
                // Opens the PDF viewer with three extras taken from the test PDF: title, save_flag
                // and url.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("save_flag", item.getSaveFlag());
                intent.putExtra("url", item.getPdfUrl());
                adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                StudyMaterialAdapter adapter = (StudyMaterialAdapter) target;
                StudyModel item = (StudyModel) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$uploadCurrent");
                Context context = adapter.context;
                // Uses the same viewer extras as action 1, but the URL comes from the study
                // model's getPdfLink.
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("url", item.getPdfLink());
                intent.putExtra("save_flag", item.getSaveFlag());
                adapter.context.startActivity(intent);
                break;
            }
            case 3: {
                StudyCategoryAdapter adapter = (StudyCategoryAdapter) target;
                StudyMaterialUniqueCategoryData item = (StudyMaterialUniqueCategoryData) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$single");
                // Only forwards the category; what opening it means is decided inside the adapter.
                adapter.openCategory(item);
                break;
            }
            case 4: {
                TestPdfAdapter adapter = (TestPdfAdapter) target;
                TestPdfModel item = (TestPdfModel) data;
                Objects.requireNonNull(adapter);
                // Only items whose free flag is exactly "0" are gated, so any other value, null
                // included, skips the purchase check. A gated item with userFlag null or "0" shows
                // a toast and returns before any viewer opens. For example, freeFlag "0" with
                // userFlag "1" proceeds.
                if ("0".equals(item.getFreeFlag())) {
                    String purchaseFlag = adapter.userFlag;
                    if ((purchaseFlag == null) || "0".equals(purchaseFlag)) {
                        Toast.makeText(adapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // OMR items are routed by attempt state instead of opening the viewer. The match
                // ignores case, so "OMR" and "omr" both take this path, while a null or empty type
                // falls to the plain viewer.
                if (!AppUtils.isNullOrEmpty(item.getType()) && item.getType().equalsIgnoreCase("omr")) {
                    // If the test is attempted and completed, the status is set to ENDED and
                    // onTestClicked follows. If it is attempted but not completed, the status is
                    // set to RESUME and onViewPdf follows. If it is not attempted, onPdfToggled is
                    // called with false. In both attempted cases the status is set before the
                    // follow-up call.
                    if (adapter.listener.isTestAttempted(item) && adapter.listener.getOmrResult(item).getCompleted()) {
                        adapter.listener.onOmrStatus(TestOmrTestStatus.ENDED);
                        adapter.listener.onTestClicked(item);
                    } else if (adapter.listener.isTestAttempted(item)) {
                        adapter.listener.onOmrStatus(TestOmrTestStatus.RESUME);
                        adapter.listener.onViewPdf(item);
                    } else {
                        adapter.listener.onPdfToggled(item, false);
                    }
                } else {
                    // Items with no type or a type other than omr open the plain viewer with the
                    // same extras as action 1.
                    Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("save_flag", item.getSaveFlag());
                    intent.putExtra("url", item.getPdfUrl());
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 5: {
                SubjectAdapter adapter = (SubjectAdapter) target;
                TestSeriesSubjectDataModel item = (TestSeriesSubjectDataModel) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                // The selection is handed to the adapter's SubjectSelectionListener; no navigation
                // happens in this branch.
                SubjectAdapter.SubjectSelectionListener listener = adapter.listener;
                Checks.checkNotNull(item);
                listener.onSubjectSelected(item);
                break;
            }
            case 6: {
                TestTitleAdapter adapter = (TestTitleAdapter) target;
                TestTitleModel item = (TestTitleModel) data;
                Objects.requireNonNull(adapter);
                // Plays the test's solutions video: the bundle pairs getTestSolutionsVideo with
                // the test title under the single extra "model".
                Intent intent = new Intent(adapter.context, CustomExoPlayerActivity.class);
                String testSolutionsVideo = item.getTestSolutionsVideo();
                String testTitle = item.getTitle();
                intent.putExtra("model", new CustomExoPlayerBundle(testSolutionsVideo, testTitle));
                adapter.context.startActivity(intent);
                break;
            }
            case 7: {
                TopGainerAdapter adapter = (TopGainerAdapter) target;
                TopGainerX item = (TopGainerX) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$indexes");
                adapter.listener.onTopGainerClick(item);
                break;
            }
            case 8: {
                TrendingNewsAdapter adapter = (TrendingNewsAdapter) target;
                TrendingNew item = (TrendingNew) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$indexes");
                adapter.listener.onNewsClick(item);
                break;
            }
            case 9: {
                MarketingNotificationAdapter adapter = (MarketingNotificationAdapter) target;
                MarketingNotification item = (MarketingNotification) data;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$item");
                adapter.listener.onNotificationSelected(item);
                break;
            }
            case 10: {
                VideoDoubtItemBinding binding = (VideoDoubtItemBinding) target;
                VideoDoubtUserDataModel item = (VideoDoubtUserDataModel) data;
                Checks.checkNotNullParameter(binding, "$this_apply");
                // This branch has no adapter, so the context comes from the bound item's image
                // card view; the photo value is passed under the extra "image".
                Intent intent = new Intent(((CardView) binding.imageCard).getContext(), FullImageViewActivity.class);
                intent.putExtra("image", item.getPhoto());
                ((CardView) binding.imageCard).getContext().startActivity(intent);
                break;
            }
            case 11: {
                YoutubeLiveAdapter adapter = (YoutubeLiveAdapter) target;
                FreeClassModel item = (FreeClassModel) data;
                Objects.requireNonNull(adapter);
                // Opens the free class's PDF link in the viewer, titled with the class title.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", item.getPdf_link());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("save_flag", item.getPdf_link());
                adapter.context.startActivity(intent);
                break;
            }
            case 12: {
                CourseDetailFragment2 fragment = (CourseDetailFragment2) target;
                CourseModel item = (CourseModel) data;
                int flag = CourseDetailFragment2.defaultFlag;
                Context context = fragment.context;
                // Builds a purchase notification typed as PurchaseType.Course from the course's
                // name, id, thumbnail, price, MRP and test series id. It shows the notification,
                // then tells the fragment the course's flag is now false.
                PurchaseNotificationModel notificationModel = new PurchaseNotificationModel(item.getCourseName(), item.getId(), item.getCourseThumbnail(), item.getPrice(), item.getMrp(), item.getTest_series_id(), PurchaseType.Course);
                AppUtils.showPurchaseNotification(context, notificationModel);
                fragment.onFlagUpdated(item.getId(), Boolean.FALSE);
                break;
            }
            case 13: {
                Dialog dialog = (Dialog) target;
                DoubtCommentsFragment fragment = (DoubtCommentsFragment) data;
                int flag = DoubtCommentsFragment.FLAG;
                Checks.checkNotNullParameter(dialog, "$dialog");
                Checks.checkNotNullParameter(fragment, "this$0");
                // The dialog is dismissed first, so it is gone on every path, even when only the
                // permission prompt follows.
                dialog.dismiss();
                // Without camera permission, this click only asks for it and starts no capture.
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = fragment.cameraPermission;
                    if (cameraPermission == null) {
                        // If the helper returns, the throw null after it ends the branch with a
                        // NullPointerException, so launch is never reached with a null launcher.
                        Checks.throwUninitialized("cameraPermission");
                        throw null;
                    }
                    cameraPermission.launch("android.permission.CAMERA");
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(fragment.context.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        // An IOException leaves photoFile null, which skips the capture below with
                        // no message to the user.
                        photoFile = AppUtils.createImageFile(fragment.context);
                    } catch (IOException ignored) {
                        // Without a file the capture is skipped.
                    }
                    if (photoFile != null) {
                        String absolutePath = photoFile.getAbsolutePath();
                        Checks.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        // The authority is the application package name plus ".provider", so a
                        // FileProvider must be declared with exactly that authority or
                        // getUriForFile throws IllegalArgumentException. For example, package a.b
                        // needs authority a.b.provider.
                        Uri photoUri = FileProvider.getUriForFile(fragment.context, fragment.context.getApplicationContext().getPackageName() + ".provider", photoFile);
                        Checks.checkNotNullExpressionValue(photoUri, "getUriForFile(...)");
                        // The uri is stored before the camera is launched, so it is already set
                        // when the capture result arrives.
                        fragment.setImageUri(photoUri);
                        ActivityResultLauncher<Uri> takePicture = fragment.cameraLauncher;
                        if (takePicture == null) {
                            Checks.throwUninitialized("takePicture");
                            throw null;
                        }
                        // The uri handed to the launcher is the same one already stored on the
                        // fragment.
                        takePicture.launch(photoUri);
                    }
                }
                break;
            }
            case 14: {
                Dialog dialog = (Dialog) target;
                DoubtCaptureFragment fragment = (DoubtCaptureFragment) data;
                int flag = DoubtCaptureFragment.FLAG;
                Checks.checkNotNullParameter(dialog, "$dialog");
                Checks.checkNotNullParameter(fragment, "this$0");
                // Follows the same flow as action 13, except that the fragment keeps the file's
                // absolute path in currentPhotoPath rather than its content uri.
                dialog.dismiss();
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = fragment.cameraPermission;
                    if (cameraPermission == null) {
                        Checks.throwUninitialized("cameraPermission");
                        throw null;
                    }
                    cameraPermission.launch("android.permission.CAMERA");
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(fragment.context.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = AppUtils.createImageFile(fragment.context);
                    } catch (IOException ignored) {
                        // Without a file the capture is skipped.
                    }
                    if (photoFile != null) {
                        String absolutePath = photoFile.getAbsolutePath();
                        Checks.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        // The path is set before launching, for the same reason the uri is set
                        // early in action 13.
                        fragment.currentPhotoPath = absolutePath;
                        Uri photoUri = FileProvider.getUriForFile(fragment.context, fragment.context.getApplicationContext().getPackageName() + ".provider", photoFile);
                        Checks.checkNotNullExpressionValue(photoUri, "getUriForFile(...)");
                        ActivityResultLauncher<Uri> takePicture = fragment.takePicture;
                        if (takePicture == null) {
                            Checks.throwUninitialized("takePicture");
                            throw null;
                        }
                        takePicture.launch(photoUri);
                    }
                }
                break;
            }
            case 15: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target;
                CustomOrderModel item = (CustomOrderModel) data;
                int flag = FolderAllCoursesFragment.FLAG;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(item, "$orderModel");
                // The binding is checked before use; if it is unset, the click ends with the
                // uninitialized error and no toast or request.
                PaymentsDialogBinding paymentsDialogBinding = fragment.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Checks.throwUninitialized("paymentsBinding");
                    throw null;
                }
                // Whitespace-only input counts as empty: "  " trims to length 0 and shows the
                // coupon_alert toast without sending any request.
                if (((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                    PaymentsDialogBinding paymentsDialogBinding2 = fragment.paymentsBinding;
                    if (paymentsDialogBinding2 == null) {
                        Checks.throwUninitialized("paymentsBinding");
                        throw null;
                    }
                    // The code is sent untrimmed, so " SAVE10 " reaches the request with its
                    // spaces. The second field is always empty, and the item type and id go as
                    // strings, so 3 and 42 become "3" and "42".
                    String obj = ((EditText) paymentsDialogBinding2.couponTextView).getText().toString();
                    String valueOf = String.valueOf(item.getItemType());
                    String valueOf2 = String.valueOf(item.getItemId());
                    paymentViewModel.discount(fragment, new DiscountRequestModel(obj, "", valueOf, valueOf2));
                }
                break;
            }
            case 16: {
                // Runs the same coupon check and discount request as action 15, but on this
                // fragment's payment binding and view model.
                FolderCourseDetailFragment fragment = (FolderCourseDetailFragment) target;
                CustomOrderModel item = (CustomOrderModel) data;
                int flag = FolderCourseDetailFragment.FLAG;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(item, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = fragment.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Checks.throwUninitialized("paymentsBinding");
                    throw null;
                }
                if (((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                    PaymentsDialogBinding paymentsDialogBinding2 = fragment.paymentsBinding;
                    if (paymentsDialogBinding2 == null) {
                        Checks.throwUninitialized("paymentsBinding");
                        throw null;
                    }
                    String obj = ((EditText) paymentsDialogBinding2.couponTextView).getText().toString();
                    String valueOf = String.valueOf(item.getItemType());
                    String valueOf2 = String.valueOf(item.getItemId());
                    paymentViewModel.discount(fragment, new DiscountRequestModel(obj, "", valueOf, valueOf2));
                }
                break;
            }
            case 17: {
                QuizFragment fragment = (QuizFragment) target;
                Dialog dialog = (Dialog) data;
                int initialIndex = QuizFragment.INITIAL_INDEX;
                Objects.requireNonNull(fragment);
                // The dialog is closed before the quiz is submitted, so it is gone whatever
                // submitQuiz does.
                dialog.dismiss();
                fragment.liveViewModel.submitQuiz();
                break;
            }
            case 18: {
                PopUpFragment fragment = (PopUpFragment) target;
                PopUpModel item = (PopUpModel) data;
                // The popup is dismissed for every type flag, including values with no matching
                // branch.
                fragment.popUpDialog.dismiss();
                // The type flag must hold a decimal integer, or Integer.parseInt throws
                // NumberFormatException, by which point the popup is already closed.
                int flag2 = Integer.parseInt(item.getTypeFlag());
                // Type 1 opens SliderCourseActivity with type, id and url, and type 2 opens
                // SliderTestSeriesActivity with type and id. Type 3 opens YoutubePlayer2Activity
                // with title, url and is_slider true, and type 4 opens CourseActivity with no
                // extras. Any other number only closes the popup. For example, "3" plays
                // item.getUrl() in the YouTube player.
                switch (flag2) {
                    case 1: {
                        Intent sliderCourseIntent = new Intent(fragment.hostActivity, SliderCourseActivity.class);
                        sliderCourseIntent.putExtra("type", item.getTypeFlag());
                        sliderCourseIntent.putExtra("id", item.getId());
                        sliderCourseIntent.putExtra("url", item.getUrl());
                        sliderCourseIntent.putExtra("is_notification", false);
                        fragment.startActivity(sliderCourseIntent);
                        break;
                    }
                    case 2: {
                        Intent intent2 = new Intent(fragment.hostActivity, SliderTestSeriesActivity.class);
                        intent2.putExtra("type", item.getTypeFlag());
                        intent2.putExtra("id", item.getId());
                        intent2.putExtra("is_notification", false);
                        fragment.startActivity(intent2);
                        break;
                    }
                    case 3: {
                        Intent intent3 = new Intent(fragment.hostActivity, YoutubePlayer2Activity.class);
                        intent3.putExtra("title", item.getTitle());
                        intent3.putExtra("url", item.getUrl());
                        intent3.putExtra("is_notification", false);
                        intent3.putExtra("is_slider", true);
                        fragment.startActivity(intent3);
                        break;
                    }
                    case 4: {
                        fragment.startActivity(new Intent(fragment.hostActivity, CourseActivity.class));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 19: {
                // In this action the roles are reversed: target is the test model and data is the
                // fragment.
                TestTitleModel item = (TestTitleModel) target;
                TestTitleFragment fragment = (TestTitleFragment) data;
                int n1 = TestTitleFragment.FLAG;
                Checks.checkNotNullParameter(item, "$testTitleModel");
                Checks.checkNotNullParameter(fragment, "this$0");
                // Results are fetched only when showResult is exactly "1"; any other value shows
                // the show_result_error toast instead.
                if (Checks.areEqual("1", item.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                    if (testSeriesViewModel == null) {
                        Checks.throwUninitialized("testSeriesViewModel");
                        throw null;
                    }
                    testSeriesViewModel.getTestAttempt(fragment, item);
                } else {
                    Context context2 = fragment.context;
                    Toast.makeText(context2, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 20: {
                // Runs the same coupon check and discount request as action 15, for
                // FolderCourseFragment.
                FolderCourseFragment fragment = (FolderCourseFragment) target;
                CustomOrderModel item = (CustomOrderModel) data;
                int flag = FolderCourseFragment.DEFAULT_FLAG5;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(item, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = fragment.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Checks.throwUninitialized("paymentsBinding");
                    throw null;
                }
                if (((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                    PaymentsDialogBinding paymentsDialogBinding2 = fragment.paymentsBinding;
                    if (paymentsDialogBinding2 == null) {
                        Checks.throwUninitialized("paymentsBinding");
                        throw null;
                    }
                    String obj = ((EditText) paymentsDialogBinding2.couponTextView).getText().toString();
                    String valueOf = String.valueOf(item.getItemType());
                    String valueOf2 = String.valueOf(item.getItemId());
                    paymentViewModel.discount(fragment, new DiscountRequestModel(obj, "", valueOf, valueOf2));
                }
                break;
            }
            case 21: {
                TestSubjectiveResultFragment fragment = (TestSubjectiveResultFragment) target;
                TestSubjectiveResultModel item = (TestSubjectiveResultModel) data;
                int n2 = TestSubjectiveResultFragment.FLAG;
                Objects.requireNonNull(fragment);
                Context context = fragment.subjectiveActivity;
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("url", item.getResponsePdfLink());
                // The title comes from the view model's selected subjective test rather than the
                // result item, and save_flag is always "1" for response PDFs.
                intent.putExtra("title", fragment.viewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                fragment.subjectiveActivity.startActivity(intent);
                break;
            }
            default: {
                // Any action outside 0 to 21 lands here, so target and data must then be a
                // MessagesListAdapter and its Wrapper, or the casts throw ClassCastException.
                MessagesListAdapter adapter = (MessagesListAdapter) target;
                MessagesListAdapter.Wrapper<?> messageHolder = (MessagesListAdapter.Wrapper<?>) data;
                Objects.requireNonNull(adapter);
                IMessage message = (IMessage) messageHolder.item;
                break;
            }
        }
    }

    /**
     * The argument order is target, data, action, which differs from the field order.
     */
    public ClickHandler(Object target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }
}
