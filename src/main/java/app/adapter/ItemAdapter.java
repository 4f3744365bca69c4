/*
 * Routes a click on a list row to the action for that row's kind. Each instance holds an integer
 * type fixed at construction, a receiver (usually an adapter, view holder or handler) and an
 * argument (usually the row's data). onClick switches on the type, casts receiver and argument to
 * the classes that case expects, and then calls a listener, starts an activity, commits a
 * fragment, writes shared preferences or shows a toast. Types 0 to 28 have their own cases and
 * every other value falls to the default case. If the receiver or argument does not match what its
 * case casts to, a ClassCastException is thrown at click time rather than at construction.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.PaymentsDialogBinding;
import app.helper.AppHelper;
import app.compat.ContextCompatHelper;
import app.home.HomeFragment2;
import app.home.InstructorDetailFragment;
import app.home.PurchasedCoursesFragment;
import app.home.TopicFragment;
import app.listeners.CourseActionHandler2;
import app.listeners.CourseOptionListener;
import app.logging.Logger2;
import app.payment.InterestedPaymentHelper;
import app.permissions.PermissionHelper;
import app.util.AppUtils;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.InstructorDetailActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.StudyPassPurchasedCoursesActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jee.one.R;

import java.util.Objects;

/**
 * Its only state is the three final fields set by the constructor, so every click on one instance
 * takes the same case with the same receiver and argument.
 */
public final class ItemAdapter implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each have a case, and any other value, including a
     * negative one, runs the default branch.
     */
    public final int type;
    /**
     * Owner of the action, cast per case; case 25 is the exception, where this slot holds the row
     * model and the adapter travels in argument.
     */
    public final Object receiver;
    /**
     * Data for the clicked row, cast per case; in case 25 it holds the StudyPassAdapter instead.
     */
    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        // Filled only in case 6; it stays empty there when the notification type is not 1, 2 or 3,
        // and that empty text is still shared.
        String shareText = "";
        // Read only in case 27, as the non-zero result of the null test on the purchase flag.
        int trueFlag = 1;
        switch (clickType) {
            // Paid flag "1" opens the course directly; otherwise an empty pricing-plan list goes
            // to the purchase dialog and a non-empty one shows the plans. The constant is on the
            // left of equals, so a null paid flag takes the unpaid branches instead of throwing.
            case 0:
                CourseAdapter6 courseAdapter6 = (CourseAdapter6) this.receiver;
                CourseModel courseModel = (CourseModel) this.argument;
                Objects.requireNonNull(courseAdapter6);
                if ("1".equals(courseModel.getIsPaid())) {
                    courseAdapter6.listener.openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                    return;
                } else if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                    // With no pricing plans, the literal "-1" is passed as the second argument.
                    courseAdapter6.listener.showPurchaseDialog(courseModel, "-1");
                    return;
                } else {
                    courseAdapter6.listener.showPricingPlans(courseModel);
                    return;
                }
            // Opens CategorizedCourseActivity from the adapter's activity and passes the item's
            // exam category under the extra key "category".
            case 1:
                CategoryAdapter2 categoryAdapter2 = (CategoryAdapter2) this.receiver;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) this.argument;
                // Both captured values are checked for null before anything is read from them, as
                // in cases 7, 19, 24, 28 and the default.
                AppHelper.checkNotNullParameter(categoryAdapter2, "this$0");
                AppHelper.checkNotNullParameter(courseCategoryItem, "$model");
                Intent intent = new Intent(categoryAdapter2.activity, CategorizedCourseActivity.class);
                intent.putExtra("category", courseCategoryItem.getExamCategory());
                categoryAdapter2.activity.startActivity(intent);
                return;
            case 2:
                ((LiveClassAdapter) this.receiver).openLiveClass((NavigationLiveClassDataModel) this.argument);
                return;
            case 3:
                ((PdfNotesAdapter) this.receiver).openPdfNotes((PDFNotesDynamicDataModel) this.argument);
                return;
            case 4:
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) this.receiver;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.argument;
                ((HomeFragment2) testSeriesAdapter.listener).openTestSeriesDetails(testSeriesModel);
                return;
            // A click on the instructor already stored under SELECTED_INSTRUCTOR does nothing. Any
            // other instructor is saved as CURRENT_INSTRUCTOR, set on the host's CourseViewModel
            // and opened in a way chosen by the class of the adapter's context.
            case 5:
                InstructorAdapter instructorAdapter = (InstructorAdapter) this.receiver;
                InstructorDataItem instructorDataItem = (InstructorDataItem) this.argument;
                // An empty default means no selection is stored yet, which skips the duplicate
                // check entirely.
                String string = AppUtils.getSharedPreferences(instructorAdapter.context).getString("SELECTED_INSTRUCTOR", "");
                if (!string.equals("")) {
                    // The stored value is parsed back as JSON into an InstructorDataItem;
                    // malformed JSON makes Gson throw here.
                    InstructorDataItem instructorDataItem2 = (InstructorDataItem) new Gson().fromJson(string, new InstructorTypeToken().getType());
                    Logger2.log("Selected: %s , current %s", instructorDataItem.getId(), string);
                    // Matching ids mean the click would change nothing, so it returns before any
                    // preference write, view-model update or navigation.
                    if (instructorDataItem2.getId().equals(instructorDataItem.getId())) {
                        return;
                    }
                }
                Context context = instructorAdapter.context;
                // The first matching instanceof wins. A context that is none of these five classes
                // returns without doing anything.
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    SharedPreferences.Editor edit = mainActivity.sharedPreferences.edit();
                    // String.valueOf writes a null id as the text "null" rather than throwing.
                    edit.putString("CURRENT_INSTRUCTOR", String.valueOf(instructorDataItem.getId()));
                    edit.apply();
                    mainActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
                    MainActivity mainActivity2 = (MainActivity) instructorAdapter.context;
                    String id2 = instructorDataItem.getId();
                    Objects.requireNonNull(mainActivity2);
                    InstructorDetailFragment instructorDetailFragment = new InstructorDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id2);
                    instructorDetailFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = mainActivity2.getSupportFragmentManager();
                    // The new transaction is kept in the activity's fragmentTransaction field
                    // while it is filled and committed.
                    mainActivity2.fragmentTransaction = supportFragmentManager.beginTransaction();
                    // add places the detail fragment over whatever R.id.content shows, and
                    // addToBackStack lets the back button remove it again.
                    mainActivity2.fragmentTransaction.add(R.id.content, instructorDetailFragment, "INSTRUCTOR_DETAIL");
                    mainActivity2.fragmentTransaction.addToBackStack("INSTRUCTOR_DETAIL");
                    // Plain commit throws IllegalStateException if the activity has already saved
                    // its instance state; the other fragment branches use commitAllowingStateLoss
                    // instead.
                    mainActivity2.fragmentTransaction.commit();
                    return;
                } else if (context instanceof CourseActivity) {
                    CourseActivity courseActivity = (CourseActivity) context;
                    Objects.requireNonNull(courseActivity);
                    // This host reaches preferences through AppUtils rather than through a field
                    // of its own.
                    AppUtils.getSharedPreferences(courseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
                    courseActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
                    FragmentActivity courseActivity2 = (CourseActivity) instructorAdapter.context;
                    String id3 = instructorDataItem.getId();
                    Objects.requireNonNull(courseActivity2);
                    InstructorDetailFragment instructorDetailFragment = new InstructorDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id3);
                    instructorDetailFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = courseActivity2.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    // Adds into R.id.layout on top of its current content; nothing is replaced.
                    backStackRecord.add(R.id.layout, instructorDetailFragment, "INSTRUCTOR_DETAIL");
                    backStackRecord.addToBackStack("INSTRUCTOR_DETAIL");
                    // commitAllowingStateLoss does not throw after the state is saved, but the
                    // transaction may not be restored with the activity.
                    backStackRecord.commitAllowingStateLoss();
                    return;
                } else if (context instanceof FitAppSliderCourseActivity) {
                    FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) context;
                    Objects.requireNonNull(fitAppSliderCourseActivity);
                    AppUtils.getSharedPreferences(fitAppSliderCourseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
                    fitAppSliderCourseActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
                    FitAppSliderCourseActivity fitAppSliderCourseActivity2 = (FitAppSliderCourseActivity) instructorAdapter.context;
                    String id4 = instructorDataItem.getId();
                    // Hide the slider content and show the container that hosts the instructor fragment
                    fitAppSliderCourseActivity2.sliderLayout.setVisibility(View.GONE);
                    // The slider is paused as well as hidden before the fragment container is
                    // shown.
                    fitAppSliderCourseActivity2.sliderController.pause();
                    fitAppSliderCourseActivity2.fragmentContainer.setVisibility(View.VISIBLE);
                    InstructorDetailFragment instructorDetailFragment = new InstructorDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id4);
                    instructorDetailFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = fitAppSliderCourseActivity2.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    // Unlike the other fragment branches, replace removes the fragment R.id.layout
                    // already holds; the back stack entry brings it back when the user goes back.
                    backStackRecord.replace(R.id.layout, instructorDetailFragment, "INSTRUCTOR_DETAIL");
                    backStackRecord.addToBackStack("INSTRUCTOR_DETAIL");
                    backStackRecord.commitAllowingStateLoss();
                    return;
                } else if (context instanceof InstructorSearchActivity) {
                    InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) context;
                    Objects.requireNonNull(instructorSearchActivity);
                    AppHelper.checkNotNullParameter(instructorDataItem, "instructor");
                    SharedPreferences.Editor edit2 = instructorSearchActivity.sharedPreferences.edit();
                    // toString throws on a null id here, where the MainActivity branch writes
                    // "null" instead.
                    edit2.putString("CURRENT_INSTRUCTOR", instructorDataItem.getId().toString());
                    edit2.apply();
                    CourseViewModel courseViewModel = instructorSearchActivity.courseViewModel;
                    // A null view model is reported through throwUninitializedProperty, and the
                    // throw null that follows guarantees setSelectedInstructor is never reached
                    // with a null model.
                    if (courseViewModel == null) {
                        AppHelper.throwUninitializedProperty("courseViewModel");
                        throw null;
                    }
                    courseViewModel.setSelectedInstructor(instructorDataItem);
                    // Opens a separate activity with no extras; the instructor is handed over only
                    // through the view model set above.
                    instructorSearchActivity.startActivity(new Intent(instructorSearchActivity, InstructorDetailActivity.class));
                    return;
                } else if (context instanceof TeachersActivity) {
                    // TeachersActivity skips the preference and view-model writes and passes the
                    // id and name as intent extras instead.
                    context.startActivity(new Intent(context, TeacherDetailsActivity.class)
                            .putExtra("id", instructorDataItem.getId()).putExtra("name", instructorDataItem.getName()));
                    return;
                } else {
                    return;
                }
            // Shares a job notification as text. Without storage write permission it only requests
            // it with request code 9 and returns, so the user must click again once it is granted.
            case 6:
                JobNotificationAdapter jobNotificationAdapter = (JobNotificationAdapter) this.receiver;
                JobNotification jobNotification = (JobNotification) this.argument;
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the permission
                // is not held.
                if (ContextCompatHelper.checkSelfPermission(jobNotificationAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    PermissionHelper.requestPermissions(jobNotificationAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                    return;
                }
                String title = jobNotification.getTitle();
                // Type 1 uses the job_vacancy string, type 2 the job_results strings and type 3
                // the job_admit_card strings. Each text ends with the link and the download_the
                // string on their own lines.
                int notificationType = jobNotificationAdapter.notificationType;
                if (notificationType != 1) {
                    if (notificationType != 2) {
                        if (notificationType == 3) {
                            // For type 3 the text is the admit-card string, a space, the title in
                            // quotes with a space before the closing quote, the admit-card "more"
                            // string formatted with "Sample App", then the link line and the
                            // download line.
                            shareText = jobNotificationAdapter.activity.getResources().getString(R.string.job_admit_card) + " \"" + title + " \" " + jobNotificationAdapter.activity.getResources().getString(R.string.job_admit_card_more, "Sample App") + "\n" + jobNotification.getLink() + "\n" + jobNotificationAdapter.activity.getResources().getString(R.string.download_the);
                        }
                    } else {
                        shareText = jobNotificationAdapter.activity.getResources().getString(R.string.job_results) + " \"" + title + " \" " + jobNotificationAdapter.activity.getResources().getString(R.string.job_results_more, "Sample App") + "\n" + jobNotification.getLink() + "\n" + jobNotificationAdapter.activity.getResources().getString(R.string.download_the);
                    }
                } else {
                    // Type 1 formats "Sample App" into its first string and has no trailing "more"
                    // string; the closing quote is followed directly by the newline.
                    shareText = jobNotificationAdapter.activity.getResources().getString(R.string.job_vacancy, "Sample App") + " \"" + title + " \"\n" + jobNotification.getLink() + "\n" + jobNotificationAdapter.activity.getResources().getString(R.string.download_the);
                }
                AppUtils.shareText(jobNotificationAdapter.activity, shareText);
                return;
            // Passes the row's course to the adapter listener's openCourseDetails once both values
            // pass the null checks.
            case 7:
                CourseItemAdapter courseItemAdapter = (CourseItemAdapter) this.receiver;
                CourseModel courseModel2 = (CourseModel) this.argument;
                AppHelper.checkNotNullParameter(courseItemAdapter, "this$0");
                AppHelper.checkNotNullParameter(courseModel2, "$course");
                courseItemAdapter.listener.openCourseDetails(courseModel2);
                return;
            // Opens the purchase's download link with a generic VIEW intent started from the
            // download button's context. If no app on the device handles the URI, startActivity
            // throws ActivityNotFoundException.
            case 8:
                ((PurchasedCourseAdapter.ViewHolder) this.receiver).binding.downloadButton.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MyPurchaseModel) this.argument).getDownloadLink())));
                return;
            // A purchase with extended validity above zero and an extension price other than "-1"
            // starts a payment for the extension. Any other purchase opens in MyCourseActivity.
            case 9:
                PurchasedCourseAdapter purchasedCourseAdapter = (PurchasedCourseAdapter) this.receiver;
                PurchasedCourseModel purchasedCourseModel = (PurchasedCourseModel) this.argument;
                Objects.requireNonNull(purchasedCourseAdapter);
                // Both values are strings. parseInt throws on a non-numeric validity, and && skips
                // the price check when the validity is 0 or less. Validity "30" with price "199"
                // goes to payment, while validity "30" with price "-1" opens the course.
                if (Integer.parseInt(purchasedCourseModel.getExtendedValidity()) > 0 && !purchasedCourseModel.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    // The activity is reached through the listener, which must be a
                    // PurchasedCoursesFragment hosted by a MyPurchaseActivity.
                    MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity) ((PurchasedCoursesFragment) purchasedCourseAdapter.listener).getActivity();
                    int parseInt = Integer.parseInt(purchasedCourseModel.getId());
                    String courseName2 = purchasedCourseModel.getCourseName();
                    // Every payment path below shares these payment details: "0", null and the
                    // course thumbnail.
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("0", null, purchasedCourseModel.getCourseThumbnail());
                    Objects.requireNonNull(myPurchaseActivity);
                    // Three payment paths are checked in order: an interested-payment submission,
                    // then PaymentFormActivity, then an in-place bottom-sheet dialog.
                    if (AppHelper.isInterestedPaymentEnabled()) {
                        InterestedPaymentHelper interestedPaymentHelper = new InterestedPaymentHelper(myPurchaseActivity);
                        InterestedPaymentModel interestedPaymentModel = new InterestedPaymentModel();
                        interestedPaymentModel.setItemName(courseName2);
                        interestedPaymentModel.setItemId(String.valueOf(parseInt));
                        interestedPaymentModel.setItemType(String.valueOf(PurchaseType.Course.getKey()));
                        // The amount is the extension price passed through the discount view
                        // model's getTransactionPrice.
                        interestedPaymentModel.setAmount(myPurchaseActivity.discountViewModel.getTransactionPrice(purchasedCourseModel.getExtendedValidityPrice()));
                        interestedPaymentModel.setStudyMaterialSelected(String.valueOf(0));
                        interestedPaymentModel.setBookSelected(String.valueOf(0));
                        interestedPaymentHelper.submit(interestedPaymentModel);
                    } else if (AppHelper.isPaymentFormEnabled()) {
                        // The order and payment details are put on the activity's payment view
                        // model before PaymentFormActivity starts, and IS_EXTENDED is set to true
                        // in preferences.
                        myPurchaseActivity.paymentViewModel.setCurrentOrderModel(new CustomOrderModel(parseInt, "0", 1, myPurchaseActivity.discountViewModel.getTransactionPrice(purchasedCourseModel.getExtendedValidityPrice()), "0", "0", courseName2));
                        myPurchaseActivity.paymentViewModel.setPaymentDetailsModel(paymentDetailsModel);
                        myPurchaseActivity.sharedPreferences.edit().putBoolean("IS_EXTENDED", true).apply();
                        myPurchaseActivity.startActivity(new Intent(myPurchaseActivity, PaymentFormActivity.class));
                    } else {
                        // Discount state is reset first. A new BottomSheetDialog and binding then
                        // replace the ones the activity held, on every click.
                        myPurchaseActivity.discountViewModel.resetDiscountModel();
                        myPurchaseActivity.paymentDialog = new BottomSheetDialog(myPurchaseActivity);
                        PaymentsDialogBinding inflate = PaymentsDialogBinding.inflate(myPurchaseActivity.getLayoutInflater());
                        myPurchaseActivity.paymentsBinding = inflate;
                        myPurchaseActivity.paymentDialog.setContentView((NestedScrollView) inflate.rootView);
                        myPurchaseActivity.paymentDialog.setCanceledOnTouchOutside(true);
                        // Passes the extension price parsed with parseDouble, so a non-numeric
                        // price throws here. The other two paths use the getTransactionPrice
                        // result instead.
                        AppUtils.bindPaymentDialog(myPurchaseActivity.paymentsBinding, paymentDetailsModel, courseName2, Double.parseDouble(purchasedCourseModel.getExtendedValidityPrice()));
                        ((LinearLayout) myPurchaseActivity.paymentsBinding.razorpayLayout).setOnClickListener(new CourseActionHandler2(myPurchaseActivity, parseInt, courseName2, purchasedCourseModel));
                        // When discounts are enabled, the coupon message and input are cleared and
                        // the apply-coupon view is shown; otherwise that view is hidden.
                        if (myPurchaseActivity.discountViewModel.isDiscountEnabled()) {
                            myPurchaseActivity.paymentsBinding.couponMessageView.setText("");
                            ((EditText) myPurchaseActivity.paymentsBinding.couponTextView).setText("");
                            myPurchaseActivity.paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
                            myPurchaseActivity.paymentsBinding.applyCouponView.setVisibility(View.VISIBLE);
                        } else {
                            myPurchaseActivity.paymentsBinding.applyCouponView.setVisibility(View.GONE);
                        }
                        myPurchaseActivity.paymentsBinding.applyCouponView.setOnClickListener(new com.amplifyframework.devmenu.a_2(myPurchaseActivity, 19));
                        ((LinearLayout) myPurchaseActivity.paymentsBinding.submitCouponLayout).setOnClickListener(new CourseOptionListener(myPurchaseActivity, 1, parseInt, 2));
                        if (!myPurchaseActivity.paymentDialog.isShowing()) {
                            myPurchaseActivity.paymentDialog.show();
                        }
                    }
                } else {
                    // The purchase is converted to a CourseModel and set as the selected course.
                    // MyCourseActivity then opens with courseid, testid and isPurchased "1".
                    CourseModel courseModel3 = new CourseModel(purchasedCourseModel);
                    PurchasedCoursesFragment purchasedCoursesFragment = (PurchasedCoursesFragment) purchasedCourseAdapter.listener;
                    purchasedCoursesFragment.courseViewModel.setSelectedCourse(courseModel3);
                    Intent intent2 = new Intent(purchasedCourseAdapter.context, MyCourseActivity.class);
                    intent2.putExtra("courseid", purchasedCourseModel.getId());
                    intent2.putExtra("testid", purchasedCourseModel.getTestid());
                    intent2.putExtra("isPurchased", "1");
                    purchasedCourseAdapter.context.startActivity(intent2);
                    return;
                }
                // Reached after whichever of the three payment paths ran.
                return;
            case 10:
                // Forwards the blog model to the listener's handler; checkNotNull throws if the
                // model is null.
                RefreshListener refreshListener = (RefreshListener) this.receiver;
                NewBlogsDataModel newBlogsDataModel = (NewBlogsDataModel) this.argument;
                AppHelper.checkNotNullParameter(refreshListener, "this$0");
                RefreshListener.RefreshHandler refreshHandler = refreshListener.handler;
                AppHelper.checkNotNull(newBlogsDataModel);
                refreshHandler.onBlogClick(newBlogsDataModel);
                return;
            case 11:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.receiver;
                DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) this.argument;
                // Only the id of the download item's data is passed on, not the item itself.
                downloadAdapter.listener.onDownloadClick(downloadItem.data.getId());
                return;
            case 12:
                SavedItemAdapter choiceDialog = (SavedItemAdapter) this.receiver;
                SavedItemAdapter.ViewHolder choiceItem = (SavedItemAdapter.ViewHolder) this.argument;
                // As in case 11, only the id of the holder's data reaches the listener.
                choiceDialog.listener.onChoiceSelected(choiceItem.data.getId());
                return;
            case 13:
                NoteCategoryAdapter noteCategoryAdapter = (NoteCategoryAdapter) this.receiver;
                noteCategoryAdapter.listener.onNoteCategoryClick((NoteCategoryModel) this.argument);
                return;
            case 14:
                OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter) this.receiver;
                OfflineCenterModel offlineCenterModel = (OfflineCenterModel) this.argument;
                Objects.requireNonNull(offlineCenterAdapter);
                // Opens OfflineCenterCoursesActivity with the center's name under "centerName".
                Intent intent3 = new Intent(offlineCenterAdapter.context, OfflineCenterCoursesActivity.class);
                intent3.putExtra("centerName", offlineCenterModel.getOfflineCenter());
                offlineCenterAdapter.context.startActivity(intent3);
                return;
            // The selection listener is told first, and then exactly one course action runs. A
            // paid course whose id is in courseIds opens as a normal course, and any other paid
            // course goes to onPaidCourseClick. A free course opens the book flow only when it has
            // a positive book id and a book; otherwise it opens as a normal course.
            case 15:
                SheetClickListener sheetClickListener = (SheetClickListener) this.receiver;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.argument;
                sheetClickListener.selectionListener.onCourseSelected(offlineCenterCourseModel);
                if (offlineCenterCourseModel.getIsPaid() == 1) {
                    if (sheetClickListener.courseIds.contains(offlineCenterCourseModel.getId())) {
                        // parseInt throws if the id is not numeric. The course listener is also
                        // passed to itself as an argument, followed by 0.
                        sheetClickListener.courseListener.onCourseClick(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, sheetClickListener.courseListener, 0);
                        return;
                    } else {
                        sheetClickListener.courseListener.onPaidCourseClick(offlineCenterCourseModel.getId(), offlineCenterCourseModel.getTestSeriesId());
                        return;
                    }
                } else if (offlineCenterCourseModel.getBookId() == null || Integer.parseInt(offlineCenterCourseModel.getBookId()) <= 0 || offlineCenterCourseModel.getBook() == null) {
                    sheetClickListener.courseListener.onCourseClick(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, sheetClickListener.courseListener, 0);
                    return;
                } else {
                    sheetClickListener.courseListener.onBookCourseClick(offlineCenterCourseModel);
                    return;
                }
            case 16:
                // A locked quiz only shows a purchase toast; an unlocked one is attempted by its
                // quiz title id.
                ProgressDialogHolder.QuizAttemptHandler quizAttemptHandler = (ProgressDialogHolder.QuizAttemptHandler) this.receiver;
                AllRecordModel allRecordModel = (AllRecordModel) this.argument;
                if (quizAttemptHandler.outer.isLocked(allRecordModel)) {
                    Toast.makeText(quizAttemptHandler.outer.context, "You have to purchase the course to attempt this quiz", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    quizAttemptHandler.outer.listener.attemptQuiz(allRecordModel.getQuizTitleId());
                    return;
                }
            case 17:
                ProgressDialogHolder.QuizResultHandler quizResultHandler = (ProgressDialogHolder.QuizResultHandler) this.receiver;
                // Opens the quiz result by title id, with true as the second argument.
                quizResultHandler.outer.listener.viewQuizResult(((AllRecordModel) this.argument).getQuizTitleId(), true);
                return;
            case 18:
                // The subject listener must be a TopicFragment. Its subjectId is updated before
                // topics are requested for its courseId and the new subject, with the fragment
                // itself passed as the callback.
                SubjectAdapter2 subjectAdapter2 = (SubjectAdapter2) this.receiver;
                MyCourseStudyModel myCourseStudyModel = (MyCourseStudyModel) this.argument;
                SubjectAdapter2.SubjectListener subjectListener = subjectAdapter2.listener;
                String subjectid = myCourseStudyModel.getSubjectid();
                TopicFragment topicFragment = (TopicFragment) subjectListener;
                topicFragment.subjectId = subjectid;
                topicFragment.viewModel.getAllTopics(topicFragment.courseId, subjectid, topicFragment);
                return;
            case 19:
                TopicAdapter topicAdapter = (TopicAdapter) this.receiver;
                String item = (String) this.argument;
                AppHelper.checkNotNullParameter(topicAdapter, "this$0");
                AppHelper.checkNotNullParameter(item, "$item");
                // Selects the clicked topic text with false as the first argument.
                topicAdapter.listener.selectTopic(false, item);
                return;
            case 20:
                QuickLinkAdapter quickLinkAdapter = (QuickLinkAdapter) this.receiver;
                ((QuickLinksActivity) quickLinkAdapter.listener).openQuickLink((QuickLinkDataModel) this.argument);
                return;
            case 21:
                QuizSolutionAdapter quizSolutionAdapter = (QuizSolutionAdapter) this.receiver;
                QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel) this.argument;
                Objects.requireNonNull(quizSolutionAdapter);
                // Plays the question's solution video in CustomExoPlayerActivity; the bundle's
                // second value is an empty string.
                Intent intent4 = new Intent(quizSolutionAdapter.context, CustomExoPlayerActivity.class);
                intent4.putExtra("model", new CustomExoPlayerBundle(quizQuestionsModel.getSolutionVideo(), ""));
                quizSolutionAdapter.context.startActivity(intent4);
                return;
            case 22:
                ((QuizTestSeriesAdapter) this.receiver).openQuizTestSeries((QuizTestSeriesDataModel) this.argument);
                return;
            case 23:
                LiveVideoAdapter liveVideoAdapter = (LiveVideoAdapter) this.receiver;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.argument;
                Objects.requireNonNull(liveVideoAdapter);
                // Opens the live-video row's PDF link in PdfViewerActivity, together with its
                // title and save flag.
                Intent intent5 = new Intent(liveVideoAdapter.activity, PdfViewerActivity.class);
                intent5.putExtra("url", liveVideoModel.getPdfLink());
                intent5.putExtra("title", liveVideoModel.getTitle());
                intent5.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoAdapter.activity.startActivity(intent5);
                return;
            case 24:
                StudyCategoryAdapter studyCategoryAdapter = (StudyCategoryAdapter) this.receiver;
                StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData = (StudyMaterialUniqueCategoryData) this.argument;
                AppHelper.checkNotNullParameter(studyCategoryAdapter, "this$0");
                AppHelper.checkNotNullParameter(studyMaterialUniqueCategoryData, "$single");
                // Delegates to the adapter once both values pass the null checks.
                studyCategoryAdapter.openCategory(studyMaterialUniqueCategoryData);
                return;
            case 25:
                // Here the receiver holds the row model and the argument holds the adapter, the
                // reverse of the other cases.
                StudyPassDataModel studyPassDataModel = (StudyPassDataModel) this.receiver;
                StudyPassAdapter studyPassAdapter = (StudyPassAdapter) this.argument;
                int studyPassViewType = StudyPassAdapter.StudyPassHolder.viewType;
                AppHelper.checkNotNullParameter(studyPassDataModel, "$item");
                AppHelper.checkNotNullParameter(studyPassAdapter, "this$0");
                // An empty API URL only shows a toast. A non-empty one is changed on the model
                // itself to end with "/", so "v1" becomes "v1/". The model is then stored as JSON
                // under SELECTED_STUDYPASS, and the adapter's isPurchased flag picks which
                // activity opens.
                if (!AppUtils.isEmptyText(studyPassDataModel.getApiUrl())) {
                    MainActivity mainActivity3 = studyPassAdapter.activity;
                    boolean purchased = studyPassAdapter.isPurchased;
                    Objects.requireNonNull(mainActivity3);
                    if (!studyPassDataModel.getApiUrl().endsWith("/")) {
                        studyPassDataModel.setApiUrl(studyPassDataModel.getApiUrl() + "/");
                    }
                    SharedPreferences.Editor edit3 = mainActivity3.sharedPreferences.edit();
                    // The URL is normalised before serialising, so the stored JSON always carries
                    // the trailing slash.
                    edit3.putString("SELECTED_STUDYPASS", new Gson().toJson(studyPassDataModel));
                    edit3.apply();
                    if (purchased) {
                        mainActivity3.startActivity(new Intent(mainActivity3, StudyPassPurchasedCoursesActivity.class));
                        return;
                    } else {
                        mainActivity3.startActivity(new Intent(mainActivity3, StudyPassActivity.class));
                        return;
                    }
                }
                Toast.makeText(studyPassAdapter.activity, "Base Url is Empty", Toast.LENGTH_SHORT).show();
                return;
            case 26:
                // Only a section whose optional flag is "1" reaches onSectionSaved; any other
                // value, including null, shows the mandatory-section toast.
                TestSectionAdapter2 testSectionAdapter = (TestSectionAdapter2) this.receiver;
                TestSectionServerModel testSectionServerModel = (TestSectionServerModel) this.argument;
                Objects.requireNonNull(testSectionAdapter);
                if ("1".equals(testSectionServerModel.getIsOptional())) {
                    testSectionAdapter.listener.onSectionSaved(testSectionServerModel);
                    return;
                } else {
                    Toast.makeText(testSectionAdapter.activity, testSectionAdapter.activity.getResources().getString(R.string.mandatory_section_cannot_be_deselected), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 27:
                TestTitleAdapter testTitleAdapter = (TestTitleAdapter) this.receiver;
                TestTitleModel testTitleModel = (TestTitleModel) this.argument;
                Objects.requireNonNull(testTitleAdapter);
                // Runs on every click, before the purchase check.
                AppHelper.refreshConfig();
                // Free flag "0" needs a purchase flag that is neither null nor "0". Free flag "0"
                // with a null purchase flag shows the toast, while free flag "1" always opens the
                // PDF.
                if ("0".equals(testTitleModel.getFreeFlag())) {
                    String purchasedFlag = testTitleAdapter.purchaseFlag;
                    // The ternary yields 0 for a non-null flag and 1 for null, so the condition
                    // holds when the flag is null or equals "0".
                    if ((purchasedFlag != null ? 0 : trueFlag) != 0 || "0".equals(purchasedFlag)) {
                        Toast.makeText(testTitleAdapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Logger2.log(testTitleModel.toString());
                // Opens the test title's PDF with its title, save flag and URL.
                Intent intent6 = new Intent(testTitleAdapter.context, PdfViewerActivity.class);
                intent6.putExtra("title", testTitleModel.getTitle());
                intent6.putExtra("save_flag", testTitleModel.getSaveFlag());
                intent6.putExtra("url", testTitleModel.getPdfUrl());
                testTitleAdapter.context.startActivity(intent6);
                return;
            case 28:
                TopGainerAdapter topGainerAdapter = (TopGainerAdapter) this.receiver;
                TopGainerX topGainerX = (TopGainerX) this.argument;
                AppHelper.checkNotNullParameter(topGainerAdapter, "this$0");
                AppHelper.checkNotNullParameter(topGainerX, "$indexes");
                // Forwards the clicked gainer to the adapter's listener after the null checks.
                topGainerAdapter.listener.onTopGainerClick(topGainerX);
                return;
            // Every type not matched above ends here, so the receiver and argument must be a
            // TopLooserAdapter and a TopLooser.
            default:
                TopLooserAdapter topLooserAdapter = (TopLooserAdapter) this.receiver;
                TopLooser topLooser = (TopLooser) this.argument;
                AppHelper.checkNotNullParameter(topLooserAdapter, "this$0");
                AppHelper.checkNotNullParameter(topLooser, "$indexes");
                topLooserAdapter.listener.onTopLooserClick(topLooser);
                return;
        }
    }

    /**
     * Parameters come in the order receiver, argument, type, unlike the field order. Nothing is
     * checked here, so a mismatched receiver or argument only fails when the view is clicked.
     */
    public ItemAdapter(Object receiver, Object argument, int type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }
}
