/*
 * Routes one click to one of many behaviours, chosen by an integer action code fixed at
 * construction. Two untyped slots, target and argument, carry the objects each behaviour needs,
 * and their runtime types depend on the code. Each case casts both slots, then does one of these:
 * dismisses a dialog, checks input, starts an activity, starts a payment or coupon request on a
 * host activity, or hands the clicked item to an adapter's listener. The listener keeps no mutable
 * state of its own, so everything it changes lives in the activities, adapters and dialogs reached
 * through the slots. A code paired with slots of the wrong types fails only at click time, with a
 * ClassCastException.
 */
package com.amplifyframework.devmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TileType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;

import androidx.appcompat.app.AppCompatDialog;

import app.listeners.ApplyCouponListener;
import app.listeners.CouponFragment;
import app.listeners.CouponSubmitListener;
import app.listeners.DiscountClickListener;
import app.listeners.MainActivityClickListener;
import app.listeners.PaymentConfirmListener;
import app.listeners.TeacherApplyCouponListener;
import app.listeners.TeacherCouponSubmitListener;
import app.listeners.TeacherPaymentListener;

import h2.ChatAdapter;

import app.adapter.AudioAdapter;
import app.adapter.BookAdapter;
import app.adapter.CardAdapter;
import app.adapter.ChatRoomAdapter;
import app.adapter.ComboAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter4;
import app.adapter.DoubtCommentHolder;
import app.adapter.DoubtListHolder;
import app.adapter.ExamCategoryAdapter;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.QualityAdapter2;
import app.adapter.TestSeriesAdapter2;

import app.binding.PaymentsDialogBinding;

import m2.ClickHandler;

import app.home.HomeFragment;
import app.home.HomeState;

import app.logging.Logger2;

import text.StringUtils2;

import payment.PaymentOption;

import java.util.Objects;

/**
 * One instance is built per clickable view, and its behaviour depends entirely on the action code.
 * A fresh instance is needed whenever the objects in the slots change.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Codes 1 through 28 have their own branches, and any other value
     * (0, negatives, 29 and above) falls to the default branch, which expects a quality adapter
     * and a quality model.
     */
    public final int action;
    /**
     * Usually the host activity or adapter that owns the behaviour. In cases 10, 15, 17, 22 and 25
     * it holds the dialog, the slider model, the holder object or the course instead, so its role
     * must be read per case.
     */
    public final Object target;
    /**
     * Usually the clicked item model or an input field. In cases 10 and 25 it holds the activity
     * or adapter, the reverse of the usual layout.
     */
    public final Object argument;

    /**
     * Parameters arrive as target, argument, action, which differs from the field order. Call
     * sites must pass the action code last.
     */
    public ActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The clicked view is never read. Every input comes from the three fields, so the same
     * listener gives the same result on whichever view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        // Each case casts target and argument before any null check. A mismatched pairing
        // therefore throws ClassCastException before any dialog is touched.
        switch (action) {
            case 1: {
                BookOrderDetailActivity activity = (BookOrderDetailActivity) target;
                BottomSheetDialog paymentDialog = (BottomSheetDialog) argument;
                int requestCode = BookOrderDetailActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(paymentDialog, "$paymentDialog");
                app.util.AppUtils.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            }
            case 2: {
                BookOrderDetailActivity activity = (BookOrderDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) argument;
                int requestCode = BookOrderDetailActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(orderModel, "$orderModel");
                // The binding is checked before the coupon text is read. A null binding raises the
                // uninitialized-property error instead of a NullPointerException.
                app.binding.PaymentsBinding binding = activity.paymentsBinding;
                if (binding == null) {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // Whitespace-only input counts as empty. For example, "   " trims to length 0 and
                // shows the coupon alert toast, so no discount request is sent.
                if (((EditText) binding.couponInput).getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    // The binding field is read and null-checked a second time before the raw
                    // coupon text is taken.
                    app.binding.PaymentsBinding couponBinding = activity.paymentsBinding;
                    if (couponBinding == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The untrimmed text is sent. " SAVE10 " passes the check above as "SAVE10"
                    // but goes out with its spaces.
                    String couponCode = ((EditText) couponBinding.couponInput).getText().toString();
                    String itemType = String.valueOf(orderModel.getItemType());
                    String itemId = String.valueOf(orderModel.getItemId());
                    // Item type and id are turned into strings with String.valueOf. The second
                    // request field is always the empty string on this path.
                    paymentViewModel.discount(activity, new DiscountRequestModel(couponCode, "", itemType, itemId));
                }
                break;
            }
            case 3: {
                // Unlike its neighbours, this case runs no parameter null checks. A null
                // upsellDialog or course fails with a plain NullPointerException.
                CourseActivity activity = (CourseActivity) target;
                CourseModel course = (CourseModel) argument;
                // The upsell dialog is dismissed only if showing, so a click that arrives after it
                // has closed still continues to the purchase.
                if (activity.upsellDialog.isShowing()) {
                    activity.upsellDialog.dismiss();
                }
                // The current upsell selection is written as JSON under COURSE_UPSELL_ITEMS before
                // startPurchase runs. apply() writes asynchronously, but the in-memory preferences
                // already hold the new value.
                activity.sharedpreferences.edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                // The course id must be a decimal integer string. A value such as "12a" throws
                // NumberFormatException, and no purchase starts.
                int courseId = Integer.parseInt(course.getId());
                int key = PurchaseType.Course.getKey();
                String courseName = course.getCourseName();
                // Both the upsell price and the price without GST are worked out from the course
                // together with the current upsellItems list. They therefore reflect the same
                // selection that was just saved.
                String upsellPrice = app.util.AppUtils.getUpsellPrice(course, activity.upsellItems);
                String priceKicker = course.getPriceKicker();
                String priceWithoutGst = app.util.AppUtils.getPriceWithoutGstWithUpsell(course, activity.upsellItems);
                String courseThumbnail = course.getCourseThumbnail();
                // The activity is passed both as the receiver and as an argument, with the two int
                // arguments fixed at 0.
                activity.startPurchase(courseId, key, courseName, upsellPrice, activity, 0, 0,
                        new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                break;
            }
            case 4: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) argument;
                int requestCode = FolderCourseDetailActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(orderModel, "$orderModel");
                // The payment dialog must already exist. It is dismissed before the payment helper
                // starts, so the sheet is gone when the payment flow opens.
                AppCompatDialog paymentDialog = activity.paymentDialog;
                if (paymentDialog != null) {
                    paymentDialog.dismiss();
                    // The same order model that built the sheet is handed on unchanged, so item
                    // type and id come from it and not from the views.
                    activity.paymentHelper.initiatePayment(activity, orderModel);
                } else {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                break;
            }
            case 5: {
                FolderLevelCoursesActivity activity = (FolderLevelCoursesActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) argument;
                int requestCode = FolderLevelCoursesActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(orderModel, "$orderModel");
                // Same flow as the folder course detail case: a null dialog raises the
                // uninitialized-property error, and otherwise the dialog is dismissed and then the
                // payment starts.
                AppCompatDialog paymentDialog = activity.paymentDialog;
                if (paymentDialog != null) {
                    paymentDialog.dismiss();
                    activity.paymentHelper.initiatePayment(activity, orderModel);
                } else {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                break;
            }
            case 6: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) argument;
                int requestCode = FolderNewCourseDetailActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(orderModel, "$orderModel");
                // Mirrors the coupon check of case 2, but reads the couponTextView of the dialog
                // binding and not the couponInput of the activity binding.
                PaymentsDialogBinding binding = activity.paymentsBinding;
                if (binding == null) {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // Whitespace-only text fails the check and shows the coupon alert, and no discount
                // call is made.
                if (((EditText) binding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    PaymentsDialogBinding couponBinding = activity.paymentsBinding;
                    if (couponBinding == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The coupon code is taken untrimmed, as in case 2.
                    String couponCode = ((EditText) couponBinding.couponTextView).getText().toString();
                    String itemType = String.valueOf(orderModel.getItemType());
                    String itemId = String.valueOf(orderModel.getItemId());
                    paymentViewModel.discount(activity, new DiscountRequestModel(couponCode, "", itemType, itemId));
                }
                break;
            }
            case 7: {
                GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) target;
                EditText phoneText = (EditText) argument;
                int requestCode = GoogleDriveCourseActivity.REQUEST_CODE;
                // Only the activity is null-checked. A null phoneText fails on the first getText
                // call.
                Objects.requireNonNull(activity);
                // The empty test uses the untrimmed text. "   " is not empty here, trims to length
                // 0, and so gets the ten-digit message rather than the enter-number prompt.
                if (phoneText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Please Enter your phone number to continue", 1).show();
                } else if (phoneText.getText().toString().trim().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Your Request is successfully Submitted", 1).show();
                    // The phone dialog closes only on the accepted branch, so after a rejected
                    // entry the user stays in it.
                    activity.phoneDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1)
                            .show();
                }
                break;
            }
            case 8: {
                LinkedCourseActivity activity = (LinkedCourseActivity) target;
                CourseModel course = (CourseModel) argument;
                int requestCode = LinkedCourseActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(course, "$courseModel");
                // The dialog field is null-checked before isShowing, and again before dismiss.
                // Each read raises the uninitialized-property error if it is unset.
                Dialog dialog = activity.upSellDialog;
                if (dialog == null) {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    AppCompatDialog upSellDialog = activity.upSellDialog;
                    if (upSellDialog == null) {
                        app.util.AppUtils.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellDialog.dismiss();
                }
                // Upsell items are saved under the same preference key as in case 3, before
                // purchaseCourse runs with the clicked course.
                activity.sharedpreferences.edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                activity.purchaseCourse(course);
                break;
            }
            case 9: {
                NewCartActivity activity = (NewCartActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) argument;
                int requestCode = NewCartActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(orderModel, "$orderModel");
                // A missing payment dialog throws before anything is dismissed. Otherwise the
                // dialog closes, then the payment starts with the order model.
                AppCompatDialog paymentDialog = activity.paymentDialog;
                if (paymentDialog == null) {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                activity.paymentHelper.initiatePayment(activity, orderModel);
                break;
            }
            case 10: {
                // Here target is the bottom sheet and argument is the activity, the reverse of
                // most cases. Callers must construct it in that order.
                AppCompatDialog bottomDialog = (BottomSheetDialog) target;
                TestOmrMainActivity activity = (TestOmrMainActivity) argument;
                int requestCode = TestOmrMainActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(bottomDialog, "$bottomDialog");
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                // The sheet is dismissed before the view model check, so a missing view model
                // still closes the dialog before throwing.
                bottomDialog.dismiss();
                TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
                if (testOmrViewModel != null) {
                    // Submission is delegated to the view model, with the activity passed as its
                    // context.
                    testOmrViewModel.submitTest(activity);
                } else {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("testOmrViewModel");
                    throw null;
                }
                break;
            }
            case 11: {
                TestSeriesSubjectActivity activity = (TestSeriesSubjectActivity) target;
                TestSeriesModel testSeries = (TestSeriesModel) argument;
                int requestCode = TestSeriesSubjectActivity.REQUEST_CODE;
                app.util.AppUtils.checkNotNullParameter(activity, "this$0");
                app.util.AppUtils.checkNotNullParameter(testSeries, "$testSeriesModel");
                // The bottom sheet dialog is checked for non-null and dismissed before any
                // parsing, so a later parse failure leaves it closed.
                AppCompatDialog paymentDialog = activity.bottomSheetDialog;
                app.util.AppUtils.checkNotNull(paymentDialog);
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                String installmentAmount = testSeries.getInstallmentAmount();
                app.util.AppUtils.checkNotNullExpressionValue(installmentAmount, "getInstallmentAmount(...)");
                // The instalment amount must be a whole-number string. "499" becomes 499L, while
                // "499.00" throws NumberFormatException.
                long amount = Long.parseLong(installmentAmount);
                int key = PurchaseType.TestSeries.getKey();
                String id = testSeries.getId();
                app.util.AppUtils.checkNotNullExpressionValue(id, "getId(...)");
                // The test series id is parsed the same way, and must be a decimal integer.
                int testSeriesId = Integer.parseInt(id);
                PaymentsDialogBinding binding = activity.paymentsBinding;
                if (binding == null) {
                    app.util.AppUtils.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The coupon text is passed raw. An empty field sends an empty string, because
                // this path does no coupon check.
                bharatXViewModel.initiatePayment(activity, amount, key, testSeriesId,
                        ((EditText) binding.couponTextView).getText().toString());
                break;
            }
            case 12: {
                UpTeacherDetailsActivity activity = (UpTeacherDetailsActivity) target;
                EditText phoneText = (EditText) argument;
                int requestCode = UpTeacherDetailsActivity.REQUEST_CODE;
                // Same phone-number rules as case 7, applied to the teacher details screen and its
                // phoneDialog.
                Objects.requireNonNull(activity);
                if (phoneText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Please Enter your phone number to continue", 1).show();
                } else if (phoneText.getText().toString().trim().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Your Request is successfully Submitted", 1).show();
                    activity.phoneDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1)
                            .show();
                }
                break;
            }
            case 13: {
                AudioAdapter adapter = (AudioAdapter) target;
                AudioModel audio = (AudioModel) argument;
                // The record is built from the audio id, title and decrypted download link, then
                // saved to the adapter's record store.
                Objects.requireNonNull(adapter);
                AllRecordModel record = new AllRecordModel(audio.getId(),
                        audio.getTitle(), audio.getDecryptedDownloadLink());
                adapter.recordStore.save(record);
                Logger2.debug("Hi : " + record.toString());
                // StreamingActivity starts with an intent carrying no extras, after the record has
                // been saved and logged.
                adapter.activity.startActivity(new Intent(adapter.activity, StreamingActivity.class));
                break;
            }
            case 14: {
                BookAdapter adapter = (BookAdapter) target;
                StudyModel study = (StudyModel) argument;
                Objects.requireNonNull(adapter);
                // A free status of 1 does nothing on click. Any other integer opens paid material,
                // and a non-numeric status throws NumberFormatException.
                if (Integer.parseInt(study.getFreeStatus()) != 1) {
                    Activity activity = adapter.activity;
                    // Paid material opens only when the adapter's host is a StudyMaterialActivity.
                    // With any other host, the click is silently ignored.
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).openPaidMaterial(
                                Integer.parseInt(study.getId()), study.getTitle(), study);
                    }
                }
                break;
            }
            case 15: {
                SliderModel model = (SliderModel) target;
                PaymentOption binding = (PaymentOption) argument;
                // Every intent in this case is started from the context of the holder's cardView,
                // so the slider needs no activity reference.
                app.util.AppUtils.checkNotNullParameter(model, "$model");
                app.util.AppUtils.checkNotNullParameter(binding, "$this_apply");
                // A null or empty typeflag ends the case with no action. Otherwise the flag is
                // parsed again for each comparison, and a non-numeric flag throws on the first
                // parse.
                if (!app.util.AppUtils.isNullOrEmpty(model.getTypeflag())) {
                    String typeflag = model.getTypeflag();
                    app.util.AppUtils.checkNotNullExpressionValue(typeflag, "getTypeflag(...)");
                    // Flag 1 opens SliderCourseActivity with the raw flag string, item id and URL,
                    // marked as not coming from a notification.
                    if (Integer.parseInt(typeflag) == 1) {
                        Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                                SliderCourseActivity.class);
                        intent.putExtra("type", model.getTypeflag());
                        intent.putExtra("id", model.getItemid());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        ((CardView) binding.cardView).getContext().startActivity(intent);
                    } else {
                        String typeflag2 = model.getTypeflag();
                        app.util.AppUtils.checkNotNullExpressionValue(typeflag2, "getTypeflag(...)");
                        // Flag 2 opens SliderTestSeriesActivity with the flag and item id. No URL
                        // is sent for this type.
                        if (Integer.parseInt(typeflag2) == 2) {
                            Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                                    SliderTestSeriesActivity.class);
                            intent.putExtra("type", model.getTypeflag());
                            intent.putExtra("id", model.getItemid());
                            intent.putExtra("is_notification", false);
                            ((CardView) binding.cardView).getContext().startActivity(intent);
                        } else {
                            String typeflag3 = model.getTypeflag();
                            app.util.AppUtils.checkNotNullExpressionValue(typeflag3, "getTypeflag(...)");
                            // Flag 3 opens the player screen with title and URL, and sets
                            // is_slider to true so that screen can tell the launch source.
                            if (Integer.parseInt(typeflag3) == 3) {
                                Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                                        YoutubePlayer2Activity.class);
                                intent.putExtra("title", model.getTitle());
                                intent.putExtra("url", model.getUrl());
                                intent.putExtra("is_notification", false);
                                intent.putExtra("is_slider", true);
                                ((CardView) binding.cardView).getContext().startActivity(intent);
                            } else {
                                String typeflag4 = model.getTypeflag();
                                app.util.AppUtils.checkNotNullExpressionValue(typeflag4, "getTypeflag(...)");
                                // Flag 4 opens CourseActivity without extras.
                                if (Integer.parseInt(typeflag4) == 4) {
                                    ((CardView) binding.cardView).getContext().startActivity(new Intent(
                                            ((CardView) binding.cardView).getContext(), CourseActivity.class));
                                } else {
                                    String typeflag5 = model.getTypeflag();
                                    app.util.AppUtils.checkNotNullExpressionValue(typeflag5, "getTypeflag(...)");
                                    // Flag 5 is a link. An empty URL shows an "Empty Url" toast,
                                    // and otherwise the URL decides between an external viewer and
                                    // the in-app web view.
                                    if (Integer.parseInt(typeflag5) == 5) {
                                        if (!app.util.AppUtils.isNullOrEmpty(model.getUrl())) {
                                            String url = model.getUrl();
                                            app.util.AppUtils.checkNotNullExpressionValue(url, "getUrl(...)");
                                            // URLs containing the host string checked here go to
                                            // an ACTION_VIEW intent handled outside the app. All
                                            // other URLs open in WebViewActivity.
                                            if (StringUtils2.contains(url, "amazon.in", false)) {
                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                intent.setData(Uri.parse(model.getUrl()));
                                                ((CardView) binding.cardView).getContext().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(
                                                        ((CardView) binding.cardView).getContext(),
                                                        WebViewActivity.class);
                                                intent.putExtra("url", model.getUrl());
                                                intent.putExtra("is_notification", false);
                                                ((CardView) binding.cardView).getContext().startActivity(intent);
                                            }
                                        } else {
                                            Toast.makeText(((CardView) binding.cardView).getContext(), "Empty Url", 0)
                                                    .show();
                                        }
                                    } else {
                                        String typeflag6 = model.getTypeflag();
                                        app.util.AppUtils.checkNotNullExpressionValue(typeflag6, "getTypeflag(...)");
                                        // Flag 6 copies many fields of the special class into
                                        // extras, including the whole special class as mainModel.
                                        // It needs getSpecialClass to be non-null, or it throws.
                                        if (Integer.parseInt(typeflag6) == 6) {
                                            Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                                                    ExoLiveActivity.class);
                                            intent.putExtra("url", model.getSpecialClass().getFileLink());
                                            intent.putExtra("isPremiere", model.getSpecialClass().getIsPremiere());
                                            intent.putExtra("chatID",
                                                    model.getSpecialClass().getRecordingSchedule());
                                            intent.putExtra("title", model.getSpecialClass().getTitle());
                                            intent.putExtra("image", model.getSpecialClass().getThumbnail());
                                            intent.putExtra("courseID", model.getSpecialClass().getCourseId());
                                            intent.putExtra("liveCourseID", model.getSpecialClass().getVideoId());
                                            intent.putExtra("isVideoSeekable",
                                                    model.getSpecialClass().getLiveRewindEnable());
                                            intent.putExtra("ytFlag", model.getSpecialClass().getYtFlag());
                                            intent.putExtra("specialClass", true);
                                            // Quality selection is always turned off for this
                                            // launch.
                                            intent.putExtra("qualitySelectionEnabled", false);
                                            intent.putExtra("live_quiz_id", model.getSpecialClass().getLiveQuizId());
                                            intent.putExtra("specialCourseModel",
                                                    model.getSpecialClass().getSpecialCourse());
                                            intent.putExtra("mainModel", model.getSpecialClass());
                                            ((CardView) binding.cardView).getContext().startActivity(intent);
                                        } else {
                                            String typeflag7 = model.getTypeflag();
                                            app.util.AppUtils.checkNotNullExpressionValue(typeflag7, "getTypeflag(...)");
                                            // Flag 7 opens the explore screen when explore is
                                            // enabled, and the folder course detail screen
                                            // otherwise. Both receive the item id.
                                            if (Integer.parseInt(typeflag7) == 7) {
                                                Intent intent;
                                                if (app.util.AppUtils.isExploreEnabled()) {
                                                    intent = new Intent(((CardView) binding.cardView).getContext(),
                                                            FolderCourseExploreActivity.class);
                                                } else {
                                                    intent = new Intent(((CardView) binding.cardView).getContext(),
                                                            FolderNewCourseDetailActivity.class);
                                                }
                                                intent.putExtra("id", model.getItemid());
                                                ((CardView) binding.cardView).getContext().startActivity(intent);
                                            } else {
                                                String typeflag8 = model.getTypeflag();
                                                app.util.AppUtils.checkNotNullExpressionValue(typeflag8,
                                                        "getTypeflag(...)");
                                                // Flag 10 is checked before flag 8. Since each value
                                                // is tested separately, the order does not change
                                                // the result.
                                                if (Integer.parseInt(typeflag8) == 10) {
                                                    ((CardView) binding.cardView).getContext().startActivity(
                                                            new Intent(((CardView) binding.cardView).getContext(),
                                                                    StudyMaterialActivity.class));
                                                } else {
                                                    String typeflag9 = model.getTypeflag();
                                                    app.util.AppUtils.checkNotNullExpressionValue(typeflag9,
                                                            "getTypeflag(...)");
                                                    // Flag 8 asks TileType for an activity intent
                                                    // matching the model's tile type string. That intent
                                                    // is then started as returned.
                                                    if (Integer.parseInt(typeflag9) == 8) {
                                                        TileType tileTypes = TileType.INSTANCE;
                                                        Context context = ((CardView) binding.cardView).getContext();
                                                        app.util.AppUtils.checkNotNullExpressionValue(context,
                                                                "getContext(...)");
                                                        String tileType = model.getTileType();
                                                        app.util.AppUtils.checkNotNullExpressionValue(tileType,
                                                                "getTileType(...)");
                                                        Intent tileActivity = tileTypes.getTileActivity(context,
                                                                tileType);
                                                        ((CardView) binding.cardView).getContext()
                                                                .startActivity(tileActivity);
                                                    } else {
                                                        String typeflag10 = model.getTypeflag();
                                                        app.util.AppUtils.checkNotNullExpressionValue(typeflag10,
                                                                "getTypeflag(...)");
                                                        // Flag 11 only writes a debug log, so no screen
                                                        // opens.
                                                        if (Integer.parseInt(typeflag10) == 11) {
                                                            Logger2.debug("moveToSpecialClass");
                                                        } else {
                                                            String typeflag11 = model.getTypeflag();
                                                            app.util.AppUtils.checkNotNullExpressionValue(typeflag11,
                                                                    "getTypeflag(...)");
                                                            // Flag 20 opens a book listing. An item id of
                                                            // exactly "0" opens StudyMaterialActivity set to
                                                            // books only, and any other id opens StoreActivity
                                                            // for that id. Flags that match no branch, such as
                                                            // 9, do nothing.
                                                            if (Integer.parseInt(typeflag11) == 20) {
                                                                Intent intent;
                                                                if (app.util.AppUtils.areEqual("0", model.getItemid())) {
                                                                    intent = new Intent(
                                                                            ((CardView) binding.cardView).getContext(),
                                                                            StudyMaterialActivity.class);
                                                                    intent.putExtra("isBook", false);
                                                                    intent.putExtra("categorizedBook", false);
                                                                    intent.putExtra("onlyBook", true);
                                                                } else {
                                                                    intent = new Intent(
                                                                            ((CardView) binding.cardView).getContext(),
                                                                            StoreActivity.class);
                                                                    intent.putExtra("id", model.getItemid());
                                                                    intent.putExtra("is_notification", false);
                                                                }
                                                                ((CardView) binding.cardView).getContext()
                                                                        .startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 16: {
                ComboAdapter adapter = (ComboAdapter) target;
                ComboModel combo = (ComboModel) argument;
                // Combos can be bought from two hosts. Any host other than CourseActivity or
                // MainActivity makes the click a no-op.
                Activity activity = adapter.activity;
                if (activity instanceof CourseActivity) {
                    CourseActivity courseActivity = (CourseActivity) activity;
                    int comboId = Integer.parseInt(combo.getId());
                    String price = combo.getPrice();
                    Activity hostActivity = adapter.activity;
                    // On the course screen, payment starts at once with the combo's price passed
                    // through the price calculator, and the three trailing int arguments fixed at
                    // 0.
                    courseActivity.paymentHelper.callPaymentApi(courseActivity.paymentKey, comboId,
                            courseActivity.priceCalculator.getTransactionPrice(price), hostActivity, 0, 0, 0);
                } else if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    int comboId = Integer.parseInt(combo.getId());
                    String price = combo.getPrice();
                    Activity hostActivity = adapter.activity;
                    // On the main screen, a payment sheet is built first. Any earlier discount is
                    // reset, so a coupon from a previous item does not carry over.
                    mainActivity.discountHelper.resetDiscountModel();
                    // Item type, purchase type and purchase id are set on the activity before the
                    // sheet opens. The payment and coupon listeners attached below act on this
                    // shared activity state.
                    mainActivity.itemType = 4;
                    mainActivity.purchaseType = 4;
                    mainActivity.purchaseId = comboId;
                    mainActivity.bottomDialog = new BottomSheetDialog(mainActivity);
                    // A new binding is inflated on each click and stored in both binding fields,
                    // so both point at the sheet currently shown.
                    PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(mainActivity.getLayoutInflater());
                    mainActivity.paymentsBinding = binding;
                    mainActivity.paymentDialogBinding = binding;
                    mainActivity.bottomDialog.setContentView((NestedScrollView) binding.rootView);
                    mainActivity.bottomDialog.setCanceledOnTouchOutside(true);
                    // The price is parsed as a double for display. A non-numeric combo price
                    // throws NumberFormatException before the sheet is shown.
                    app.util.AppUtils.setPaymentDetails(binding, new PaymentDetailsModel("0", null, combo.getImageLink()), combo.getTitle(), Double.parseDouble(price));
                    ((LinearLayout) mainActivity.bottomDialog.findViewById(R.id.razorpay_layout))
                            .setOnClickListener(new PaymentConfirmListener(mainActivity, comboId, price, hostActivity));
                    // The apply-coupon control is shown or hidden according to whether discounts
                    // are enabled, but its click listener is attached either way.
                    if (mainActivity.discountHelper.isDiscountEnabled()) {
                        mainActivity.paymentsBinding.applyCouponView.setVisibility(View.VISIBLE);
                    } else {
                        mainActivity.paymentsBinding.applyCouponView.setVisibility(View.GONE);
                    }
                    mainActivity.paymentsBinding.applyCouponView
                            .setOnClickListener(new DiscountClickListener(mainActivity, 6));
                    ((LinearLayout) mainActivity.paymentsBinding.submitCouponLayout)
                            .setOnClickListener(new MainActivityClickListener(mainActivity, 6));
                    // show is called only if the sheet is not already visible. Because the dialog
                    // is new on each click, this holds on every call.
                    if (!mainActivity.bottomDialog.isShowing()) {
                        mainActivity.bottomDialog.show();
                    }
                }
                break;
            }
            case 17: {
                ClickHandler binding = (ClickHandler) target;
                CounsellingDataModel counselling = (CounsellingDataModel) argument;
                app.util.AppUtils.checkNotNullParameter(binding, "$this_apply");
                app.util.AppUtils.checkNotNullParameter(counselling, "$model");
                // Opens the counselling web view at the model's link, using the context of the
                // holder's cardView.
                Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                        CounsellingWebViewActivity.class);
                intent.putExtra("url", counselling.getCLink());
                ((CardView) binding.cardView).getContext().startActivity(intent);
                break;
            }
            case 18: {
                ExamCategoryAdapter adapter = (ExamCategoryAdapter) target;
                CourseCategoryItem category = (CourseCategoryItem) argument;
                // The adapter's listener is cast to HomeFragment, so any other listener type
                // throws ClassCastException.
                ExamCategoryAdapter.CategoryListener listener = adapter.listener;
                String examCategory = category.getExamCategory();
                HomeState homeState = ((HomeFragment) listener).homeState;
                ((ViewPager) homeState.binding.viewPager).setCurrentItem(homeState
                        .examCategories.indexOf(examCategory));
                break;
            }
            case 19: {
                TestSeriesAdapter2 adapter = (TestSeriesAdapter2) target;
                CourseTestSeriesDataModel singleItem = (CourseTestSeriesDataModel) argument;
                app.util.AppUtils.checkNotNullParameter(adapter, "this$0");
                app.util.AppUtils.checkNotNullParameter(singleItem, "$singleItem");
                // Forwards the whole test series item to the adapter's listener, which decides
                // what the click does.
                adapter.adapterListener.onTestSeriesClick(singleItem);
                break;
            }
            case 20: {
                DoubtListHolder holder = (DoubtListHolder) target;
                DoubtListDataModel doubt = (DoubtListDataModel) argument;
                app.util.AppUtils.checkNotNullParameter(holder, "this$0");
                app.util.AppUtils.checkNotNullParameter(doubt, "$item");
                // Only the doubt id is forwarded, not the model.
                holder.listener.onDoubtClick(doubt.getId());
                break;
            }
            case 21: {
                DoubtCommentHolder holder = (DoubtCommentHolder) target;
                DoubtCommentDataModel comment = (DoubtCommentDataModel) argument;
                app.util.AppUtils.checkNotNullParameter(holder, "this$0");
                app.util.AppUtils.checkNotNullParameter(comment, "$item");
                // Only the comment id is forwarded to the holder's listener.
                holder.listener.onCommentClick(comment.getId());
                break;
            }
            case 22: {
                ChatAdapter binding = (ChatAdapter) target;
                FacultyDataModel faculty = (FacultyDataModel) argument;
                app.util.AppUtils.checkNotNullParameter(binding, "$this_apply");
                app.util.AppUtils.checkNotNullParameter(faculty, "$model");
                // The faculty model goes in as the "faculty" extra of a FacultyActivity intent,
                // started from the cardView's context.
                Intent intent = new Intent(((CardView) binding.cardView).getContext(),
                        FacultyActivity.class);
                intent.putExtra("faculty", faculty);
                ((CardView) binding.cardView).getContext().startActivity(intent);
                break;
            }
            case 23: {
                FeaturedVideoAdapter adapter = (FeaturedVideoAdapter) target;
                NavigationLiveClassDataModel liveClass = (NavigationLiveClassDataModel) argument;
                Objects.requireNonNull(adapter);
                Logger2.debug(liveClass.toString());
                // The adapter's shared playerIntent is reused. Each click overwrites these two
                // extras, but extras set elsewhere with other keys stay on it. The video id key is
                // the literal string shown, so the receiving screen must read that exact key.
                adapter.playerIntent.putExtra("model.getVideoId()", liveClass.getVideoId());
                adapter.playerIntent.putExtra("title", liveClass.getTitle());
                adapter.activity.startActivity(adapter.playerIntent);
                break;
            }
            case 24: {
                ChatRoomAdapter adapter = (ChatRoomAdapter) target;
                FolderCourseChatRoomModel room = (FolderCourseChatRoomModel) argument;
                app.util.AppUtils.checkNotNullParameter(adapter, "this$0");
                ChatRoomAdapter.OnRoomSelectedListener listener = adapter.listener;
                // A null room fails this check before the listener is called.
                app.util.AppUtils.checkNotNull(room);
                listener.onRoomSelected(room);
                break;
            }
            case 25: {
                CourseModel course = (CourseModel) target;
                CourseAdapter adapter = (CourseAdapter) argument;
                // Here target is the course and argument is the adapter, the reverse of case 26.
                app.util.AppUtils.checkNotNullParameter(course, "$course");
                app.util.AppUtils.checkNotNullParameter(adapter, "this$0");
                // Only a showEmiPay value of exactly 1 routes to the EMI listener. Any other
                // value, including 0 or 2, goes to the buy listener.
                if (course.getShowEmiPay() == 1) {
                    adapter.listener.onEmiClick(course);
                } else {
                    adapter.listener.onBuyClick(course);
                }
                break;
            }
            case 26: {
                CourseAdapter2 adapter = (CourseAdapter2) target;
                CourseModel course = (CourseModel) argument;
                app.util.AppUtils.checkNotNullParameter(adapter, "this$0");
                CourseAdapter2.CourseListener listener = adapter.listener;
                // A null course fails the check, so the listener never receives null.
                app.util.AppUtils.checkNotNull(course);
                listener.onCourseClick(course);
                break;
            }
            case 27: {
                CardAdapter adapter = (CardAdapter) target;
                FreeClassModel freeClass = (FreeClassModel) argument;
                Objects.requireNonNull(adapter);
                Activity activity = adapter.activity;
                // Opens the PDF viewer with the PDF link as the url. The same link is sent as
                // save_flag.
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", freeClass.getPdf_link());
                intent.putExtra("title", freeClass.getTitle());
                intent.putExtra("save_flag", freeClass.getPdf_link());
                adapter.activity.startActivity(intent);
                break;
            }
            case 28: {
                CourseAdapter4 adapter = (CourseAdapter4) target;
                GoogleDriveCourseModel course = (GoogleDriveCourseModel) argument;
                Objects.requireNonNull(adapter);
                // String.valueOf turns the paid flag into a string, so both 1 and "1" count as
                // paid. Any other value, including null or "0", takes the purchase branches.
                if ("1".equals(String.valueOf(course.getIsPaid()))) {
                    // A paid course opens with price "0" only when sharing is off. A paid course
                    // with showShare on does nothing.
                    if (!adapter.showShare) {
                        adapter.activity.openCourseWithPrice(course.getId(), "0");
                    }
                } else if (!adapter.showShare) {
                    GoogleDriveCourseActivity activity = adapter.activity;
                    int courseId = Integer.parseInt(course.getId());
                    String title = course.getTitle();
                    GoogleDriveCourseActivity hostActivity = adapter.activity;
                    // When sharing is off, the payment sheet is built on the drive course
                    // activity. The discount state is reset first, so a coupon from a previous
                    // item is cleared.
                    activity.discountHelper.resetDiscountModel();
                    activity.paymentDialog = new BottomSheetDialog(activity);
                    PaymentsDialogBinding sheet = PaymentsDialogBinding.inflate(activity.getLayoutInflater());
                    // The sheet shows the course thumbnail and title, with the price turned into a
                    // number by TeacherPaymentListener.price.
                    app.util.AppUtils.setPaymentDetails(sheet, new PaymentDetailsModel("0", null, course.getThumbnail()),
                            title, TeacherPaymentListener.price(course.getPrice()));
                    activity.paymentDialog.setContentView(sheet.rootView);
                    activity.paymentsBinding = sheet;
                    activity.paymentDialog.setCanceledOnTouchOutside(true);
                    Logger2.debug("ItemType: %s", 6);
                    // The item type is set to 6 before the payment and coupon listeners are
                    // attached, because those listeners work on this activity state.
                    activity.itemType = 6;
                    ((LinearLayout) activity.paymentDialog.findViewById(R.id.razorpay_layout))
                            .setOnClickListener(new CouponFragment(activity, courseId, title, course, hostActivity));
                    // Each coupon view is looked up in the new dialog and cached in an activity
                    // field. The coupon listeners then reach the current sheet's views through
                    // those fields.
                    activity.applyCouponView = (TextView) activity.paymentDialog.findViewById(R.id.apply_coupon);
                    activity.couponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_layout);
                    activity.couponTextView = (EditText) activity.paymentDialog.findViewById(R.id.coupon_text);
                    activity.submitCouponLayout = (LinearLayout) activity.paymentDialog
                            .findViewById(R.id.submit_coupon);
                    activity.couponMessageLayout = (LinearLayout) activity.paymentDialog
                            .findViewById(R.id.coupon_message_layout);
                    activity.couponIcon = (ImageView) activity.paymentDialog.findViewById(R.id.coupon_icon);
                    activity.couponMessageView = (TextView) activity.paymentDialog
                            .findViewById(R.id.coupon_message);
                    // The apply-coupon control is visible only when discounts are enabled, but
                    // both coupon listeners are attached either way.
                    if (activity.discountHelper.isDiscountEnabled()) {
                        activity.applyCouponView.setVisibility(View.VISIBLE);
                    } else {
                        activity.applyCouponView.setVisibility(View.GONE);
                    }
                    activity.applyCouponView.setOnClickListener(new ApplyCouponListener(activity, 1));
                    // The coupon submit listener receives item type 6 and the parsed course id, so
                    // a discount applies to this course.
                    activity.submitCouponLayout.setOnClickListener(new CouponSubmitListener(activity, 6,
                            courseId, 1));
                    if (!activity.paymentDialog.isShowing()) {
                        activity.paymentDialog.show();
                    }
                } else {
                    // With sharing on, the same sheet is built on the teacher details screen
                    // instead. The dialog is created on that activity's hostActivity.
                    TeacherDetailsActivity teacherActivity = adapter.teacherActivity;
                    int courseId = Integer.parseInt(course.getId());
                    String title = course.getTitle();
                    GoogleDriveCourseActivity driveActivity = adapter.activity;
                    teacherActivity.discountHelper.resetDiscountModel();
                    // The sheet is inflated with the hostActivity's layout inflater, and that
                    // activity is also the dialog's context.
                    TeacherDetailsActivity hostActivity = teacherActivity.hostActivity;
                    teacherActivity.bottomDialog = new BottomSheetDialog(hostActivity);
                    PaymentsDialogBinding sheet = PaymentsDialogBinding.inflate(hostActivity.getLayoutInflater());
                    app.util.AppUtils.setPaymentDetails(sheet, new PaymentDetailsModel("0", null, course.getThumbnail()),
                            title, TeacherPaymentListener.price(course.getPrice()));
                    teacherActivity.bottomDialog.setContentView(sheet.rootView);
                    teacherActivity.paymentsBinding = sheet;
                    teacherActivity.bottomDialog.setCanceledOnTouchOutside(true);
                    Logger2.debug("ItemType: %s", 6);
                    teacherActivity.itemType = 6;
                    ((LinearLayout) teacherActivity.bottomDialog.findViewById(R.id.razorpay_layout))
                            .setOnClickListener(new TeacherPaymentListener(teacherActivity, courseId, 6, title,
                                    course, driveActivity, 0));
                    // The coupon views are looked up in the teacher bottom dialog and cached on
                    // the teacher activity, mirroring the drive branch.
                    teacherActivity.applyCouponView = (TextView) teacherActivity.bottomDialog
                            .findViewById(R.id.apply_coupon);
                    teacherActivity.couponLayout = (LinearLayout) teacherActivity.bottomDialog
                            .findViewById(R.id.coupon_layout);
                    teacherActivity.couponTextView = (EditText) teacherActivity.bottomDialog
                            .findViewById(R.id.coupon_text);
                    teacherActivity.submitCouponLayout = (LinearLayout) teacherActivity.bottomDialog
                            .findViewById(R.id.submit_coupon);
                    teacherActivity.couponMessageLayout = (LinearLayout) teacherActivity.bottomDialog
                            .findViewById(R.id.coupon_message_layout);
                    teacherActivity.couponIcon = (ImageView) teacherActivity.bottomDialog
                            .findViewById(R.id.coupon_icon);
                    teacherActivity.couponMessageView = (TextView) teacherActivity.bottomDialog
                            .findViewById(R.id.coupon_message);
                    if (teacherActivity.discountHelper.isDiscountEnabled()) {
                        teacherActivity.applyCouponView.setVisibility(View.VISIBLE);
                    } else {
                        teacherActivity.applyCouponView.setVisibility(View.GONE);
                    }
                    teacherActivity.applyCouponView.setOnClickListener(new TeacherApplyCouponListener(
                            teacherActivity, 1));
                    // The teacher coupon submit listener receives 6 both as the item type and as
                    // its final argument.
                    teacherActivity.submitCouponLayout.setOnClickListener(new TeacherCouponSubmitListener(
                            teacherActivity, 6, courseId, 6));
                    // show is called only if the new dialog is not already visible, as in the
                    // other sheet-building branches.
                    if (!teacherActivity.bottomDialog.isShowing()) {
                        teacherActivity.bottomDialog.show();
                    }
                }
                break;
            }
            default: {
                // Handles every code without its own case. The slots must hold a quality adapter
                // and an HLS quality model, or the casts throw.
                QualityAdapter2 adapter = (QualityAdapter2) target;
                HlsQualityModel quality = (HlsQualityModel) argument;
                app.util.AppUtils.checkNotNullParameter(adapter, "this$0");
                app.util.AppUtils.checkNotNullParameter(quality, "$item");
                // The selected quality model is passed as is to the adapter's listener.
                adapter.listener.onQualitySelected(quality);
                break;
            }
        }
    }
}
