/*
 * Routes click events from many screens through one listener. Each instance holds an integer
 * action code and two untyped references, and onClick switches on the code to cast those
 * references and run that screen's handler. The handlers fall into a few groups: purchase flows
 * that close a dialog, save upsell choices to shared preferences and start payment; phone-number
 * and coupon checks that answer with toasts; popup, list and adapter clicks that build an Intent
 * with extras and start an activity; and fragment swaps pushed onto the back stack. Callers must
 * pair each action code with a target and payload of exactly the types that branch casts to, or
 * the click fails with ClassCastException. The three fields are final, so an instance never
 * changes after construction.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewCartActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionCallback;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;

import app.adapter.CheckAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter6;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseCategoryFragment;
import app.adapter.CounsellingItemHandler;
import app.adapter.DoubtCommentHolder;
import app.adapter.DoubtListHolder;
import app.adapter.LiveClassAdapter;
import app.adapter.MatchedQuestionAdapter;
import app.adapter.PurchasedCourseAdapter;
import app.adapter.TestSectionAdapter2;
import app.adapter.TestSeriesAdapter;
import app.adapter.UpcomingLiveAdapter;
import app.adapter.YoutubeSubjectAdapter;
import app.binding.PaymentsDialogBinding;
import app.home.CourseCategoryListFragment;
import app.home.CourseListFragment;
import app.home.GoogleDriveCategoryListFragment;
import app.home.HomeFragment2;
import app.logging.Logger2;
import app.text.TextHelper;
import app.util.AppUtils;
import app.view.callback.FeedView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One class serves every branch, so a click handler can be attached with just a code and two
 * references instead of a separate listener class per screen.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 28 have their own branches and every other
     * value, negatives included, falls to the download branch.
     */
    public final int action;
    /**
     * The object the branch acts on, usually an activity, adapter, fragment or view holder; in
     * actions 16 and 17 it holds the data model instead.
     */
    public final Object target;
    /**
     * The data the branch needs, such as a course, order or popup model, an EditText or a dialog;
     * its runtime type must match the cast in the chosen branch.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, action, unlike the field order; swapping target
     * and payload compiles but fails at click time with ClassCastException.
     */
    public ClickDispatcher4(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Does all casting lazily, at click time, so a wrong pairing of code and objects surfaces only
     * when the view is tapped; every branch returns rather than falling through.
     */
    @Override
    public final void onClick(View view) {
        // action selects the handler; target and payload are cast to the types that handler expects
        switch (this.action) {
            // Upsell checkout on the categorized course screen: the upsell dialog is closed first,
            // so the payment options do not open on top of it.
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.target;
                CourseModel courseModel = (CourseModel) this.payload;

                if (categorizedCourseActivity.upSellDialog.isShowing()) categorizedCourseActivity.upSellDialog.dismiss();
                // Saves the chosen upsell items as JSON under COURSE_UPSELL_ITEMS before payment
                // starts; apply updates the in-memory preferences at once and writes to disk in
                // the background.
                categorizedCourseActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(categorizedCourseActivity.upSellSelectedItems)).apply();
                // The course id must be a numeric string, or Integer.parseInt throws
                // NumberFormatException before any payment UI appears; the price passed on comes
                // from AppUtils and includes the selected upsell items.
                categorizedCourseActivity.showPaymentOptions(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), courseModel.getCourseName(), AppUtils.getUpsellItems(courseModel, categorizedCourseActivity.upSellSelectedItems), categorizedCourseActivity, 0, 0, new PaymentDetailsModel(courseModel.getPriceKicker(), AppUtils.getPriceWithoutGstWithUpsell(courseModel, categorizedCourseActivity.upSellSelectedItems), courseModel.getCourseThumbnail()));
                return;

            // Callback request form: the EditText payload holds the typed phone number, and one of
            // three toasts is shown depending on what it contains.
            case 1:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.target;
                EditText editText = (EditText) this.payload;

                // An empty field is tested before trimming, so a field of spaces only passes this
                // check and then fails the length test below with the ten-digit message.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_phone_number), Toast.LENGTH_LONG).show();
                } else if (editText.getText().toString().trim().length() == 10) {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.request_success), Toast.LENGTH_LONG).show();
                    // The dialog closes only on the success path, so a user who gets either error
                    // toast stays in the form and can correct the number.
                    exampurStyleCourseActivity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(exampurStyleCourseActivity.getApplicationContext(), exampurStyleCourseActivity.getApplicationContext().getResources().getString(R.string.enter_10_digits), Toast.LENGTH_LONG).show();
                }
                return;

            // Same upsell handoff as action 0, but the purchase itself is delegated to the
            // activity's purchaseCourse with the clicked course.
            case 2:
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) this.target;
                CourseModel courseModel2 = (CourseModel) this.payload;

                Dialog alertDialog2 = folderLevelCoursesActivity.upSellDialog;
                if (alertDialog2.isShowing()) {
                    folderLevelCoursesActivity.upSellDialog.dismiss();
                }
                // Upsell choices are written before purchaseCourse runs, so whatever reads
                // COURSE_UPSELL_ITEMS during the purchase sees the current selection.
                folderLevelCoursesActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderLevelCoursesActivity.upSellSelectedItems)).apply();
                folderLevelCoursesActivity.purchaseCourse(courseModel2);
                return;

            // Custom-order payment: the payment dialog is closed first and the order payload is
            // handed to the custom payment view model together with the activity.
            case 3:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.target;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.payload;

                Dialog alertDialog22 = folderNewCourseDetailActivity.paymentDialog;
                alertDialog22.dismiss();
                folderNewCourseDetailActivity.customPaymentViewModel.initiatePayment(folderNewCourseDetailActivity, customOrderModel);
                return;

            // Mirrors action 2 on the new folder course detail screen: close the upsell dialog if
            // open, save the selected upsell items, then purchase.
            case 4:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity2 = (FolderNewCourseDetailActivity) this.target;
                CourseModel courseModel3 = (CourseModel) this.payload;

                Dialog alertDialog23 = folderNewCourseDetailActivity2.upSellDialog;
                if (alertDialog23.isShowing()) {
                    folderNewCourseDetailActivity2.upSellDialog.dismiss();
                }
                folderNewCourseDetailActivity2.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderNewCourseDetailActivity2.upSellSelectedItems)).apply();
                folderNewCourseDetailActivity2.purchaseCourse(courseModel3);
                return;

            // Coupon apply button: the coupon field in the payment sheet must hold at least one
            // non-space character before a discount request is sent.
            case 5:
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) this.target;
                CustomOrderModel customOrderModel2 = (CustomOrderModel) this.payload;

                PaymentsDialogBinding paymentsDialogBinding = linkedCourseActivity.paymentsBinding;
                // Trimming means a field of only spaces counts as empty and shows the coupon
                // alert, with no discount request made.
                if (((EditText) paymentsDialogBinding.couponTextView).getText().toString().trim().length() == 0) {
                    Toast.makeText(linkedCourseActivity, linkedCourseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = linkedCourseActivity.paymentViewModel;
                    PaymentsDialogBinding paymentsDialogBinding2 = linkedCourseActivity.paymentsBinding;
                    // The text is read again without trimming, so surrounding spaces the user
                    // typed are kept in the coupon code that is sent.
                    String couponCode = ((EditText) paymentsDialogBinding2.couponTextView).getText().toString();
                    String valueOf = String.valueOf(customOrderModel2.getItemType());
                    String valueOf2 = String.valueOf(customOrderModel2.getItemId());
                    // Item type and id are converted to strings for the request; the second
                    // argument of the request is passed as an empty string.
                    paymentViewModel.discount(linkedCourseActivity, new DiscountRequestModel(couponCode, "", valueOf, valueOf2));
                }
                return;

            // Promotional popup click: the popup is closed and logged first, then the type flag
            // picks which screen to open.
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                PopUpModel popUpModel = (PopUpModel) this.payload;

                // Dismissal happens before the flag is parsed, so even a non-numeric flag, which
                // throws NumberFormatException below, leaves the popup closed.
                mainActivity.popUpDialog.dismiss();
                Logger2.log(popUpModel.toString());

                // The flag is parsed again for each comparison; flags 1, 2, 3, 4, 5, 7 and 8 open
                // a screen, and any other number, such as 6, only closes the popup.
                if (Integer.parseInt(popUpModel.getTypeFlag()) == 1) {
                    // Flag 1 opens the slider course screen with the flag, item id and url;
                    // is_notification is false because the launch comes from a popup.
                    Intent intent = new Intent(mainActivity, SliderCourseActivity.class);
                    intent.putExtra("type", popUpModel.getTypeFlag());
                    intent.putExtra("id", popUpModel.getItemId());
                    intent.putExtra("url", popUpModel.getUrl());
                    intent.putExtra("is_notification", false);
                    mainActivity.startActivity(intent);

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 2) {
                    // Flag 2 opens the slider test series screen with the same id extras as flag 1
                    // but no url.
                    Intent intent2 = new Intent(mainActivity, SliderTestSeriesActivity.class);
                    intent2.putExtra("type", popUpModel.getTypeFlag());
                    intent2.putExtra("id", popUpModel.getItemId());
                    intent2.putExtra("is_notification", false);
                    mainActivity.startActivity(intent2);

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 3) {
                    // Flag 3 plays a video from the popup url in the video player screen, marked
                    // with is_slider true.
                    Intent intent3 = new Intent(mainActivity, YoutubePlayer2Activity.class);
                    intent3.putExtra("title", popUpModel.getTitle());
                    intent3.putExtra("url", popUpModel.getUrl());
                    intent3.putExtra("is_notification", false);
                    intent3.putExtra("is_slider", true);
                    mainActivity.startActivity(intent3);

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 4) {
                    // Flag 4 opens the general course list with no extras, so the popup's item id
                    // and url are not used.
                    mainActivity.startActivity(new Intent(mainActivity, CourseActivity.class));

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 5) {
                    // Flag 5 loads the popup url in the in-app web view.
                    Intent intent4 = new Intent(mainActivity, WebViewActivity.class);
                    intent4.putExtra("url", popUpModel.getUrl());
                    intent4.putExtra("is_notification", false);
                    mainActivity.startActivity(intent4);

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 7) {
                    // Flag 7 opens the course detail screen by item id only, without the
                    // is_notification extra the other branches set.
                    Intent intent5 = new Intent(mainActivity, FolderNewCourseDetailActivity.class);
                    intent5.putExtra("id", popUpModel.getItemId());
                    mainActivity.startActivity(intent5);

                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 8) {
                    // Flag 8 opens the store screen for the popup's item id.
                    Intent intent6 = new Intent(mainActivity, StoreActivity.class);
                    intent6.putExtra("id", popUpModel.getItemId());
                    intent6.putExtra("is_notification", false);
                    mainActivity.startActivity(intent6);
                }
                return;

            // Cart payment through a second payment view model on the activity: the payment dialog
            // closes and the order price is converted to a whole number.
            case 7:
                NewCartActivity newCartActivity = (NewCartActivity) this.target;
                CustomOrderModel customOrderModel3 = (CustomOrderModel) this.payload;

                Dialog alertDialog25 = newCartActivity.paymentDialog;
                alertDialog25.dismiss();
                BharatXViewModel bharatXViewModel = newCartActivity.bharatXViewModel;
                // The "EMI - " prefix is stripped before the price is converted, so "EMI - 4999"
                // becomes "4999" before getTransactionPrice sees it.
                String transactionPrice = newCartActivity.paymentViewModel.getTransactionPrice(TextHelper.replace(customOrderModel3.getPrice(), "EMI - ", ""));
                // The converted price must be a plain integer string; a decimal or any leftover
                // text makes Long.parseLong throw NumberFormatException after the dialog has
                // already closed.
                long parseLong = Long.parseLong(transactionPrice);
                int itemType = customOrderModel3.getItemType();
                int itemId = customOrderModel3.getItemId();
                PaymentsDialogBinding paymentsDialogBinding3 = newCartActivity.paymentsBinding;
                // The coupon field's current text, possibly empty, goes along with the amount,
                // item type and item id.
                bharatXViewModel.initiatePayment(newCartActivity, parseLong, itemType, itemId, ((EditText) paymentsDialogBinding3.couponTextView).getText().toString());
                return;

            // Purchase from a bottom sheet on the slider course screen: the sheet is closed and
            // purchase option 1 is chosen.
            case 8:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.payload;

                bottomSheetDialog.dismiss();
                // purchaseOption is stored on the activity before it is read back, so
                // startCoursePurchase receives 1 here, against 0 in action 9.
                sliderCourseActivity.purchaseOption = 1;
                int parseInt = Integer.parseInt(sliderCourseActivity.courseModel.getId());
                int key = PurchaseType.Course.getKey();
                int purchaseOption = sliderCourseActivity.purchaseOption;
                String priceKicker = sliderCourseActivity.courseModel.getPriceKicker();
                String priceWithoutGst = sliderCourseActivity.courseModel.getPriceWithoutGst();
                String courseThumbnail = sliderCourseActivity.courseModel.getCourseThumbnail();
                // Course id, kicker, price without GST and thumbnail all come from the activity's
                // own courseModel, not from the payload.
                sliderCourseActivity.startCoursePurchase(parseInt, key, purchaseOption, 0, new PaymentDetailsModel(priceKicker, priceWithoutGst, courseThumbnail));
                return;

            // Upsell checkout on the slider course screen, saving the selected items under
            // COURSE_UPSELL_ITEMS before purchase, as in action 0.
            case 9:
                SliderCourseActivity sliderCourseActivity2 = (SliderCourseActivity) this.target;
                CourseModel courseModel4 = (CourseModel) this.payload;

                if (sliderCourseActivity2.upSellDialog.isShowing()) sliderCourseActivity2.upSellDialog.dismiss();
                sliderCourseActivity2.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(sliderCourseActivity2.upSellSelectedItems)).apply();
                // The id comes from the clicked course payload, while kicker, price and thumbnail
                // below come from the activity's courseModel field.
                int parseInt2 = Integer.parseInt(courseModel4.getId());
                int key2 = PurchaseType.Course.getKey();
                String priceKicker2 = sliderCourseActivity2.courseModel.getPriceKicker();
                String priceWithoutGst2 = sliderCourseActivity2.courseModel.getPriceWithoutGst();
                String courseThumbnail2 = sliderCourseActivity2.courseModel.getCourseThumbnail();
                // Purchase option 0 is passed directly here, and the activity's purchaseOption
                // field is left unchanged.
                sliderCourseActivity2.startCoursePurchase(parseInt2, key2, 0, 0, new PaymentDetailsModel(priceKicker2, priceWithoutGst2, courseThumbnail2));
                return;

            // Same three-way phone check as action 1, with fixed English toast texts instead of
            // string resources.
            case 10:
                TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) this.target;
                EditText editText2 = (EditText) this.payload;

                if (editText2.getText().toString().isEmpty()) {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
                } else if (editText2.getText().toString().trim().length() == 10) {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    teacherDetailsActivity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                return;

            // Closes the test prompt after loading questions in the chosen language; isTranslated
            // picks the translated or the original set from questionSet.
            case 11:
                TestActivity testActivity = (TestActivity) this.target;
                Dialog dialog = (Dialog) this.payload;

                if (testActivity.isTranslated) {
                    testActivity.showQuestions(testActivity.questionSet.getTranslatedQuestions());
                } else {
                    testActivity.showQuestions(testActivity.questionSet.getOriginalQuestions());
                }
                // The dialog closes only after showQuestions returns, so an exception while
                // showing questions leaves it open.
                dialog.dismiss();
                return;

            // Switches the test's section list to the second tab; the payload list becomes the
            // adapter's item list.
            case 12:
                TestSectionCallback testSectionCallback = (TestSectionCallback) this.target;
                ArrayList items = (ArrayList) this.payload;
                // selectedSectionTab is set to 1 before the adapter is built because the adapter
                // constructor receives it and reads it from there.
                testSectionCallback.testActivity.selectedSectionTab = 1;
                // Text sizes 14 and 16 and the two colors restyle the first tab as unselected and
                // the second as selected.
                testSectionCallback.testActivity.firstTab.setTextSize(14.0f);
                testSectionCallback.testActivity.firstTab.setTextColor(Color.parseColor("#818080"));

                testSectionCallback.testActivity.secondTab.setTextSize(16.0f);
                testSectionCallback.testActivity.secondTab.setTextColor(Color.parseColor("#000000"));
                // A new adapter replaces the old one on every click rather than updating it, built
                // from the activity's sections, activity, tab index, payload items and section
                // listener.
                TestSectionAdapter2 testSectionAdapter = new TestSectionAdapter2(testSectionCallback.testActivity.sections, testSectionCallback.testActivity.activity, testSectionCallback.testActivity.selectedSectionTab, items, testSectionCallback.testActivity.sectionListener);
                testSectionCallback.testActivity.sectionsRecycler.setAdapter(testSectionAdapter);
                testSectionAdapter.notifyDataSetChanged();
                return;

            // Category tap in the course list: the adapter's listener must be a
            // CourseListFragment, whose parent fragment manager swaps in the category list.
            case 13:
                CourseCategoryFragment courseCategoryFragment = (CourseCategoryFragment) this.target;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) this.payload;
                CourseListFragment courseListFragment = (CourseListFragment) courseCategoryFragment.listener;
                String examCategory = courseCategoryItem.getExamCategory();
                // The new fragment is built from the item's exam category, so each tap creates a
                // fresh list for that category.
                CourseCategoryListFragment courseCategoryListFragment2 = new CourseCategoryListFragment(examCategory);
                FragmentManager parentFragmentManager2 = courseListFragment.getParentFragmentManager();
                FragmentTransaction backStackRecord = parentFragmentManager2.beginTransaction();
                // Adding to the back stack under COURSE_CATEGORY2 lets the back button return to
                // the previous list.
                backStackRecord.addToBackStack("COURSE_CATEGORY2");
                backStackRecord.replace(R.id.layout, courseCategoryListFragment2, "COURSE_CATEGORY2");
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, in which case the change can be lost if the activity is later
                // restored.
                backStackRecord.commitAllowingStateLoss();
                return;

            // Counselling item tap: builds and shows a new payment bottom sheet for the selected
            // session, with a fresh binding on every tap.
            case 14:
                CounsellingItemHandler counsellingItemHandler = (CounsellingItemHandler) this.target;
                CounsellingDataModel counsellingDataModel2 = (CounsellingDataModel) this.payload;

                CounsellingActivity counsellingActivity = counsellingItemHandler.activity;
                // The discount from any earlier coupon is cleared first so it does not carry over
                // to the newly selected session.
                counsellingActivity.paymentViewModel.resetDiscountModel();
                counsellingActivity.selectedModel = counsellingDataModel2;
                // The session id must parse as an int, or NumberFormatException is thrown before
                // any dialog is built.
                counsellingActivity.counsellingId = Integer.parseInt(counsellingDataModel2.getCId());
                counsellingActivity.paymentDialog = new BottomSheetDialog(counsellingActivity);
                // A new binding is inflated and stored on the activity, and the listeners attached
                // below are bound to its views.
                counsellingActivity.paymentsBinding = PaymentsDialogBinding.inflate(counsellingActivity.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog2 = counsellingActivity.paymentDialog;
                Objects.requireNonNull(bottomSheetDialog2);
                PaymentsDialogBinding paymentsDialogBinding4 = counsellingActivity.paymentsBinding;
                bottomSheetDialog2.setContentView((NestedScrollView) paymentsDialogBinding4.rootView);
                BottomSheetDialog bottomSheetDialog3 = counsellingActivity.paymentDialog;
                Objects.requireNonNull(bottomSheetDialog3);
                bottomSheetDialog3.setCanceledOnTouchOutside(true);
                // When discounts are on, the coupon field and message are cleared and the message
                // row hidden, so a new sheet starts without a previous coupon result.
                if (counsellingActivity.paymentViewModel.isDiscountEnabled()) {
                    PaymentsDialogBinding paymentsDialogBinding5 = counsellingActivity.paymentsBinding;
                    paymentsDialogBinding5.couponMessageView.setText("");
                    PaymentsDialogBinding paymentsDialogBinding6 = counsellingActivity.paymentsBinding;
                    ((EditText) paymentsDialogBinding6.couponTextView).setText("");
                    PaymentsDialogBinding paymentsDialogBinding7 = counsellingActivity.paymentsBinding;
                    paymentsDialogBinding7.couponMessageLayout.setVisibility(View.GONE);
                    PaymentsDialogBinding paymentsDialogBinding8 = counsellingActivity.paymentsBinding;
                    paymentsDialogBinding8.couponLayout.setVisibility(View.VISIBLE);
                } else {
                    PaymentsDialogBinding paymentsDialogBinding9 = counsellingActivity.paymentsBinding;
                    paymentsDialogBinding9.couponLayout.setVisibility(View.GONE);
                }
                PaymentsDialogBinding paymentsDialogBinding10 = counsellingActivity.paymentsBinding;
                // Coupon, primary and secondary payment rows each get their own listener with a
                // code; these codes belong to those listener classes, not to this one.
                paymentsDialogBinding10.couponLayout.setOnClickListener(new CounsellingClickListener(counsellingActivity, 0));
                PaymentsDialogBinding paymentsDialogBinding11 = counsellingActivity.paymentsBinding;
                ((LinearLayout) paymentsDialogBinding11.razorpayLayout).setOnClickListener(new ActionClickListener(counsellingActivity, 0));
                PaymentsDialogBinding paymentsDialogBinding12 = counsellingActivity.paymentsBinding;
                // Details are filled with an empty kicker and thumbnail and a null price, while
                // the title and price come from the selected session.
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("", null, "");
                CounsellingDataModel counsellingDataModel3 = counsellingActivity.selectedModel;
                String cTitle = counsellingDataModel3.getCTitle();
                CounsellingDataModel counsellingDataModel4 = counsellingActivity.selectedModel;
                // The session price string must parse as a double, for example "1499" gives
                // 1499.0; text that is not a number throws NumberFormatException.
                AppUtils.setPaymentDetails(paymentsDialogBinding12, paymentDetailsModel, cTitle, Double.parseDouble(counsellingDataModel4.getCPrice()));
                PaymentsDialogBinding paymentsDialogBinding13 = counsellingActivity.paymentsBinding;
                ((LinearLayout) paymentsDialogBinding13.secondaryPaymentOption).setOnClickListener(new ClickDispatcher(counsellingActivity, 2));
                PaymentsDialogBinding paymentsDialogBinding14 = counsellingActivity.paymentsBinding;
                // The extra payment row is shown or hidden by an app-wide flag from AppUtils, set
                // again on every tap.
                if (AppUtils.isExtraPaymentOptionEnabled()) {
                    paymentsDialogBinding14.playBillingLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentsDialogBinding14.playBillingLayout.setVisibility(View.GONE);
                }
                PaymentsDialogBinding paymentsDialogBinding16 = counsellingActivity.paymentsBinding;
                // The secondary payment row is shown or hidden by another AppUtils flag, before
                // its visibility is assigned again further down.
                if (AppUtils.isSecondaryPaymentOptionHidden()) {
                    ((LinearLayout) paymentsDialogBinding16.secondaryPaymentOption).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) paymentsDialogBinding16.secondaryPaymentOption).setVisibility(View.VISIBLE);
                }
                PaymentsDialogBinding paymentsDialogBinding17 = counsellingActivity.paymentsBinding;
                paymentsDialogBinding17.playBillingLayout.setOnClickListener(new CounsellingClickListener(counsellingActivity, 1));
                PaymentsDialogBinding paymentsDialogBinding18 = counsellingActivity.paymentsBinding;
                ((LinearLayout) paymentsDialogBinding18.secondaryPaymentOption).setVisibility(View.VISIBLE);
                PaymentsDialogBinding paymentsDialogBinding19 = counsellingActivity.paymentsBinding;
                // The installment button depends on the session's installment amount, with 0 for
                // VISIBLE and 8 for GONE passed to setVisibility.
                View view2 = paymentsDialogBinding19.installmentButton;
                CounsellingDataModel counsellingDataModel5 = counsellingActivity.selectedModel;
                String installmentAmount = counsellingDataModel5.getInstallmentAmount();
                // installments are offered only when an amount other than "-1" or "0" is set
                view2.setVisibility((!AppUtils.isNullOrEmpty(installmentAmount) && !Objects.equals(installmentAmount, "-1") && !Objects.equals(installmentAmount, "0")) ? 0 : 8);
                PaymentsDialogBinding paymentsDialogBinding20 = counsellingActivity.paymentsBinding;
                paymentsDialogBinding20.installmentButton.setOnClickListener(new ActionClickListener(counsellingActivity, 1));
                Dialog dialog2 = counsellingActivity.paymentDialog;
                Objects.requireNonNull(dialog2);
                // The sheet is shown only if not already showing; since a new dialog was just
                // created above, this check passes on every tap.
                if (!dialog2.isShowing()) {
                    Dialog dialog3 = counsellingActivity.paymentDialog;
                    Objects.requireNonNull(dialog3);
                    dialog3.show();
                }
                return;

            // Category tap in a category fragment: swaps in a category list for the item's exam
            // category, pushed on the back stack under its own tag.
            case 15:
                CourseCategoryAdapter courseCategoryAdapter = (CourseCategoryAdapter) this.target;
                CourseCategoryItem courseCategoryItem2 = (CourseCategoryItem) this.payload;
                app.home.CourseCategoryFragment courseCategoryFragment2 = (app.home.CourseCategoryFragment) courseCategoryAdapter.listener;
                String examCategory2 = courseCategoryItem2.getExamCategory();
                GoogleDriveCategoryListFragment googleDriveCategoryListFragment = new GoogleDriveCategoryListFragment(examCategory2);
                // requireFragmentManager throws IllegalStateException if the fragment is not
                // attached, unlike the parent manager lookup used in action 13.
                FragmentManager requireFragmentManager = courseCategoryFragment2.requireFragmentManager();
                FragmentTransaction backStackRecord2 = requireFragmentManager.beginTransaction();
                backStackRecord2.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                backStackRecord2.replace(R.id.layout, googleDriveCategoryListFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                backStackRecord2.commitAllowingStateLoss();
                return;

            // Target and payload are reversed compared with most branches here: the data model is
            // the target and the view holder is the payload.
            case 16:
                DoubtListDataModel doubtListDataModel = (DoubtListDataModel) this.target;
                DoubtListHolder doubtListHolder = (DoubtListHolder) this.payload;

                // Wraps the doubt's id, text and audio in an AllRecordModel so the holder's
                // listener can play it with the same call used for comments.
                doubtListHolder.listener.playAudio(new AllRecordModel(doubtListDataModel.getId(), doubtListDataModel.getDoubt(), doubtListDataModel.getAudio()));
                return;

            case 17:
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) this.target;
                DoubtCommentHolder doubtCommentHolder = (DoubtCommentHolder) this.payload;

                // Same audio handoff for a comment, using the comment text in place of the doubt
                // text.
                doubtCommentHolder.listener.playAudio(new AllRecordModel(doubtCommentDataModel.getId(), doubtCommentDataModel.getComment(), doubtCommentDataModel.getAudio()));
                return;

            case 18:
                // Passes the tapped feed item to the view callback, which decides what to open.
                FeedView feedView = (FeedView) this.target;
                FeedDataModel feedDataModel = (FeedDataModel) this.payload;
                feedView.onFeedSelected(feedDataModel);
                return;

            case 19:
                // Sends a demo request for the course to the adapter's listener instead of opening
                // the course.
                CourseAdapter3 courseAdapter3 = (CourseAdapter3) this.target;
                CourseModel courseModel8 = (CourseModel) this.payload;

                courseAdapter3.listener.onDemoClicked(courseModel8);
                return;

            // Recorded class tap from a list shown in a dialog: opens the video player with the
            // file link as videoId, the title and chat status.
            case 20:
                CheckAdapter checkAdapter = (CheckAdapter) this.target;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) this.payload;

                Activity activity = checkAdapter.activity;
                Intent intent7 = new Intent(activity, YoutubePlayer2Activity.class);
                intent7.putExtra("videoId", allRecordYoutubeClassModel.getFile_link());
                intent7.putExtra("title", allRecordYoutubeClassModel.getTitle());
                intent7.putExtra("is_notification", false);
                intent7.putExtra("chat_status", allRecordYoutubeClassModel.getChatStatus());
                checkAdapter.activity.startActivity(intent7);
                // The dialog closes after the activity starts, so tapping an item both opens the
                // video and clears the list dialog.
                checkAdapter.dialog.dismiss();
                return;

            case 21:
                CheckAdapter.CheckViewHolder checkViewHolder = (CheckAdapter.CheckViewHolder) this.target;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel2 = (AllRecordYoutubeClassModel) this.payload;

                // Delegates to CheckAdapter's static onRecordClick, passing the holder's outer
                // field with the clicked record.
                CheckAdapter.onRecordClick(checkViewHolder.outer, allRecordYoutubeClassModel2);
                return;

            // Subject tap: opens the topic list, sending the adapter's subject title as examid and
            // the subject's id as subjectid.
            case 22:
                YoutubeSubjectAdapter youtubeSubjectAdapter = (YoutubeSubjectAdapter) this.target;
                YoutubeClassStudyModel youtubeClassStudyModel = (YoutubeClassStudyModel) this.payload;

                Context context = youtubeSubjectAdapter.context;
                Intent intent5 = new Intent(context, FreeCourseTopicActivity.class);
                intent5.putExtra("examid", youtubeSubjectAdapter.subjectTitle);
                intent5.putExtra("subjectid", youtubeClassStudyModel.getSubjectid());
                youtubeSubjectAdapter.context.startActivity(intent5);
                return;

            case 23:
                ((CourseAdapter6) this.target).openCourse((CourseModel) this.payload);
                return;

            case 24:
                ((LiveClassAdapter) this.target).openLiveClass((NavigationLiveClassDataModel) this.payload);
                return;

            case 25:
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) this.target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.payload;

                ((HomeFragment2) testSeriesAdapter.listener).openTestSeriesDetails(testSeriesModel);
                return;

            case 26:
                MatchedQuestionAdapter matchedQuestionAdapter = (MatchedQuestionAdapter) this.target;
                MatchedQuestion matchedQuestion = (MatchedQuestion) this.payload;

                // A null question throws NullPointerException here, so the listener is never
                // called with null.
                Objects.requireNonNull(matchedQuestion);
                matchedQuestionAdapter.listener.onQuestionClick(matchedQuestion);
                return;

            // Opens the class notes in the PDF viewer with the link, title and save flag taken
            // from the live class model.
            case 27:
                UpcomingLiveAdapter upcomingLiveAdapter = (UpcomingLiveAdapter) this.target;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.payload;

                Context context21 = upcomingLiveAdapter.context;
                Intent intent17 = new Intent(context21, PdfViewerActivity.class);
                intent17.putExtra("url", liveVideoModel.getPdfLink());
                intent17.putExtra("title", liveVideoModel.getTitle());
                intent17.putExtra("save_flag", liveVideoModel.getSaveFlag());
                upcomingLiveAdapter.context.startActivity(intent17);
                return;

            // Installment tap: the purchased course is stored as JSON under
            // COURSE_INSTALLMENT_MODEL, and the installment screen is launched with no extras.
            case 28:
                PurchasedCourseAdapter purchasedCourseAdapter = (PurchasedCourseAdapter) this.target;
                PurchasedCourseModel purchasedCourseModel = (PurchasedCourseModel) this.payload;

                // apply updates the in-memory preferences at once, so the value is already in
                // place by the time the new activity starts.
                AppUtils.getSharedPreferences(purchasedCourseAdapter.context).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(purchasedCourseModel)).apply();
                purchasedCourseAdapter.context.startActivity(new Intent(purchasedCourseAdapter.context, CourseInstallmentActivity.class));
                return;

            // Every action code not listed above lands here, so a wrong code fails with
            // ClassCastException unless its objects happen to be a purchase holder and purchase
            // model.
            default:
                PurchasedCourseAdapter.MyPurchaseHolder myPurchaseHolder = (PurchasedCourseAdapter.MyPurchaseHolder) this.target;
                MyPurchaseModel myPurchaseModel = (MyPurchaseModel) this.payload;

                // The holder's download view provides the context, so no activity reference is
                // needed for the launch.
                Context context2 = myPurchaseHolder.binding.downloadView.getContext();
                Uri parse = Uri.parse(myPurchaseModel.getDownloadLink());
                // The download link is opened with a generic VIEW intent; if no installed app
                // handles the URI, startActivity throws ActivityNotFoundException.
                context2.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
