/*
 * Routes one View click to one of twenty actions keyed by the integer type fixed at construction
 * (0 to 19), with any other value falling to a help-screen action. Each action works on the three
 * objects captured with it: an owner (an activity, adapter, fragment, model, binding or dialog)
 * plus two more values whose meaning depends on the case. Each case casts the stored Objects back
 * to the types it expects, so the caller must pair each type with the matching objects or onClick
 * throws ClassCastException. The actions cover purchase sheets and payment, content-report
 * confirmation, installment selection, recorded and live video opening, quizzes and tests,
 * bookmarks, social help links and the help screen. No state is kept beyond the four final fields.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.adapter.CourseListAdapter;
import app.adapter.FolderContentsAdapter;
import app.adapter.InstallmentAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoDialog;
import app.adapter.QuizListAdapter;
import app.adapter.RecordListAdapter;
import app.adapter.RecordedVideoAdapter;
import app.adapter.StockTrackerAdapter;
import app.adapter.TestTitleAdapter;
import app.binding.CourseListItemBinding;
import app.binding.InstallmentItemBinding;
import app.binding.SocialHelpBinding;
import app.home.FolderCourseFragment;
import app.home.PaymentFragment;
import app.itembinding.StockTrackerItemBinding;
import app.util.HelpDialog;
import app.util.Utils;
import app.view.callback.RecordShareView;

import collections.Lists;
import logging.Logger;
import app.common.Checks;
import app.strings.Strings;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.SocialTypes;
import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import java.util.List;

/**
 * Shared click listener; {@code type} selects which action runs on the captured objects.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 19 have their own cases and every other value
     * runs the help-dialog branch.
     */
    public final int type;
    /**
     * Second captured object, whose runtime type depends on type: for example a BottomSheetDialog
     * for 0, 1, 3, 7 and 19, a one-element Boolean array for 2 and 5, or an Activity for the
     * default branch.
     */
    public final Object first;
    /**
     * Main receiver of the action, cast per case to an activity, adapter, fragment, model, binding
     * or HelpDialog.
     */
    public final Object owner;
    /**
     * Third captured object, often the course or item being acted on; cases 2 and 5 store the
     * Dialog here and the default case a Context.
     */
    public final Object second;

    /**
     * Constructor for purchase bottom-sheet cases, which read the dialog from first and the course
     * from second.
     */
    public ClickDispatcher3(BottomSheetDialog dialog, Object owner, CourseModel courseModel, int type) {
        this.type = type;
        this.first = dialog;
        this.owner = owner;
        this.second = courseModel;
    }

    /**
     * Same field layout as the bottom-sheet constructor with a different parameter order; first
     * stays untyped so it can carry any object, such as an order model.
     */
    public ClickDispatcher3(Object owner, CourseModel courseModel, Object first, int type) {
        this.type = type;
        this.owner = owner;
        this.second = courseModel;
        this.first = first;
    }

    /**
     * General constructor; the caller must supply objects that match the casts in the case chosen
     * by type.
     */
    public ClickDispatcher3(Object owner, Object first, Object second, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on type; each case returns right after its action, so no branch falls through
     * into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    CategorizedCourseActivity activity = (CategorizedCourseActivity) this.owner;
                    BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                    CourseModel courseModel = (CourseModel) this.second;
                    // The sheet is dismissed first, and studyMaterialSelected is set to 1 before
                    // it is passed as an argument to startPayment.
                    dialog.dismiss();
                    activity.studyMaterialSelected = 1;
                    // The id is held as a String; a non-numeric id makes parseInt throw
                    // NumberFormatException before any payment call is made.
                    int id = Integer.parseInt(courseModel.getId());
                    // The activity is passed both as receiver and as an argument, along with a
                    // PaymentDetailsModel built from the course's kicker price, pre-GST price and
                    // thumbnail.
                    activity.startPayment(id, 1, courseModel.getCourseName(), courseModel, activity,
                            activity.studyMaterialSelected, 0,
                            new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(),
                                    courseModel.getCourseThumbnail()));
                    return;
                }
            case 1:
                {
                    ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.owner;
                    BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                    CourseModel courseModel = (CourseModel) this.second;
                    // Instead of calling the activity to pay directly, this path packs the course
                    // into a Bundle and hands it to a new PaymentFragment.
                    activity.studyMaterialSelected = 1;
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                    bundle.putInt("itemType", 1);
                    // Stores the flag set to 1 just above, so the value written here is always 1.
                    bundle.putInt("isBookSelected", activity.studyMaterialSelected);
                    bundle.putString("courseName", courseModel.getCourseName());
                    bundle.putString("amount", Utils.getAmount(courseModel));
                    bundle.putSerializable("courseModel", courseModel);
                    // Records the calling screen's name; case 7 puts its own name under the same
                    // key.
                    bundle.putString("activity", "ExampurStyleCourseActivity");
                    Fragment fragment = new PaymentFragment();
                    fragment.setArguments(bundle);
                    activity.openFragment(fragment);
                    return;
                }
            case 2:
                {
                    ExoLiveActivity activity = (ExoLiveActivity) this.owner;
                    Boolean[] issueSelected = (Boolean[]) this.first;
                    Dialog dialog = (Dialog) this.second;
                    AppCompatActivity context = activity.activity;
                    // The flag is read from element 0 at click time, so changes made to the shared
                    // array after this listener was built are seen here; a null element throws
                    // NullPointerException on unboxing.
                    if (issueSelected[0]) {
                        Toast.makeText(context, context.getResources().getString(R.string.report_content_moderator),
                                Toast.LENGTH_LONG).show();
                        // The dialog is dismissed only when an issue was chosen; otherwise it
                        // stays open and a prompt toast is shown.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.select_an_issue),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 3:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                    FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.owner;
                    CourseModel courseModel = (CourseModel) this.second;
                    // Dismisses the sheet, then records study material choice 1 before calling
                    // openPaymentPage with the course.
                    dialog.dismiss();
                    activity.studyMaterialSelected = 1;
                    activity.openPaymentPage(courseModel);
                    return;
                }
            case 4:
                {
                    FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.owner;
                    CourseModel courseModel = (CourseModel) this.second;
                    CustomOrderModel orderModel = (CustomOrderModel) this.first;
                    // The payment dialog is taken from the activity's field, not from the captured
                    // objects.
                    activity.paymentDialog.dismiss();
                    BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    // The price text may carry an "EMI - " prefix, which is stripped before
                    // getTransactionPrice, e.g. "EMI - 4999" becomes "4999".
                    String transactionPrice = paymentViewModel.getTransactionPrice(
                            Strings.replace(courseModel.getPrice(), "EMI - ", ""));
                    // parseLong throws NumberFormatException if the transaction price is not a
                    // whole number, and then initiatePayment is never reached.
                    long amount = Long.parseLong(transactionPrice);
                    // The coupon code is read from the coupon field of the payments binding at
                    // click time and passed as typed.
                    bharatXViewModel.initiatePayment(activity, amount, orderModel.getItemType(), orderModel.getItemId(),
                            ((EditText) activity.paymentsBinding.couponTextView).getText().toString());
                    return;
                }
            case 5:
                {
                    LivePlayer1Activity activity = (LivePlayer1Activity) this.owner;
                    Boolean[] issueSelected = (Boolean[]) this.first;
                    Dialog dialog = (Dialog) this.second;
                    AppCompatActivity context = activity.activity;
                    // Same report-confirmation logic as case 2, here for LivePlayer1Activity.
                    if (issueSelected[0]) {
                        Toast.makeText(context, context.getResources().getString(R.string.report_content_moderator),
                                Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.select_an_issue),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 6:
                {
                    LivePlayer2Activity activity = (LivePlayer2Activity) this.owner;
                    String answer = (String) this.first;
                    // The first option's background is set to white (-1 is the ARGB value of
                    // opaque white) and the second option gets the selected drawable.
                    Boolean[] optionSelected = (Boolean[]) this.second;
                    ((TextView) activity.optionsDialogBinding.firstOption).setBackgroundColor(-1);
                    ((TextView) activity.optionsDialogBinding.secondOption)
                            .setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                    answer.equals(((TextView) activity.optionsDialogBinding.secondOption).getText().toString());
                    // Records through the shared one-element array that an option has been chosen,
                    // so any code holding the same array sees it.
                    optionSelected[0] = Boolean.TRUE;
                    return;
                }
            case 7:
                {
                    SliderCourseActivity activity = (SliderCourseActivity) this.owner;
                    BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                    CourseModel courseModel = (CourseModel) this.second;
                    // Uses isBookSelected where the other activities use studyMaterialSelected; it
                    // is set to 1 before being stored in the bundle.
                    activity.isBookSelected = 1;
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                    // itemType comes from PurchaseType.Course.getKey() rather than the literal 1
                    // used in case 1.
                    bundle.putInt("itemType", PurchaseType.Course.getKey());
                    bundle.putString("courseName", courseModel.getCourseName());
                    // The amount is taken from the activity's own courseModel field, while id,
                    // name and the serialized model come from the captured course.
                    bundle.putString("amount", Utils.getAmount(activity.courseModel));
                    bundle.putInt("isBookSelected", activity.isBookSelected);
                    bundle.putString("activity", "SliderCourseActivity");
                    bundle.putSerializable("courseModel", courseModel);
                    Fragment fragment = new PaymentFragment();
                    fragment.setArguments(bundle);
                    activity.openFragment(fragment);
                    return;
                }
            case 8:
                {
                    CourseInstallationModel item = (CourseInstallationModel) this.owner;
                    InstallmentAdapter adapter = (InstallmentAdapter) this.first;
                    InstallmentItemBinding binding = (InstallmentItemBinding) this.second;
                    // Only installments flagged selectable (insCanselect 1) and not yet paid
                    // react; any other click only shows a toast.
                    if (item.getInsCanselect() == 1 && item.getInsIspaid() != 1) {
                        // A click toggles: an item not yet in selectedInstallments may be added,
                        // while one already in it is unmarked and removed.
                        if (!adapter.activity.selectedInstallments.contains(item)) {
                            CourseInstallmentActivity activity = adapter.activity;
                            // Only the installment right after the last paid or last selected one may be added
                            boolean consecutive;
                            // With nothing selected yet, all installments are scanned; since each
                            // paid one overwrites the field, the value kept is the insNo of the
                            // last paid entry in list order.
                            if (Utils.isListEmpty(activity.selectedInstallments)) {
                                for (CourseInstallationModel installment : activity.courseModel.getInstallationModels()) {
                                    if (installment.getInsIspaid() == 1) {
                                        activity.lastPaidInstallment = installment.getInsNo();
                                    }
                                }
                                int lastPaid = activity.lastPaidInstallment;
                                // A lastPaid of 0 accepts any item. Example: installments 1 and 2
                                // paid gives lastPaid 2, so item 3 is accepted and item 4 is
                                // rejected.
                                consecutive = lastPaid == 0 || lastPaid + 1 == item.getInsNo();
                            } else {
                                // Once something is selected, the new item must follow the last
                                // added one: with [3] selected, 4 is accepted and 5 is not.
                                consecutive = ((CourseInstallationModel) Lists.last(activity.selectedInstallments))
                                        .getInsNo() + 1 == item.getInsNo();
                            }
                            boolean added;
                            if (consecutive) {
                                activity.selectedInstallments.add(item);
                                added = true;
                            } else {
                                Toast.makeText(activity, "Only consecutive installments can be selected",
                                        Toast.LENGTH_SHORT).show();
                                added = false;
                            }
                            if (added) {
                                // The row is highlighted only when the item was actually added to
                                // the list.
                                adapter.markSelected(binding);
                            }
                        } else {
                            adapter.markUnselected(binding);
                            adapter.activity.selectedInstallments.remove(item);
                        }
                    } else {
                        Toast.makeText(binding.getRoot().getContext(), "This installment cannot be paid now",
                                Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 9:
                {
                    LiveVideoAdapter adapter = (LiveVideoAdapter) this.owner;
                    ImageView close = (ImageView) this.first;
                    LiveVideoModel model = (LiveVideoModel) this.second;
                    // Fires the close icon's own click listener, then opens the live video; case
                    // 18 performs the same two steps in the opposite order.
                    close.callOnClick();
                    adapter.openLiveVideo(model);
                    return;
                }
            case 10:
                {
                    FolderContentsAdapter adapter = (FolderContentsAdapter) this.owner;
                    AllRecordModel model = (AllRecordModel) this.first;
                    ImageView close = (ImageView) this.second;
                    RecordShareView shareView = adapter.recordShareView;
                    // recordShareView is optional; when it is null the share-progress report is
                    // skipped and the rest still runs.
                    if (shareView != null) {
                        shareView.onShareProgress(model.getId(), model.getYtFlag());
                    }
                    // The record is handed to the listener before VideoDownloadActivity is started
                    // from the adapter's activity.
                    adapter.listener.selectRecordVideo(model);
                    close.callOnClick();
                    adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
                    return;
                }
            case 11:
                {
                    CourseListItemBinding binding = (CourseListItemBinding) this.owner;
                    CourseModel course = (CourseModel) this.second;
                    CourseListAdapter adapter = (CourseListAdapter) this.first;
                    Context context = binding.rootLayout.getContext();
                    // Shows a purchase notification built from the course fields and typed as
                    // FolderCourse, then tells the adapter's listener that this course's flag is
                    // now TRUE.
                    Utils.showPurchaseNotification(context,
                            new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                                    course.getCourseThumbnail(), course.getPrice(), course.getMrp(),
                                    course.getTest_series_id(), PurchaseType.FolderCourse));
                    adapter.listener.onFlagUpdated(course.getId(), Boolean.TRUE);
                    return;
                }
            case 12:
                {
                    RecordedVideoAdapter adapter = (RecordedVideoAdapter) this.owner;
                    AllRecordModel model = (AllRecordModel) this.first;
                    ImageView close = (ImageView) this.second;
                    RecordShareView shareView = adapter.recordShareView;
                    if (shareView != null) {
                        shareView.onShareProgress(model.getId(), model.getYtFlag());
                    }
                    // Same flow as case 10, except the listener method called is onRecordClicked.
                    adapter.listener.onRecordClicked(model);
                    close.callOnClick();
                    adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
                    return;
                }
            case 13:
                {
                    QuizListAdapter adapter = (QuizListAdapter) this.owner;
                    QuizTitleModel quiz = (QuizTitleModel) this.first;
                    QuizListAdapter.ViewHolder holder = (QuizListAdapter.ViewHolder) this.second;
                    Logger.debug("QuizTitleModel : %s", quiz.toString());
                    // The quiz is stored on the view model as both the selected quiz and the quiz
                    // title before the listener opens it.
                    adapter.quizViewModel.setSelectedQuiz(quiz);
                    adapter.quizViewModel.setQuizTitle(quiz);
                    adapter.listener.openQuiz(quiz);
                    // checkattempt is a numeric string; when it parses to 1 the button shows the
                    // reattempt label, and a non-numeric value throws NumberFormatException after
                    // the quiz has already been opened.
                    if (Integer.parseInt(quiz.getCheckattempt()) == 1) {
                        holder.binding.attemptButton.setText(Utils.getString(R.string.reattempt));
                    }
                    return;
                }
            case 14:
                {
                    RecordListAdapter adapter = (RecordListAdapter) this.owner;
                    AllRecordModel model = (AllRecordModel) this.first;
                    ImageView close = (ImageView) this.second;
                    RecordShareView shareView = adapter.recordShareView;
                    if (shareView != null) {
                        shareView.onShareProgress(model.getId(), model.getYtFlag());
                    }
                    // Identical to case 12, but for RecordListAdapter.
                    adapter.listener.onRecordClicked(model);
                    close.callOnClick();
                    adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
                    return;
                }
            case 15:
                {
                    SocialHelpModel model = (SocialHelpModel) this.owner;
                    SocialHelpBinding binding = (SocialHelpBinding) this.first;
                    SocialTypes socialType = model.getType();
                    // Email and phone build intents with the bare mailto: or tel: scheme; every
                    // other type views the model's text as a URI.
                    switch (socialType) {
                        case EMAIL:
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the intent; the email branch catches any exception here and shows a
                            // toast instead.
                            try {
                                Uri uri = Uri.parse("mailto:");
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                binding.getRoot().getContext().startActivity(intent);
                                break;
                            } catch (Exception e) {
                                Toast.makeText(binding.getRoot().getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case PHONE:
                            {
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:"));
                                binding.getRoot().getContext().startActivity(intent);
                                break;
                            }
                        default:
                            {
                                // The model's text is parsed directly as the URI to view.
                                String text = model.getText();
                                Context context = binding.getRoot().getContext();
                                Uri uri = Uri.parse(text);
                                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                                break;
                            }
                    }
                    return;
                }
            case 16:
                {
                    StockTrackerAdapter adapter = (StockTrackerAdapter) this.owner;
                    StockTrackerItemBinding binding = (StockTrackerItemBinding) this.first;
                    StockTrackerDataModel item = (StockTrackerDataModel) this.second;
                    // The resource ids are boxed to Integer, so Glide loads them as drawable
                    // resources.
                    Integer unbookmarkedIcon = R.drawable.ic_un_bookmark;
                    Integer bookmarkedIcon = R.drawable.ic_bookmarked;
                    // In bookmark view, a null list is treated as "not bookmarked", so the click
                    // bookmarks the item. In the normal view, a null or empty list is treated the
                    // same way.
                    if (adapter.showingBookmarks) {
                        List<StockTrackerDataModel> bookmarks = adapter.bookmarks;
                        if (bookmarks != null) {
                            // An item already in the list is unbookmarked: the icon switches to
                            // the outline drawable and the listener receives false as the new
                            // state; the third argument is true in the bookmark view and false in
                            // the normal list.
                            if (bookmarks.contains(item)) {
                                Glide.with(binding.getRoot().getContext()).load(unbookmarkedIcon)
                                        .into((ImageView) binding.bookmarkIcon);
                                adapter.listener.onBookmarkChanged(false, item, true);
                            } else {
                                Glide.with(binding.getRoot().getContext()).load(bookmarkedIcon)
                                        .into((ImageView) binding.bookmarkIcon);
                                adapter.listener.onBookmarkChanged(true, item, true);
                            }
                        } else {
                            Glide.with(binding.getRoot().getContext()).load(bookmarkedIcon)
                                    .into((ImageView) binding.bookmarkIcon);
                            adapter.listener.onBookmarkChanged(true, item, true);
                        }
                    } else {
                        List<StockTrackerDataModel> bookmarks = adapter.bookmarks;
                        if (bookmarks != null && bookmarks.contains(item)) {
                            Glide.with(binding.getRoot().getContext()).load(unbookmarkedIcon)
                                    .into((ImageView) binding.bookmarkIcon);
                            adapter.listener.onBookmarkChanged(false, item, false);
                        } else {
                            Glide.with(binding.getRoot().getContext()).load(bookmarkedIcon)
                                    .into((ImageView) binding.bookmarkIcon);
                            adapter.listener.onBookmarkChanged(true, item, false);
                        }
                    }
                    return;
                }
            case 17:
                {
                    TestTitleAdapter adapter = (TestTitleAdapter) this.owner;
                    TestTitleModel test = (TestTitleModel) this.first;
                    TestTitleAdapter.ViewHolder holder = (TestTitleAdapter.ViewHolder) this.second;
                    TestTitleAdapter.Listener listener = adapter.listener;
                    // The listener, if set, is notified of every click before any of the checks
                    // below.
                    if (listener != null) {
                        listener.onTestClicked();
                    }
                    // A test with no question URL is treated as unpublished, and the click ends
                    // with a toast.
                    if (Utils.isNullOrEmpty(test.getTestQuestionUrl())) {
                        Context context = adapter.context;
                        Toast.makeText(context, context.getResources().getString(R.string.test_not_published),
                                Toast.LENGTH_SHORT).show();
                    } else if (holder.binding.actionButton.isActivated()) {
                        Checks.verify();
                        // Paid tests (freeFlag "0") need isPurchased to be non-null and not "0";
                        // otherwise the click ends with a toast.
                        if ("0".equals(test.getFreeFlag())) {
                            String purchased = adapter.isPurchased;
                            if (purchased == null || "0".equals(purchased)) {
                                Toast.makeText(adapter.context, "You have to purchase the course to view this TestSeries",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Logger.debug("testSeriesViewModel.isTestAttemptPresent(testTitleModel) :%s",
                                adapter.testSeriesViewModel.isTestAttemptPresent(test));
                        Logger.debug(test.toString());
                        // Both window edges are converted to millis with the adapter's date format
                        // and then compared with adapter.currentTime.
                        long startTime = Utils.toMillis(test.getDateTime(), adapter.dateFormat);
                        long endTime = Utils.toMillis(test.getEndDateTime(), adapter.dateFormat);
                        // The test may be attempted when now lies inside [start, end], when start
                        // equals end, when start is after end, or when the start date is unset or
                        // the end date is not set. Example: start 1000 and end 2000 with both
                        // dates set: now 1500 passes, now 2500 fails.
                        boolean canAttempt = adapter.currentTime.longValue() >= startTime
                                && adapter.currentTime.longValue() <= endTime
                                || startTime == endTime
                                || adapter.currentTime.longValue() >= startTime && startTime > endTime
                                || Utils.isDateUnset(test.getDateTime())
                                || !Utils.isDateSet(test.getEndDateTime())
                                || startTime > endTime;
                        // Opening for attempt also needs neither the saved attempt nor the test
                        // itself to be marked completed; otherwise the test opens with open mode
                        // 3.
                        if (canAttempt
                                && (!adapter.testSeriesViewModel.isTestAttemptPresent(test)
                                        || !adapter.testSeriesViewModel.getTestAttempt(test).isCompleted())
                                && (!test.isAttempted() || !test.isCompleted())) {
                            // With no saved attempt and no attempted flag the test is started;
                            // otherwise it is reopened with open mode 2.
                            if (!adapter.testSeriesViewModel.isTestAttemptPresent(test) && !test.isAttempted()) {
                                adapter.testSeriesViewModel.startTest(test, false);
                            } else {
                                adapter.testSeriesViewModel.setOpenMode(2);
                                adapter.testSeriesViewModel.openTest(test);
                            }
                        } else {
                            adapter.testSeriesViewModel.setOpenMode(3);
                            adapter.testSeriesViewModel.openTest(test);
                        }
                    } else if (adapter.testSeriesViewModel.isTestAttemptPresent(test)
                            && adapter.testSeriesViewModel.getTestAttempt(test).isCompleted()
                            || test.isAttempted() && test.isCompleted()) {
                        // When the action button is not activated, only a message is shown:
                        // completed tests get the result error, never-attempted tests the
                        // attempt-disabled error, and all others the resume-disabled error.
                        Context context = adapter.context;
                        Toast.makeText(context, context.getResources().getString(R.string.show_result_error),
                                Toast.LENGTH_SHORT).show();
                    } else if (!adapter.testSeriesViewModel.isTestAttemptPresent(test) && !test.isAttempted()) {
                        Context context = adapter.context;
                        Toast.makeText(context, context.getResources().getString(R.string.attempt_disabled_error),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Context context = adapter.context;
                        Toast.makeText(context, context.getResources().getString(R.string.resume_disabled_error),
                                Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 18:
                {
                    LiveVideoDialog adapter = (LiveVideoDialog) this.owner;
                    LiveVideoModel model = (LiveVideoModel) this.first;
                    ImageView close = (ImageView) this.second;
                    adapter.openLiveVideo(model);
                    close.callOnClick();
                    return;
                }
            case 19:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                    FolderCourseFragment fragment = (FolderCourseFragment) this.owner;
                    CourseModel courseModel = (CourseModel) this.second;
                    dialog.dismiss();
                    // Unlike the other purchase sheets, this one sets the study material choice to
                    // 0 before starting payment.
                    fragment.setStudyMaterialSelected(0);
                    fragment.startPayment(courseModel);
                    return;
                }
            default:
                {
                    HelpDialog dialog = (HelpDialog) this.owner;
                    Activity activity = (Activity) this.first;
                    Context context = (Context) this.second;
                    // Reached for any type outside 0 to 19. HelpActivity is always started through
                    // the captured context; the activity, when not null, only supplies the package
                    // context of the Intent.
                    dialog.dismiss();
                    if (activity != null) {
                        context.startActivity(new Intent(activity, HelpActivity.class));
                    } else {
                        context.startActivity(new Intent(context, HelpActivity.class));
                    }
                    return;
                }
        }
    }
}
