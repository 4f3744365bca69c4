package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.InterestedPaymentModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import app.adapter.BookAdapter;
import app.adapter.ConfirmClickListener;
import app.adapter.ConfirmDialog;
import app.adapter.FolderContentsAdapter;
import app.adapter.JobNotificationAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.ProgressDialogHolder;
import app.adapter.SavedItemAdapter;
import app.adapter.TestSeriesAdapter3;
import analytics.AnalyticsTracker;
import app.binding.CenterSubmitBinding;
import app.binding.PaymentsDialogBinding;
import app.common.CommonUtils;
import app.home.BookAddressFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FolderCourseDetailFragment;
import app.home.TestSeriesDetailFragment;
import app.home.TestTitleFragment;
import app.home.WebViewFactory;
import app.payment.InterestedPaymentHelper;
import app.text.StringUtils;
import app.util.AppUtils;
import app.view.callback.RecordShareView;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs
 * and how {@code owner}, {@code host} and {@code payload} are interpreted.
 */
public final class ClickDispatcher2
implements View.OnClickListener {
    /**
     * Values 0–27 each select one case. Any other value falls to the default case.
     */
    public final int action;
    public final Object host;
    public final Object owner;
    public final Object payload;

    /**
     * The activity is stored as host and the dialog as owner. The second constructor takes owner
     * first, so the argument order differs between the two.
     */
    public ClickDispatcher2(BaseActivity baseActivity, BottomSheetDialog dialog, Object model, int n) {
        this.action = n;
        this.owner = dialog;
        this.host = baseActivity;
        this.payload = model;
    }

    /**
     * The first argument becomes owner, the second host, the third payload. Nothing is checked
     * here; a mismatch with action fails only on click, with ClassCastException.
     */
    public ClickDispatcher2(Object dialog, Object activity, Object titleModel, int n) {
        this.action = n;
        this.owner = dialog;
        this.host = activity;
        this.payload = titleModel;
    }

    /**
     * Every case casts the three fields to the types that case expects, does its work and returns.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Dialog paymentDialog = (BottomSheetDialog) this.owner;
                BookOrderDetailActivity activity = (BookOrderDetailActivity) this.host;
                CustomOrderModel orderModel = (CustomOrderModel) this.payload;
                paymentDialog.dismiss();
                activity.paymentViewModel.initiatePayment(activity, orderModel);
                return;
            }
            case 1: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) this.host;
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                CourseModel courseModel = (CourseModel) this.payload;
                // Reset to 0 before it is read into selected below, so selected is always 0 on
                // this path.
                activity.studyMaterialSelected = 0;
                bookSelectionDialog.dismiss();
                // Integer.parseInt throws NumberFormatException if the id is not integer text. By
                // then the dialog has already closed.
                int courseId = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                int selected = activity.studyMaterialSelected;
                PaymentDetailsModel paymentDetails = new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail());
                activity.initiateCoursePayment(courseId, 1, courseName, courseModel, activity, 0, selected, paymentDetails);
                return;
            }
            case 4: {
                ExoLiveActivity activity = (ExoLiveActivity) this.owner;
                String selectedOption = (String) this.host;
                // The one-element array lets this listener record the choice where other holders
                // of the same array can read it. -1 below is opaque white (0xFFFFFFFF), which
                // clears the highlight from the second option.
                Boolean[] optionSelected = (Boolean[]) this.payload;
                ((TextView) activity.reportBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                ((TextView) activity.reportBinding.secondOption).setBackgroundColor(-1);
                selectedOption.equals(((TextView) activity.reportBinding.firstOption).getText().toString());
                optionSelected[0] = Boolean.TRUE;
                return;
            }
            case 10: {
                LivePlayer1Activity activity = (LivePlayer1Activity) this.owner;
                String selectedOption = (String) this.host;
                // Same single-choice pattern as the ExoLiveActivity case: highlight the first
                // option, reset the second to white, set the flag.
                Boolean[] optionSelected = (Boolean[]) this.payload;
                ((TextView) activity.reportBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable_ui4);
                ((TextView) activity.reportBinding.secondOption).setBackgroundColor(-1);
                selectedOption.equals(((TextView) activity.reportBinding.firstOption).getText().toString());
                optionSelected[0] = Boolean.TRUE;
                return;
            }
            case 11: {
                LivePlayer2Activity activity = (LivePlayer2Activity) this.owner;
                Boolean[] optionSelected = (Boolean[]) this.host;
                Dialog reportDialog = (Dialog) this.payload;
                // This unboxes the shared flag, so its element must already be TRUE or FALSE; a
                // null element throws NullPointerException. The dialog closes only when an issue
                // was chosen. Otherwise it stays open and shows a hint.
                if (optionSelected[0]) {
                    Context context = activity.context;
                    // 1 is Toast.LENGTH_LONG; the 0 used in other cases is LENGTH_SHORT.
                    Toast.makeText(context, context.getResources().getString(R.string.report_content_moderator), Toast.LENGTH_LONG).show();
                    reportDialog.dismiss();
                } else {
                    Context context = activity.context;
                    Toast.makeText(context, context.getResources().getString(R.string.select_an_issue), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 12: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.host;
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                OfflineCenterCourseModel courseModel = (OfflineCenterCourseModel) this.payload;
                bookSelectionDialog.dismiss();
                activity.studyMaterialSelected = 0;
                // Reset to 0 before being passed, so the call always receives 0.
                activity.initiateCoursePayment(Integer.parseInt(courseModel.getId()), courseModel.getCourseName(), courseModel, activity, activity.studyMaterialSelected);
                return;
            }
            case 5: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.host;
                CustomOrderModel orderModel = (CustomOrderModel) this.payload;
                Dialog paymentDialog = activity.paymentDialog;
                if (paymentDialog == null) {
                    CommonUtils.throwUninitialized("paymentDialog");
                    // throw null is reached only if throwUninitialized returns. It ends the branch
                    // for the compiler, and at run time it raises NullPointerException.
                    throw null;
                }
                // The payment sheet is closed before payment starts.
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String price = courseModel.getPrice();
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(price, "EMI - ", ""));
                // "EMI - " is stripped before getTransactionPrice, so "EMI - 4999" becomes "4999".
                // Its result must be whole-number text, because Long.parseLong throws
                // NumberFormatException on "4999.50", on blank text or on null.
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = activity.paymentsBinding;
                if (paymentsBinding == null) {
                    CommonUtils.throwUninitialized("paymentsBinding");
                    throw null;
                }
                // The coupon is whatever text is in the field, which may be empty.
                bharatXViewModel.initiatePayment(activity, amount, itemType, itemId, ((EditText) paymentsBinding.couponTextView).getText().toString());
                return;
            }
            case 20: {
                ProgressDialogHolder adapter = (ProgressDialogHolder) this.owner;
                AllRecordModel record = (AllRecordModel) this.host;
                View closeView = (ImageView) this.payload;
                RecordShareView recordListener = adapter.recordListener;
                // The share listener is optional; when it is null, progress reporting is skipped.
                if (recordListener != null) {
                    recordListener.onShareProgress(record.getId(), record.getYtFlag());
                }
                // The record is stored and the menu closed before the player starts. callOnClick
                // runs the close view's own click listener without a touch event.
                adapter.recordHelper.setSelectedRecord(record);
                closeView.callOnClick();
                Activity launcher = adapter.activity;
                Activity context = adapter.activity;
                // launcher and context are the same activity.
                launcher.startActivity(new Intent(context, PlayerRecordYoutube2Activity.class));
                return;
            }
            case 16: {
                FolderContentsAdapter adapter = (FolderContentsAdapter) this.owner;
                AllRecordModel record = (AllRecordModel) this.host;
                CenterSubmitBinding itemBinding = (CenterSubmitBinding) this.payload;
                // A locked record never opens, whatever its link.
                if (!adapter.isLocked(record)) {
                    if (AppUtils.isBlank(record.getFileLink())) {
                        Toast.makeText(adapter.context, "Link is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // The raw link goes to ACTION_VIEW. startActivity throws
                        // ActivityNotFoundException if no installed app handles the URI, for
                        // example a link with no scheme.
                        Uri uri = Uri.parse(record.getFileLink());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ((RelativeLayout) itemBinding.rootLayout).getContext().startActivity(intent);
                    }
                } else {
                    Toast.makeText(adapter.context, "Purchase the course to view the content", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 17: {
                FolderContentsAdapter adapter = (FolderContentsAdapter) this.owner;
                AllRecordModel record = (AllRecordModel) this.host;
                View closeView = (ImageView) this.payload;
                RecordShareView recordListener = adapter.recordListener;
                if (recordListener != null) {
                    recordListener.onShareProgress(record.getId(), record.getYtFlag());
                }
                // Same order as the ProgressDialogHolder case: store the record, close the menu,
                // then start the player.
                adapter.listener.selectRecordVideo(record);
                closeView.callOnClick();
                Activity launcher = adapter.activity;
                Activity context = adapter.activity;
                launcher.startActivity(new Intent(context, PlayerRecordYoutube2Activity.class));
                return;
            }
            case 21: {
                ConfirmDialog adapter = (ConfirmDialog) this.owner;
                AllRecordModel record = (AllRecordModel) this.host;
                View closeView = (ImageView) this.payload;
                RecordShareView recordListener = adapter.recordListener;
                if (recordListener != null) {
                    recordListener.onShareProgress(record.getId(), record.getYtFlag());
                }
                // Same order again: store the record, close the menu, then start the player.
                adapter.recordHelper.setSelectedRecord(record);
                closeView.callOnClick();
                Activity launcher = adapter.activity;
                Activity context = adapter.activity;
                launcher.startActivity(new Intent(context, PlayerRecordYoutube2Activity.class));
                return;
            }
            case 18: {
                JobNotificationAdapter adapter = (JobNotificationAdapter) this.owner;
                JobNotification jobNotification = (JobNotification) this.host;
                JobNotificationAdapter.ViewHolder holder = (JobNotificationAdapter.ViewHolder) this.payload;
                if (!AppUtils.isBlank(jobNotification.getLink())) {
                    // This uses contains, not endsWith. "a.pdf?x=1" opens in PdfViewerActivity
                    // here, while the book list below would send the same link to an external app.
                    if (jobNotification.getLink().contains(".pdf")) {
                        Activity activity = adapter.activity;
                        Intent intent = new Intent(activity, PdfViewerActivity.class);
                        intent.putExtra("url", jobNotification.getLink());
                        intent.putExtra("title", jobNotification.getTitle());
                        intent.putExtra("save_flag", "0");
                        adapter.activity.startActivity(intent);
                    } else {
                        ((FragmentActivity) adapter.activity).getSupportFragmentManager().beginTransaction().replace(R.id.cf_fragment_container, WebViewFactory.newInstance(jobNotification.getLink()), "WebViewFragment").addToBackStack("WebViewFragment").commit();
                    }
                } else {
                    // A blank link only shows a toast, using the row's own context.
                    Toast.makeText(holder.binding.getRoot().getContext(), "Url is empty", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 27: {
                TestTitleModel testTitleModel = (TestTitleModel) this.owner;
                TestTitleFragment fragment = (TestTitleFragment) this.host;
                Dialog dialog = (Dialog) this.payload;
                if (CommonUtils.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                    if (testSeriesViewModel == null) {
                        CommonUtils.throwUninitialized("testSeriesViewModel");
                        throw null;
                    }
                    TestTitleFragment listener = fragment.testTitleFragmentListener;
                    if (listener == null) {
                        CommonUtils.throwUninitialized("testTitleFragmentListener");
                        throw null;
                    }
                    testSeriesViewModel.getTestAttempt(listener, testTitleModel);
                } else {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached at click time.
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on both branches, after either the attempt request or
                // the error toast.
                dialog.dismiss();
                return;
            }
            case 9: {
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                LinkedCourseActivity activity = (LinkedCourseActivity) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                activity.studyMaterialSelected = 0;
                activity.startPayment(courseModel);
                return;
            }
            case 23: {
                TestSeriesAdapter3 adapter = (TestSeriesAdapter3) this.owner;
                TestSeriesAdapter3.TestSeriesViewHolder holder = (TestSeriesAdapter3.TestSeriesViewHolder) this.host;
                TestSeriesModel testSeries = (TestSeriesModel) this.payload;
                // With interested payments on, the buy click only shows the interest form. No
                // analytics event is logged and onBuyClicked is not called.
                if (CommonUtils.isInterestedPaymentEnabled()) {
                    Context context = holder.binding.rootLayout.getContext();
                    InterestedPaymentHelper helper = new InterestedPaymentHelper(context);
                    InterestedPaymentModel model = new InterestedPaymentModel();
                    model.setItemName(testSeries.getTitle());
                    model.setItemId(testSeries.getId());
                    // itemType is sent as the decimal text of the PurchaseType key.
                    model.setItemType(String.valueOf(PurchaseType.TestSeries.getKey()));
                    model.setAmount(testSeries.getOfferPrice());
                    helper.show(model);
                } else {
                    AnalyticsTracker tracker;
                    // The tracker exists only when all three string resources are non-blank. If
                    // any is blank, the event is dropped, but onBuyClicked still runs.
                    if (!AppUtils.isBlank(AppUtils.getString(R.string.facebook_app_id))
                            && !AppUtils.isBlank(AppUtils.getString(R.string.fb_login_protocol_scheme))
                            && !AppUtils.isBlank(AppUtils.getString(R.string.facebook_client_token))) {
                        Appx app = Appx.instance;
                        tracker = new AnalyticsTracker(app);
                    } else {
                        tracker = null;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", testSeries.getId());
                    bundle.putString("type", "Test-Series");
                    bundle.putString("title", testSeries.getTitle());
                    if (tracker != null) {
                        tracker.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                    }
                    adapter.clickListener.onBuyClicked(testSeries);
                }
                return;
            }
            case 3: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.host;
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                // Reset to 0 before it is read into selected, so selected is always 0 here too.
                activity.studyMaterialSelected = 0;
                int courseId = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                String price = AppUtils.getSelectedPlanPrice(courseModel);
                int selected = activity.studyMaterialSelected;
                PaymentDetailsModel paymentDetails = new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail());
                activity.initiateCoursePayment(courseId, 1, courseName, price, activity, selected, 0, paymentDetails);
                return;
            }
            case 2: {
                CourseActivity activity = (CourseActivity) this.host;
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                CourseModel courseModel = (CourseModel) this.payload;
                // Set to 1 before the bundle reads it, so isBookSelected is always 1 on this path.
                // Moving the assignment below the bundle would pass the old value.
                activity.studyMaterialSelected = 1;
                bookSelectionDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", activity.studyMaterialSelected);
                bundle.putString("courseName", courseModel.getCourseName());
                bundle.putString("amount", AppUtils.getAmount(courseModel));
                bundle.putString("activity", "CourseActivity");
                bundle.putSerializable("courseModel", courseModel);
                Fragment fragment = new BookAddressFragment();
                fragment.setArguments(bundle);
                activity.loadFragment(fragment);
                return;
            }
            case 19: {
                SavedItemAdapter adapter = (SavedItemAdapter) this.owner;
                Context context = (Context) this.host;
                SavedItemAdapter.ViewHolder holder = (SavedItemAdapter.ViewHolder) this.payload;
                // The negative button has no listener, so Cancel only closes the alert. Deletion
                // happens only through ConfirmClickListener.
                new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_title))
                        .setPositiveButton(R.string.delete, new ConfirmClickListener(adapter, holder))
                        .setNegativeButton(R.string.cancel, null).show();
                return;
            }
            case 7: {
                FolderLevelCoursesActivity activity = (FolderLevelCoursesActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.host;
                CustomOrderModel orderModel = (CustomOrderModel) this.payload;
                Dialog paymentDialog = activity.paymentDialog;
                if (paymentDialog == null) {
                    CommonUtils.throwUninitialized("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String price = courseModel.getPrice();
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(price, "EMI - ", ""));
                // Same price rule as above: "EMI - " is stripped, and the result must parse as a
                // long.
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = activity.paymentsBinding;
                if (paymentsBinding == null) {
                    CommonUtils.throwUninitialized("paymentsBinding");
                    throw null;
                }
                bharatXViewModel.initiatePayment(activity, amount, itemType, itemId, ((EditText) paymentsBinding.couponTextView).getText().toString());
                return;
            }
            case 13: {
                Dialog dialog = (Dialog) this.owner;
                TextView resultButton = (Button) this.host;
                TestOmrMainActivity activity = (TestOmrMainActivity) this.payload;
                // The dialog is closed first on both branches, including the one that finishes the
                // activity.
                dialog.dismiss();
                // This branches on the button's current label. Any label other than the
                // view_result string shows a toast and closes the activity.
                if (CommonUtils.areEqual(resultButton.getText(), AppUtils.getString(R.string.view_result))) {
                    TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
                    if (testOmrViewModel == null) {
                        CommonUtils.throwUninitialized("testOmrViewModel");
                        throw null;
                    }
                    testOmrViewModel.getTestOmrWithUrl(activity, false);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.result_would_be_declared_soon), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                return;
            }
            case 6: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.host;
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                CourseModel singleItem = (CourseModel) this.payload;
                activity.studyMaterialSelected = 0;
                bookSelectionDialog.dismiss();
                activity.startPayment(singleItem);
                return;
            }
            case 25: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) this.owner;
                CourseModel courseModel = (CourseModel) this.host;
                CustomOrderModel orderModel = (CustomOrderModel) this.payload;
                Dialog paymentDialog = fragment.paymentDialog;
                if (paymentDialog == null) {
                    CommonUtils.throwUninitialized("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
                PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                String price = courseModel.getPrice();
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(price, "EMI - ", ""));
                // Same price rule: the transaction price must be whole-number text or
                // Long.parseLong throws.
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = fragment.paymentsBinding;
                if (paymentsBinding == null) {
                    CommonUtils.throwUninitialized("paymentsBinding");
                    throw null;
                }
                bharatXViewModel.initiatePayment(fragment, amount, itemType, itemId, ((EditText) paymentsBinding.couponTextView).getText().toString());
                return;
            }
            case 8: {
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                // Unlike the other book-selection paths, this one leaves 1 in the field before
                // payment starts.
                activity.studyMaterialSelected = 1;
                activity.startPayment(courseModel);
                return;
            }
            case 22: {
                CourseModel courseModel = (CourseModel) this.owner;
                Context context = (Context) this.host;
                if (CommonUtils.areEqual("1", courseModel.getIsPaid())) {
                    // A paid course opens only from CourseActivity or MainActivity. From any other
                    // context the click does nothing.
                    if (context instanceof CourseActivity) {
                        ((CourseActivity) context).openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                    } else if (context instanceof MainActivity) {
                        ((MainActivity) context).openPaidCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                    }
                } else {
                    CommonUtils.checkNotNull(context);
                    String courseName = courseModel.getCourseName();
                    String id = courseModel.getId();
                    String courseThumbnail = courseModel.getCourseThumbnail();
                    String price = courseModel.getPrice();
                    String mrp = courseModel.getMrp();
                    String testSeriesId = courseModel.getTest_series_id();
                    PurchaseType type = PurchaseType.Course;
                    // The purchase notification is shown before the price check, so it appears
                    // even when the price is then rejected.
                    AppUtils.showPurchaseNotification(context, new PurchaseNotificationModel(courseName, id, courseThumbnail, price, mrp, testSeriesId, type));
                    String coursePrice = courseModel.getPrice();
                    // This is only reached when isPaid is not "1". The invalid-price toast needs
                    // both a negative price and isPaid exactly "0", so "-1" with any other isPaid
                    // value still opens the purchase flow. The price must be integer text:
                    // "499.00" makes Integer.parseInt throw.
                    if (Integer.parseInt(coursePrice) < 0 && CommonUtils.areEqual("0", courseModel.getIsPaid())) {
                        Toast.makeText(context, context.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
                    } else if (context instanceof CourseActivity) {
                        CourseActivity courseActivity = (CourseActivity) context;
                        // An empty plan list opens the plain purchase dialog; otherwise the
                        // pricing plans are shown.
                        if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                            courseActivity.showPurchaseDialog(courseModel, "-1");
                        } else {
                            courseActivity.showPricingPlans(courseModel);
                        }
                    } else if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                            mainActivity.showPurchaseDialog(courseModel, "-1");
                        } else {
                            mainActivity.showPricingPlans(courseModel);
                        }
                    }
                }
                return;
            }
            case 26: {
                FolderCourseDetailFragment fragment = (FolderCourseDetailFragment) this.owner;
                CourseModel courseModel = (CourseModel) this.host;
                CustomOrderModel orderModel = (CustomOrderModel) this.payload;
                Dialog paymentsDialog = fragment.paymentsDialog;
                // Here a null dialog is reported through checkNotNull, not throwUninitialized.
                CommonUtils.checkNotNull(paymentsDialog);
                paymentsDialog.dismiss();
                BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
                PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                String price = courseModel.getPrice();
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(price, "EMI - ", ""));
                // Same price rule: the transaction price must be whole-number text or
                // Long.parseLong throws.
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = fragment.paymentsBinding;
                if (paymentsBinding == null) {
                    CommonUtils.throwUninitialized("paymentsBinding");
                    throw null;
                }
                bharatXViewModel.initiatePayment(fragment, amount, itemType, itemId, ((EditText) paymentsBinding.couponTextView).getText().toString());
                return;
            }
            case 24: {
                Dialog bookSelectionDialog = (BottomSheetDialog) this.owner;
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) this.host;
                CourseModel courseModel = (CourseModel) this.payload;
                bookSelectionDialog.dismiss();
                fragment.setStudyMaterialSelected(0);
                fragment.startPayment(courseModel);
                return;
            }
            case 15: {
                LiveVideoAdapter adapter = (LiveVideoAdapter) this.owner;
                LiveVideoModel liveVideo = (LiveVideoModel) this.host;
                View closeView = (ImageView) this.payload;
                // The stream is opened before the close view's listener runs.
                adapter.openStreaming(liveVideo);
                closeView.callOnClick();
                return;
            }
            case 14: {
                BookAdapter adapter = (BookAdapter) this.owner;
                StudyModel studyModel = (StudyModel) this.host;
                BookAdapter.BookViewHolder holder = (BookAdapter.BookViewHolder) this.payload;
                // This uses endsWith. "notes.pdf" opens in PdfViewerActivity, but "notes.pdf?v=2"
                // goes to ACTION_VIEW. A null link throws NullPointerException here.
                if (studyModel.getPdfLink().endsWith(".pdf")) {
                    ((Button) holder.binding.openButton).setEnabled(false);
                    new Handler().postDelayed(new app.task.RowDelayedStep(holder, 22), 2500L);
                    Activity activity = adapter.activity;
                    Intent intent = new Intent(activity, PdfViewerActivity.class);
                    intent.putExtra("title", studyModel.getTitle());
                    intent.putExtra("url", studyModel.getPdfLink());
                    intent.putExtra("save_flag", studyModel.getSaveFlag());
                    adapter.activity.startActivity(intent);
                } else {
                    Activity activity = adapter.activity;
                    Uri uri = Uri.parse(studyModel.getPdfLink());
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return;
            }
            // Runs for every action outside 0–27. Any other number is handled as a test-result
            // prompt from TestSeriesDetailFragment, so owner must then be a TestTitleModel or the
            // cast throws ClassCastException.
            default: {
                TestTitleModel testTitleModel = (TestTitleModel) this.owner;
                TestSeriesDetailFragment fragment = (TestSeriesDetailFragment) this.host;
                Dialog dialog = (Dialog) this.payload;
                if (CommonUtils.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                    if (testSeriesViewModel == null) {
                        CommonUtils.throwUninitialized("testSeriesViewModel");
                        throw null;
                    }
                    TestSeriesDetailFragment listener = fragment.testTitleFragmentListener;
                    if (listener == null) {
                        CommonUtils.throwUninitialized("testTitleFragmentListener");
                        throw null;
                    }
                    testSeriesViewModel.getTestAttempt(listener, testTitleModel);
                } else {
                    // Fragment.getResources also throws IllegalStateException when the fragment is
                    // not attached.
                    Toast.makeText(fragment.context, fragment.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on both branches, as in the TestTitleFragment case.
                dialog.dismiss();
                return;
            }
        }
    }
}
