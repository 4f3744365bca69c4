/*
 * Routes a click on a list row, dialog button or screen view to one of 29 actions, picked by an
 * integer code fixed when the listener is built. Each branch casts the stored target and item to
 * the types it expects, then either starts a payment, asks a view model for a coupon discount,
 * opens another screen through an Intent, or forwards the item to a listener on the target. The
 * instance is never changed after construction, so one listener can be set on a view and fire many
 * times. What the target and item objects share is their own state, such as dialogs, bindings,
 * preferences and view models, which the branches read and change.
 */
package app.listeners;

import static app.common.Checks.checkNotNull;
import static app.common.Checks.checkParameterIsNotNull;
import static app.common.Checks.throwUninitialized;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.BookAdapter;
import app.adapter.CardAdapter;
import app.adapter.ChapterAdapter;
import app.adapter.CheckAdapter;
import app.adapter.CourseAdapter4;
import app.adapter.CouponAdapter;
import app.adapter.CoursePricingAdapter;
import app.adapter.DoubtListHolder;
import app.adapter.IndexAdapter;
import app.adapter.ListAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.ProgressDialogHolder;
import app.adapter.StudyAdapter;
import app.adapter.TestSeriesAdapter2;
import app.adapter.TopicAdapter;
import app.binding.ItemHolderBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.PdfViewerBinding;
import app.binding.TestOmrInstructionsBinding;
import app.chat.ChatAdapter;
import app.util.AppUtils;
import app.home.HomeVideoHost;
import app.logging.Logger2;
import app.result.EmptyResult;
import app.common.Checks;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;

import java.util.Collection;
import java.util.Objects;

/**
 * The same listener type serves many unrelated screens and adapters, so every branch starts with
 * unchecked casts. A code paired with the wrong target or item class fails with a
 * ClassCastException on the first click, not at construction.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values 0 to 28 have their own branch, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The object acted on: an activity, adapter, view holder, binding or, for code 24, a model.
     * Its class must match the branch picked by kind.
     */
    public final Object target;
    /**
     * The data tied to the click, such as a course, order, dialog or row holder. For code 24 its
     * role is swapped with target, and it holds the adapter.
     */
    public final Object item;

    /**
     * Only stores the three values and checks none of them, so type errors and nulls show up in
     * onClick.
     */
    public ClickHandler(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in a return, so no case falls through into the next one.
        switch (this.kind) {
            // Course purchase from the upsell dialog. Closes the dialog if it is open, saves the
            // chosen upsell items, then starts payment. Both price figures come from AppUtils
            // helpers that combine the course with the upsell map.
            case 0: {
                ExampurStyleCourseActivity receiver = (ExampurStyleCourseActivity) this.target;
                CourseModel data = (CourseModel) this.item;
                if (receiver.upSellDialog.isShowing()) receiver.upSellDialog.dismiss();
                // The upsell map is written to preferences as JSON under COURSE_UPSELL_ITEMS
                // before startPayment is called. apply() updates the in-memory preferences at once
                // and writes to disk in the background.
                receiver.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(receiver.upSellItems)).apply();
                // The id string is parsed with Integer.parseInt, so an id that is not numeric
                // throws NumberFormatException here, before any payment starts. The two trailing
                // zero arguments are passed as they are.
                receiver.startPayment(Integer.parseInt(data.getId()), PurchaseType.Course.getKey(), data.getCourseName(),
                    AppUtils.getTotalPriceWithUpsell(data, receiver.upSellItems), receiver, 0, 0, new PaymentDetailsModel(data.getPriceKicker(),
                    AppUtils.getPriceWithoutGstWithUpsell(data, receiver.upSellItems), data.getCourseThumbnail()));
                return;
            }
            // Like case 0, but the total is computed inline, and the id, name and base price come
            // from the activity's own courseModel rather than the clicked item. The clicked item
            // only supplies the price kicker, price without GST and thumbnail.
            case 1: {
                FitAppSliderCourseActivity receiver = (FitAppSliderCourseActivity) this.target;
                CourseModel data = (CourseModel) this.item;
                if (receiver.upSellDialog.isShowing()) receiver.upSellDialog.dismiss();
                receiver.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(receiver.upSellItems)).apply();
                // The upsell map's values are numeric strings. Each one is parsed and summed, so
                // an empty map adds 0 and a value that is not numeric throws
                // NumberFormatException.
                Collection<String> values = (Collection<String>) receiver.upSellItems.values();
                int items = 0;
                for (String x : values) {
                    items += Integer.parseInt(x);
                }
                // Example: base price "999" and upsell values "100" and "50" give items = 150 and
                // price = (999 + 150) * 100 = 114900. The sum and the product are int arithmetic.
                int price = (Integer.parseInt(receiver.courseModel.getPrice()) + items) * 100;
                receiver.startPayment(Integer.parseInt(receiver.courseModel.getId()), PurchaseType.Course.getKey(),
                    receiver.courseModel.getCourseName(), price, 0, 0, new PaymentDetailsModel(
                    data.getPriceKicker(), data.getPriceWithoutGst(), data.getCourseThumbnail()));
                return;
            }
            // Apply-coupon button on the folder course payment dialog. An empty coupon field shows
            // a toast and stops; otherwise the coupon is sent to the payment view model for a
            // discount on this order.
            case 2: {
                FolderCourseDetailActivity receiver = (FolderCourseDetailActivity) this.target;
                CustomOrderModel orderModel = (CustomOrderModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(orderModel, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = receiver.paymentsBinding;
                // throwUninitialized is expected to throw. The following throw null tells the
                // compiler the branch ends, and would raise a NullPointerException if the helper
                // ever returned.
                if (paymentsDialogBinding == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                // Checks the trimmed text, so a field of only spaces counts as empty. The text
                // sent on the discount request further down is not trimmed.
                boolean isEmpty = ((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0;
                if (isEmpty) {
                    Toast.makeText(receiver, receiver.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel paymentViewModel = receiver.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding2 = receiver.paymentsBinding;
                if (paymentsDialogBinding2 == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                // The request carries the raw coupon text, an empty string, and the order's item
                // type and item id, both turned into strings with String.valueOf.
                paymentViewModel.discount(receiver, new DiscountRequestModel(((EditText) paymentsDialogBinding2.couponTextView).getText().toString(), "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
                return;
            }
            // Buy button in the folder course upsell dialog. The dialog field is null-checked both
            // before isShowing and before dismiss, then the upsell map is saved to preferences
            // before purchaseCourse runs, as in case 0.
            case 3: {
                FolderCourseDetailActivity receiver = (FolderCourseDetailActivity) this.target;
                CourseModel courseModel = (CourseModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(courseModel, "$courseModel");
                Dialog alertDialog2 = receiver.upSellDialog;
                if (alertDialog2 == null) {
                    throwUninitialized("upSellDialog");
                    throw null;
                }
                if (alertDialog2.isShowing()) {
                    Dialog alertDialog22 = receiver.upSellDialog;
                    if (alertDialog22 == null) {
                        throwUninitialized("upSellDialog");
                        throw null;
                    }
                    alertDialog22.dismiss();
                }
                receiver.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(receiver.upSellItems)).apply();
                receiver.purchaseCourse(courseModel);
                return;
            }
            // Same coupon flow as case 2, on the folder-level courses screen: empty field gives a
            // toast, otherwise discount is requested with the order's type and id.
            case 4: {
                FolderLevelCoursesActivity receiver = (FolderLevelCoursesActivity) this.target;
                CustomOrderModel orderModel = (CustomOrderModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(orderModel, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = receiver.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                boolean isEmpty = ((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0;
                if (isEmpty) {
                    Toast.makeText(receiver, receiver.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel paymentViewModel = receiver.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding2 = receiver.paymentsBinding;
                if (paymentsDialogBinding2 == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                paymentViewModel.discount(receiver, new DiscountRequestModel(((EditText) paymentsDialogBinding2.couponTextView).getText().toString(), "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
                return;
            }
            // Dismisses the linked course payment dialog first, then passes the order to the
            // activity's payment handler. An uninitialised dialog field throws before any payment
            // starts.
            case 5: {
                LinkedCourseActivity receiver = (LinkedCourseActivity) this.target;
                CustomOrderModel orderModel = (CustomOrderModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(orderModel, "$orderModel");
                Dialog alertDialog = receiver.paymentDialog;
                if (alertDialog == null) {
                    throwUninitialized("paymentDialog");
                    throw null;
                }
                alertDialog.dismiss();
                receiver.paymentHandler.initiatePayment(receiver, orderModel);
                return;
            }
            // Same steps as case 0 on the main screen. The only difference is that this activity's
            // preferences field is spelled sharedPreferences.
            case 6: {
                MainActivity receiver = (MainActivity) this.target;
                CourseModel data = (CourseModel) this.item;
                if (receiver.upSellDialog.isShowing()) receiver.upSellDialog.dismiss();
                receiver.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(receiver.upSellItems)).apply();
                receiver.startPayment(Integer.parseInt(data.getId()), PurchaseType.Course.getKey(), data.getCourseName(),
                    AppUtils.getTotalPriceWithUpsell(data, receiver.upSellItems), receiver, 0, 0, new PaymentDetailsModel(
                    data.getPriceKicker(), AppUtils.getPriceWithoutGstWithUpsell(data, receiver.upSellItems), data.getCourseThumbnail()));
                return;
            }
            // Same coupon flow as case 2, on the cart screen.
            case 7: {
                NewCartActivity receiver = (NewCartActivity) this.target;
                CustomOrderModel orderModel = (CustomOrderModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(orderModel, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = receiver.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                boolean isEmpty = ((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0;
                if (isEmpty) {
                    Toast.makeText(receiver, receiver.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel paymentViewModel = receiver.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding2 = receiver.paymentsBinding;
                if (paymentsDialogBinding2 == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                paymentViewModel.discount(receiver, new DiscountRequestModel(((EditText) paymentsDialogBinding2.couponTextView).getText().toString(), "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
                return;
            }
            // Payment from a bottom sheet on the slider course screen. The item is the sheet
            // itself, which is dismissed before the payment call.
            case 8: {
                SliderCourseActivity receiver = (SliderCourseActivity) this.target;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.item;
                Objects.requireNonNull(receiver);
                sheetDialog.dismiss();
                // upSellAmount is reset here, and the value passed as the amount to startPayment
                // is read back from this same field afterwards.
                receiver.upSellAmount = 0;
                int id = Integer.parseInt(receiver.courseModel.getId());
                int key = PurchaseType.Course.getKey();
                int price = receiver.upSellAmount;
                receiver.startPayment(id, key, price, 0, new PaymentDetailsModel(
                    receiver.courseModel.getPriceKicker(), receiver.courseModel.getPriceWithoutGst(),
                    receiver.courseModel.getCourseThumbnail()));
                return;
            }
            // Start button on the OMR test instructions screen. Chooses which answer sheet model
            // the view model holds, then moves to the OMR test screen.
            case 9: {
                TestOmrInstructionsActivity receiver = (TestOmrInstructionsActivity) this.target;
                TestOmrInstructionsBinding testOmrInstructionsBinding = (TestOmrInstructionsBinding) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(testOmrInstructionsBinding, "$this_apply");
                TestOmrViewModel testOmrViewModel = receiver.testOmrViewModel;
                if (testOmrViewModel == null) {
                    throwUninitialized("testOmrViewModel");
                    throw null;
                }
                // Only a RESUME status looks for a saved sheet. Any other status always gets a new
                // TestOmrModel built from the selected test PDF.
                if (testOmrViewModel.getTestStatus() == TestOmrTestStatus.RESUME) {
                    TestOmrViewModel testOmrViewModel2 = receiver.testOmrViewModel;
                    if (testOmrViewModel2 == null) {
                        throwUninitialized("testOmrViewModel");
                        throw null;
                    }
                    TestPdfModel selectedTestPdfModel = testOmrViewModel2.getSelectedTestPdfModel();
                    // checkNotNull fails at once if no test PDF is selected, rather than building
                    // a sheet with no test.
                    checkNotNull(selectedTestPdfModel);
                    TestOmrModel testOmrFromList = testOmrViewModel2.getTestOmrFromList(selectedTestPdfModel);
                    EmptyResult result;
                    // result is only a marker: EmptyResult.INSTANCE means a saved sheet was found
                    // and set, and null means the fallback below must create a new sheet.
                    if (testOmrFromList == null) {
                        result = null;
                    } else {
                        TestOmrViewModel testOmrViewModel3 = receiver.testOmrViewModel;
                        if (testOmrViewModel3 == null) {
                            throwUninitialized("testOmrViewModel");
                            throw null;
                        }
                        testOmrViewModel3.setTestOMRModel(testOmrFromList);
                        result = EmptyResult.INSTANCE;
                    }
                    // No saved OMR for the selected test: start a fresh one
                    if (result == null) {
                        TestOmrViewModel testOmrViewModel3 = receiver.testOmrViewModel;
                        if (testOmrViewModel3 == null) {
                            throwUninitialized("testOmrViewModel");
                            throw null;
                        }
                        TestPdfModel selectedTestPdfModel2 = testOmrViewModel3.getSelectedTestPdfModel();
                        checkNotNull(selectedTestPdfModel2);
                        testOmrViewModel3.setTestOMRModel(new TestOmrModel(selectedTestPdfModel2));
                    }
                } else {
                    TestOmrViewModel testOmrViewModel4 = receiver.testOmrViewModel;
                    if (testOmrViewModel4 == null) {
                        throwUninitialized("testOmrViewModel");
                        throw null;
                    }
                    TestPdfModel selectedTestPdfModel3 = testOmrViewModel4.getSelectedTestPdfModel();
                    checkNotNull(selectedTestPdfModel3);
                    testOmrViewModel4.setTestOMRModel(new TestOmrModel(selectedTestPdfModel3));
                }
                // finish() follows startActivity, so the instructions screen leaves the back stack
                // and Back from the test screen does not return to it.
                receiver.startActivity(new Intent(receiver, TestOmrMainActivity.class));
                receiver.finish();
                return;
            }
            // Coupon flow as in case 2, but for a test series. The item type is the TestSeries
            // purchase key, and the id comes straight from the test series model.
            case 10: {
                TestSeriesSubjectActivity receiver = (TestSeriesSubjectActivity) this.target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(testSeriesModel, "$testSeriesModel");
                PaymentsDialogBinding paymentsDialogBinding = receiver.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                boolean isEmpty = ((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0;
                if (isEmpty) {
                    Toast.makeText(receiver, receiver.getResources().getString(R.string.coupon_alert),
                        Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel paymentViewModel = receiver.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding2 = receiver.paymentsBinding;
                if (paymentsDialogBinding2 == null) {
                    throwUninitialized("paymentsBinding");
                    throw null;
                }
                // Example: coupon text "SAVE10" sends ("SAVE10", "", the TestSeries key as a
                // string, the series id).
                paymentViewModel.discount(receiver, new DiscountRequestModel(
                    ((EditText) paymentsDialogBinding2.couponTextView).getText().toString(), "",
                    String.valueOf(PurchaseType.TestSeries.getKey()), testSeriesModel.getId()));
                return;
            }
            // Opens the book's demo PDF in the PDF viewer, started from the adapter's activity
            // with the title and demo URL as extras.
            case 11: {
                BookAdapter receiver = (BookAdapter) this.target;
                StudyModel studyModel = (StudyModel) this.item;
                Objects.requireNonNull(receiver);
                Intent intent = new Intent(receiver.activity, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getDemoPdf());
                receiver.activity.startActivity(intent);
                return;
            }
            // Forwards a chosen pricing plan to the adapter's listener, together with the
            // adapter's course.
            case 12: {
                CoursePricingAdapter receiver = (CoursePricingAdapter) this.target;
                CoursePricingPlansModel plansModel = (CoursePricingPlansModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                CoursePricingAdapter.PricingPlanListener pricingPlanListener =
                    receiver.listener;
                CourseModel courseModel = receiver.course;
                // Only the plan is null-checked. The course field is passed as it is.
                checkNotNull(plansModel);
                pricingPlanListener.onPricingPlanSelected(courseModel, plansModel);
                return;
            }
            // Share action for a test series row. When link sharing is enabled, the listener gets
            // a link model with type "test-series", the item's id, title and logo; otherwise it
            // gets an error callback with just the title.
            case 13: {
                TestSeriesAdapter2 receiver = (TestSeriesAdapter2) this.target;
                CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) this.item;
                checkParameterIsNotNull(receiver, "this$0");
                checkParameterIsNotNull(courseTestSeriesDataModel, "$singleItem");
                boolean linkSharingEnabled = Checks.isLinkSharingEnabled();
                if (linkSharingEnabled) {
                    receiver.dynamicLinkListener.onDynamicLink(new DynamicLinkModel(
                        courseTestSeriesDataModel.getId(), courseTestSeriesDataModel.getTitle(),
                        "test-series", courseTestSeriesDataModel.getLogo()));
                    return;
                } else {
                    receiver.dynamicLinkListener.onDynamicLinkError(courseTestSeriesDataModel.getTitle());
                    return;
                }
            }
            // Hands the clicked doubt to the holder's listener and does nothing else here.
            case 14: {
                DoubtListHolder doubtListHolder = (DoubtListHolder) this.target;
                DoubtListDataModel item = (DoubtListDataModel) this.item;
                checkParameterIsNotNull(doubtListHolder, "this$0");
                checkParameterIsNotNull(item, "$item");
                doubtListHolder.listener.onDoubtClicked(item);
                return;
            }
            // Opens a doubt comment's image full screen. The Context comes from the binding's
            // leftPane card, so no activity reference is needed.
            case 15: {
                ItemHolderBinding itemHolderBinding = (ItemHolderBinding) this.target;
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) this.item;
                checkParameterIsNotNull(itemHolderBinding, "$this_apply");
                checkParameterIsNotNull(doubtCommentDataModel, "$item");
                Intent intent = new Intent(((CardView) itemHolderBinding.leftPane).getContext(),
                    FullImageViewActivity.class);
                intent.putExtra("image", doubtCommentDataModel.getImage());
                ((CardView) itemHolderBinding.leftPane).getContext().startActivity(intent);
                return;
            }
            // Hands the chosen featured discount to the coupon adapter's listener.
            case 16: {
                CouponAdapter couponAdapter = (CouponAdapter) this.target;
                FeaturedDiscountDataModel item = (FeaturedDiscountDataModel) this.item;
                checkParameterIsNotNull(couponAdapter, "this$0");
                checkParameterIsNotNull(item, "$item");
                couponAdapter.listener.onDiscountSelected(item);
                return;
            }
            // Opens a chat record's thumbnail full screen, using the Context of the adapter's root
            // view.
            case 17: {
                ChatAdapter chatAdapter = (ChatAdapter) this.target;
                AllRecordModel model = (AllRecordModel) this.item;
                checkParameterIsNotNull(chatAdapter, "$this_apply");
                checkParameterIsNotNull(model, "$model");
                Intent intent = new Intent(chatAdapter.getRoot().getContext(), FullImageViewActivity.class);
                intent.putExtra("image", model.getThumbnail());
                chatAdapter.getRoot().getContext().startActivity(intent);
                return;
            }
            // Plays a free class, with three outcomes chosen from its file link.
            case 18: {
                CardAdapter cardAdapter = (CardAdapter) this.target;
                FreeClassModel model = (FreeClassModel) this.item;
                Objects.requireNonNull(cardAdapter);
                // Example: a link without "vimeo.com" is treated as a YouTube video id and goes to
                // the YouTube player.
                if (!model.getFile_link().contains("vimeo.com")) {
                    Intent intent2 = new Intent(cardAdapter.activity, YoutubePlayer2Activity.class);
                    intent2.putExtra("videoId", model.getFile_link());
                    intent2.putExtra("title", model.getTitle());
                    cardAdapter.activity.startActivity(intent2);
                    return;
                }
                // Example: a Vimeo link without "event" is resolved through the home video host's
                // view model, which is passed the host and the model. This cast throws if the
                // adapter's host is of another type.
                if (!model.getFile_link().contains("event")) {
                    HomeVideoHost host = ((HomeVideoHost) cardAdapter.host);
                    host.videoViewModel.fetchVideoLinks(host, model);
                    return;
                }
                // Example: a Vimeo link with "event" opens in the web view, with rotation allowed
                // and the notification flag set to false.
                Intent intent3 = new Intent(cardAdapter.activity, WebViewActivity.class);
                intent3.putExtra("url", model.getFile_link());
                intent3.putExtra("is_notification", false);
                intent3.putExtra("rotate", true);
                cardAdapter.activity.startActivity(intent3);
                return;
            }
            // Plays a recorded YouTube class from the check adapter's dialog, passing the chat
            // status, then closes that dialog.
            case 19: {
                CheckAdapter checkAdapter = (CheckAdapter) this.target;
                AllRecordYoutubeClassModel model = (AllRecordYoutubeClassModel) this.item;
                Objects.requireNonNull(checkAdapter);
                Intent intent = new Intent(checkAdapter.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", model.getFile_link());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", model.getChatStatus());
                checkAdapter.activity.startActivity(intent);
                // The dismiss comes after startActivity, so the dialog is closed only once the
                // player has been asked to start.
                checkAdapter.dialog.dismiss();
                return;
            }
            // Opens a recorded item's file as a PDF. The activity is reached through the holder's
            // enclosing adapter, and the save flag is passed along.
            case 20: {
                CheckAdapter.CheckItemHolder checkItemHolder = (CheckAdapter.CheckItemHolder) this.target;
                AllRecordYoutubeClassModel model = (AllRecordYoutubeClassModel) this.item;
                Objects.requireNonNull(checkItemHolder);
                Intent intent = new Intent(checkItemHolder.outer.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getFile_link());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSave_flag());
                checkItemHolder.outer.activity.startActivity(intent);
                return;
            }
            // Logs the Drive course, lets the presenter open it, then shows course details on one
            // of two screens.
            case 21: {
                CourseAdapter4 courseAdapter4 = (CourseAdapter4) this.target;
                GoogleDriveCourseModel courseModel = (GoogleDriveCourseModel) this.item;
                Objects.requireNonNull(courseAdapter4);
                Logger2.log(courseModel.toString());
                courseAdapter4.presenter.openCourse(courseModel);
                // isTeacherMode picks the screen: false uses activity and true uses
                // teacherActivity. Only the chosen one is read.
                if (!courseAdapter4.isTeacherMode) {
                    courseAdapter4.activity.showCourseDetails();
                    return;
                } else {
                    courseAdapter4.teacherActivity.showCourseDetails();
                    return;
                }
            }
            // Opens the free course screen for an exam, passing its id and name. The Context comes
            // from the binding's root card.
            case 22: {
                PdfViewerBinding pdfViewerBinding = (PdfViewerBinding) this.target;
                YoutubeClassExamListModel youtubeClassExamListModel = (YoutubeClassExamListModel) this.item;
                checkParameterIsNotNull(pdfViewerBinding, "$this_apply");
                checkParameterIsNotNull(youtubeClassExamListModel, "$single");
                Intent intent = new Intent(pdfViewerBinding.getRootCard().getContext(), FreeCourseActivity.class);
                intent.putExtra("examid", youtubeClassExamListModel.getId());
                intent.putExtra("examName", youtubeClassExamListModel.getExam_name());
                pdfViewerBinding.getRootCard().getContext().startActivity(intent);
                return;
            }
            // Passes the PDF notes item to the adapter's own click method. Unlike most branches,
            // there is no null check here.
            case 23: {
                ((PdfNotesAdapter)this.target).onItemClicked((PDFNotesDynamicDataModel)this.item);
                return;
            }
            // Index row action. Here target holds the model and item holds the adapter, the
            // reverse of the other branches.
            case 24: {
                IndexesModel indexesModel = (IndexesModel) this.target;
                IndexAdapter indexAdapter = (IndexAdapter)this.item;
                checkParameterIsNotNull(indexesModel,"$indexes");
                checkParameterIsNotNull(indexAdapter,"this$0");
                // A switch on a String throws NullPointerException if the id is null. Ids other
                // than "2", "3" and "4" fall out of the switch and do nothing.
                switch (indexesModel.getId()) {
                    case "2":
                        indexAdapter.listener.onItemRefresh();
                        break;
                    case "3":
                        indexAdapter.listener.onItemOpened();
                        break;
                    case "4":
                        indexAdapter.listener.onItemDismissed();
                        break;
                }
                return;
            }
            // Opens a live class with the adapter's shared Intent.
            case 25:{
                ListAdapter listAdapter = (ListAdapter) this.target;
                NavigationLiveClassDataModel dataItem =
                    (NavigationLiveClassDataModel) this.item;
                Objects.requireNonNull(listAdapter);
                Logger2.log(dataItem.toString());
                // The same Intent object is reused on each click. putExtra overwrites videoId and
                // title each time, so every launch carries the latest row's values plus any other
                // extras already on it.
                listAdapter.intent.putExtra("videoId", dataItem.getVideoId());
                listAdapter.intent.putExtra("title", dataItem.getTitle());
                listAdapter.activity.startActivity(listAdapter.intent);
                return;
            }
            // Reads the chapter from the holder when the click happens, so the id sent to the
            // listener belongs to the chapter the holder shows at that moment.
            case 26:{
                ChapterAdapter chapterAdapter = (ChapterAdapter) this.target;
                ChapterAdapter.ChapterHolder chapterHolder =
                    (ChapterAdapter.ChapterHolder) this.item;
                chapterAdapter.listener.onChapterSelected(chapterHolder.chapter.getId());
                return;
            }
            // A locked record shows a purchase toast. Only unlocked records go to openPdf, which
            // gets the enclosing holder object and the record.
            case 27: {
                ProgressDialogHolder.ProgressDialogItemHolder holder =
                    (ProgressDialogHolder.ProgressDialogItemHolder) this.target;
                AllRecordModel dataItem =
                    (AllRecordModel) this.item;
                if (holder.outer.isLocked(dataItem)) {
                    Toast.makeText(
                        holder.outer.context, "You have to purchase the course to view this PDF",
                        Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialogHolder.openPdf(holder.outer, dataItem);
                }
                return;
            }
            // Selects a topic and loads its concepts. The adapter's listener must be a
            // PaidCourseTopicActivity, otherwise the cast throws ClassCastException.
            case 28: {
                TopicAdapter topicAdapter = (TopicAdapter) this.target;
                AllTopicModel allTopicModel = (AllTopicModel) this.item;
                TopicAdapter.TopicListener listener = topicAdapter.listener;
                String topicId = allTopicModel.getTopicid();
                PaidCourseTopicActivity topicActivity =
                    (PaidCourseTopicActivity) listener;
                // The chosen topic id is stored on the activity before the concepts request, and
                // the same id is passed to getAllConcepts with the activity's course and subject
                // ids.
                topicActivity.topicId = topicId;
                topicActivity.courseViewModel.getAllConcepts(
                    topicActivity.courseId, topicActivity.subjectId, topicId, topicActivity);
                return;
            }
            // Handles every kind not listed above. It opens a study PDF with its title, link and
            // save flag.
            default: {
                StudyAdapter.StudyViewHolder studyHolder = (StudyAdapter.StudyViewHolder) this.target;
                StudyModel data = (StudyModel) this.item;
                // Disable the button briefly to block repeated taps
                ((TextView) studyHolder.binding.viewPdfButton).setEnabled(false);
                // Handler() with no arguments binds to the calling thread's Looper, which is the
                // main thread for a click. RowDelayedStep runs with the holder and code 23 after
                // 2500 ms.
                new Handler().postDelayed(new app.task.RowDelayedStep(studyHolder, 23), 2500);
                // The PDF opens right away. The delayed step runs later and does not hold up the
                // launch.
                Intent intent = new Intent(studyHolder.outer.context, PdfViewerActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("url", data.getPdfLink());
                intent.putExtra("save_flag", data.getSaveFlag());
                studyHolder.outer.context.startActivity(intent);
                return;
            }
        }
    }
}
