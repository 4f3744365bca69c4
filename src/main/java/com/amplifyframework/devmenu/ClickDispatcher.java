/*
 * Routes clicks from many screens through one listener. Each instance holds a target object and an
 * integer kind, and onClick switches on the kind, casts the target to the screen type that kind
 * expects, and runs that screen's handler. The handlers read the screen's fields and view
 * bindings, then toggle visibility, check input, open another activity or pass work to the
 * screen's view models. The listener keeps no state of its own beyond its two final fields, and
 * all changes land on the target. For any kind other than 0, the kind and target must be paired
 * when the listener is built, or the first click fails with a ClassCastException.
 */
package com.amplifyframework.devmenu;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.AlarmSetActivity;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.BroadcastActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderCourseHolder;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jee.one.R;

import android.app.Dialog;

import res.ResourcesCompatHelper;

import app.compat.ContextCompatHelper;

import app.util.AppUtils;

import app.helper.AppHelper;

import config.Constants;

import app.adapter.RecordedCommentAdapter;
import databinding.ActivityBinding;
import app.binding.BookItemBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.PdfViewerBinding;
import app.binding.StockItemBinding;
import app.home.CompletePurchasedCourseFragment;
import listeners.HomeFragment;

import com.google.firebase.database.ServerValue;

import datepicker.DatePickerFragment;

import dateutils.CalendarUtils;

import app.text.StringUtils;

import collections.CollectionsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Shared click listener; the kind passed to the constructor selects which
 * screen's click handling runs on the given target.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 1 to 28 each have their own case, and any other value
     * except 0 goes to the default branch, which expects a StudyMaterialActivity.
     */
    public final int dispatchKind;
    /**
     * The screen or holder that a click acts on. Its runtime type must match the class cast in the
     * branch that dispatchKind selects.
     */
    public final Object dispatchTarget;

    /**
     * Stores both values unchanged. Nothing is checked here, so a wrong target is only found when
     * a click arrives.
     */
    public ClickDispatcher(Object target, int kind) {
        this.dispatchKind = kind;
        this.dispatchTarget = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts dispatchTarget, does its work and returns, so no case falls through into
        // the next one.
        switch (dispatchKind) {
            case 0: {
                // Kind 0 was the dev-menu library's own logs-screen click (a library internal), taken out.
                return;
            }
            case 1: {
                // Swaps the first view for the content view. Each binding read is checked for
                // null, and a missing binding throws before any visibility changes.
                AadharActivity aadharActivity = (AadharActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(aadharActivity, "this$0");
                ActivityBinding activityBinding = aadharActivity.binding;
                if (activityBinding == null) {
                    // The helper raises the error. The following throw null only ends the branch,
                    // and it would raise a NullPointerException if the helper ever returned.
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                ((RelativeLayout) activityBinding.primaryView).setVisibility(View.GONE);
                ActivityBinding activityBinding2 = aadharActivity.binding;
                if (activityBinding2 == null) {
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                ((LinearLayout) activityBinding2.contentView).setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.dispatchTarget;
                // Opens the broadcast screen on top of the chat screen, without finishing the chat
                // screen.
                adminUserChatActivity.startActivity(new Intent(adminUserChatActivity, BroadcastActivity.class));
                return;
            }
            case 3: {
                AlarmSetActivity alarmSetActivity = (AlarmSetActivity) this.dispatchTarget;
                // The current time seeds both the stored selection and the picker's starting hour
                // and minute.
                Calendar instance = Calendar.getInstance();
                // Cloning keeps selectedTime separate from the Calendar read below, so later
                // changes to one do not move the other.
                alarmSetActivity.selectedTime = (Calendar) instance.clone();
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The false
                // argument asks for a 12-hour picker. The listener passed here receives the chosen
                // time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(alarmSetActivity, new AlarmSetActivity.TimeSetListener(alarmSetActivity), instance.get(11), instance.get(12), false);
                timePickerDialog.setTitle("Select Sleeping Time");
                timePickerDialog.show();
                return;
            }
            case 4: {
                AllCommentsActivity allCommentsActivity = (AllCommentsActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(allCommentsActivity, "this$0");
                ActivityBinding activityBinding3 = allCommentsActivity.binding;
                if (activityBinding3 == null) {
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // The raw text is used without trimming, so a comment made only of spaces counts
                // as non-empty and is posted.
                String commentText = ((EditText) activityBinding3.inputView).getText().toString();
                VideoRecordViewModel videoRecordViewModel = allCommentsActivity.videoRecordViewModel;
                if (videoRecordViewModel == null) {
                    AppUtils.throwUninitializedPropertyAccess("videoRecordViewModel");
                    throw null;
                }
                // The checks run in this order: blocked user, then empty text, then rate limit. A
                // blocked user sees the disabled message even if the box is empty.
                if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(allCommentsActivity, allCommentsActivity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    return;
                } else if (commentText.length() > 0) {
                    if (allCommentsActivity.canPostComment) {
                        // The flag is cleared before anything is sent, so a second tap during the
                        // delay reaches the wait message further down and does not post twice.
                        allCommentsActivity.canPostComment = false;
                        // A runnable for this activity is scheduled on the main looper to run
                        // COMMENT_DELAY_MS later.
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.lifecycle.DelayedRunnable(allCommentsActivity, 8), Constants.COMMENT_DELAY_MS);
                        // ServerValue.TIMESTAMP is a Firebase placeholder that the server resolves
                        // when the value is written. The new comment starts with an empty replies
                        // list.
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(allCommentsActivity.loginManager.getUserId(), allCommentsActivity.loginManager.getName(), commentText, ServerValue.TIMESTAMP, new ArrayList());
                        // A non-null replyTarget means the user is replying to an existing
                        // comment. Otherwise the text is posted as a new top-level comment.
                        if (allCommentsActivity.replyTarget != null) {
                            List<RecordedCommentModel> list = allCommentsActivity.replies;
                            if (list == null) {
                                AppUtils.throwUninitializedPropertyAccess("replies");
                                throw null;
                            }
                            // The reply is appended to the thread's list, and the whole list is
                            // sent, keyed by firebaseKey and by the first key of replyTarget.
                            list.add(recordedCommentModel);
                            FirebaseViewModel firebaseViewModel = allCommentsActivity.firebaseViewModel;
                            if (firebaseViewModel == null) {
                                AppUtils.throwUninitializedPropertyAccess("firebaseViewModel");
                                throw null;
                            }
                            List<RecordedCommentModel> list2 = allCommentsActivity.replies;
                            if (list2 == null) {
                                AppUtils.throwUninitializedPropertyAccess("replies");
                                throw null;
                            }
                            String str = allCommentsActivity.firebaseKey;
                            if (str == null) {
                                AppUtils.throwUninitializedPropertyAccess("firebaseKey");
                                throw null;
                            }
                            Map map = allCommentsActivity.replyTarget;
                            AppUtils.checkNotNull(map);
                            // Only the first key of replyTarget's key set is used to address the
                            // parent comment.
                            firebaseViewModel.sendRecordedCommentReply(list2, str, (String) CollectionsUtils.first(map.keySet()));
                        } else {
                            FirebaseViewModel firebaseViewModel2 = allCommentsActivity.firebaseViewModel;
                            if (firebaseViewModel2 == null) {
                                AppUtils.throwUninitializedPropertyAccess("firebaseViewModel");
                                throw null;
                            }
                            String str2 = allCommentsActivity.firebaseKey;
                            if (str2 == null) {
                                AppUtils.throwUninitializedPropertyAccess("firebaseKey");
                                throw null;
                            }
                            firebaseViewModel2.sendRecordedComment(recordedCommentModel, str2);
                        }
                        // The local copy gets device time for display, because the server
                        // timestamp placeholder is not a number the adapter could show.
                        recordedCommentModel.setPostedAt(System.currentTimeMillis());
                        ArrayMap arrayMap = new ArrayMap();
                        // The comment is wrapped in a single-entry map, the element type that
                        // commentsList holds.
                        arrayMap.put("", recordedCommentModel);
                        ArrayList arrayList = allCommentsActivity.commentsList;
                        if (arrayList == null) {
                            AppUtils.throwUninitializedPropertyAccess("commentsList");
                            throw null;
                        }
                        // Inserting at index 0 puts the new comment at the top before the whole
                        // list is handed back to the adapter.
                        arrayList.add(0, arrayMap);
                        RecordedCommentAdapter recordedCommentAdapter = allCommentsActivity.commentsAdapter;
                        if (recordedCommentAdapter == null) {
                            AppUtils.throwUninitializedPropertyAccess("commentsAdapter");
                            throw null;
                        }
                        ArrayList arrayList2 = allCommentsActivity.commentsList;
                        if (arrayList2 == null) {
                            AppUtils.throwUninitializedPropertyAccess("commentsList");
                            throw null;
                        }
                        recordedCommentAdapter.setComments(arrayList2);
                        ActivityBinding activityBinding4 = allCommentsActivity.binding;
                        if (activityBinding4 == null) {
                            AppUtils.throwUninitializedPropertyAccess("binding");
                            throw null;
                        }
                        ((EditText) activityBinding4.inputView).setText("");
                        return;
                    }
                    String string = allCommentsActivity.getResources().getString(R.string.wait_30secs);
                    AppUtils.checkNotNullExpressionValue(string, "getString(...)");
                    // The delay is shown in whole seconds using integer division. For example,
                    // 30000 ms shows 30 and 30500 ms also shows 30.
                    Object[] objArr = {Integer.valueOf(Constants.COMMENT_DELAY_MS / 1000)};
                    String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                    AppUtils.checkNotNullExpressionValue(format, "format(...)");
                    Toast.makeText(allCommentsActivity, format, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(allCommentsActivity, allCommentsActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 5: {
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.dispatchTarget;
                // Clears the filters and then closes the filter dialog. The dialog must already
                // exist, since it is used without a null check.
                categorizedCourseActivity.filterHelper.clearFilters();
                categorizedCourseActivity.filterDialog.dismiss();
                return;
            }
            case 6: {
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.dispatchTarget;
                // Both fields are trimmed before comparison, so "abc1 " and "abc1" count as
                // matching.
                String newPassword = ((EditText) changePasswordActivity.binding.primaryView).getText().toString().trim();
                String confirmPassword = ((EditText) changePasswordActivity.binding.confirmView).getText().toString().trim();
                if (newPassword.isEmpty()) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.enter_new_password), Toast.LENGTH_SHORT).show();
                    return;
                } else if (confirmPassword.isEmpty()) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.please_confirm_password), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_not_matching), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String password = ((EditText) changePasswordActivity.binding.primaryView).getText().toString().trim();
                    // Under the strict policy the password must be non-empty and fully match
                    // PASSWORD_PATTERN. Otherwise it only needs at least 6 characters. For
                    // example, "abc12" (5 characters) fails the relaxed rule, and "abc123" passes
                    // it.
                    if (AppUtils.isStrictPasswordPolicy() ? !(AppHelper.isNullOrEmpty(password) || !ChangePasswordActivity.PASSWORD_PATTERN.matcher(password).matches()) : !(AppHelper.isNullOrEmpty(password) || password.length() < 6)) {
                        // The new dialog replaces the activity's progressDialog field before it is
                        // shown.
                        ProgressDialog progressDialog = new ProgressDialog(changePasswordActivity);
                        changePasswordActivity.progressDialog = progressDialog;
                        progressDialog.setTitle(changePasswordActivity.getResources().getString(R.string.please_wait_));
                        changePasswordActivity.progressDialog.setMessage(changePasswordActivity.getResources().getString(R.string.changing_password));
                        // A non-cancelable dialog stops a back press from hiding it while the
                        // change request runs.
                        changePasswordActivity.progressDialog.setCancelable(false);
                        changePasswordActivity.progressDialog.show();
                        // The activity itself is passed as the last argument, along with the
                        // stored user id and email and the untrimmed-free new password.
                        changePasswordActivity.authViewModel.changePassword(changePasswordActivity.userId, newPassword, changePasswordActivity.userEmail, changePasswordActivity);
                        return;
                    } else if (AppUtils.isStrictPasswordPolicy()) {
                        Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_validation_extra), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(changePasswordActivity, changePasswordActivity.getResources().getString(R.string.password_validation), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            case 7: {
                CourseActivity courseActivity = (CourseActivity) this.dispatchTarget;
                // Same reset as case 5, applied to this screen's filter helper and dialog.
                courseActivity.filterHelper.clearFilters();
                courseActivity.filterDialog.dismiss();
                return;
            }
            case 8: {
                CustomExoPlayerActivity customExoPlayerActivity = (CustomExoPlayerActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(customExoPlayerActivity, "this$0");
                // The handler toggles between portrait and fullscreen. isFullScreen records the
                // current mode and is flipped at the end of each path.
                if (customExoPlayerActivity.isFullScreen) {
                    // Orientation 1 is SCREEN_ORIENTATION_PORTRAIT, and system UI visibility 0
                    // restores the status bar.
                    customExoPlayerActivity.setRequestedOrientation(1);
                    ImageView imageView = customExoPlayerActivity.fullScreenBtn;
                    if (imageView == null) {
                        AppUtils.throwUninitializedPropertyAccess("fullScreenBtn");
                        throw null;
                    }
                    imageView.setImageDrawable(ContextCompatHelper.getDrawable(customExoPlayerActivity, R.drawable.exo_controls_fullscreen_enter));
                    customExoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(0);
                    if (customExoPlayerActivity.getSupportActionBar() != null) {
                        androidx.appcompat.app.ActionBar actionBar = customExoPlayerActivity.getSupportActionBar();
                        AppUtils.checkNotNull(actionBar);
                        // The action bar is hidden and shown only when one exists, so screens
                        // without a support action bar skip this step.
                        actionBar.show();
                    }
                    BookItemBinding bookItemBinding = customExoPlayerActivity.binding;
                    if (bookItemBinding == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((PlayerView) bookItemBinding.playerView).setResizeMode(0);
                    BookItemBinding bookItemBinding2 = customExoPlayerActivity.binding;
                    if (bookItemBinding2 == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams = ((LinearLayout) bookItemBinding2.playerContainer).getLayoutParams();
                    AppUtils.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
                    // The width is -1, which is MATCH_PARENT. The height comes from a fixed
                    // dimension resource, giving the portrait player a set height.
                    layoutParams.width = -1;
                    layoutParams.height = customExoPlayerActivity.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                    BookItemBinding bookItemBinding3 = customExoPlayerActivity.binding;
                    if (bookItemBinding3 == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((LinearLayout) bookItemBinding3.playerContainer).setLayoutParams(layoutParams);
                    customExoPlayerActivity.isFullScreen = false;
                    return;
                }
                // Orientation 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so either landscape side
                // is allowed. System UI flag 4 hides the status bar.
                customExoPlayerActivity.setRequestedOrientation(6);
                customExoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(4);
                ImageView imageView2 = customExoPlayerActivity.fullScreenBtn;
                if (imageView2 == null) {
                    AppUtils.throwUninitializedPropertyAccess("fullScreenBtn");
                    throw null;
                }
                imageView2.setImageDrawable(ContextCompatHelper.getDrawable(customExoPlayerActivity, R.drawable.ic_fullscreen_exit));
                if (customExoPlayerActivity.getSupportActionBar() != null) {
                    androidx.appcompat.app.ActionBar actionBar2 = customExoPlayerActivity.getSupportActionBar();
                    AppUtils.checkNotNull(actionBar2);
                    actionBar2.hide();
                }
                // Phones take their resize mode from AppHelper. Tablets use mode 1, which fixes
                // the video width and lets its height follow the aspect ratio.
                if (!AppHelper.isTablet(customExoPlayerActivity)) {
                    BookItemBinding bookItemBinding4 = customExoPlayerActivity.binding;
                    if (bookItemBinding4 == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((PlayerView) bookItemBinding4.playerView).setResizeMode(AppHelper.getVideoResizeMode());
                } else {
                    BookItemBinding bookItemBinding5 = customExoPlayerActivity.binding;
                    if (bookItemBinding5 == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    ((PlayerView) bookItemBinding5.playerView).setResizeMode(1);
                }
                BookItemBinding bookItemBinding6 = customExoPlayerActivity.binding;
                if (bookItemBinding6 == null) {
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) bookItemBinding6.playerContainer).getLayoutParams();
                AppUtils.checkNotNullExpressionValue(layoutParams2, "getLayoutParams(...)");
                // Both sides are set to -1 (MATCH_PARENT), so the player container fills the
                // screen.
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                BookItemBinding bookItemBinding7 = customExoPlayerActivity.binding;
                if (bookItemBinding7 == null) {
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                ((LinearLayout) bookItemBinding7.playerContainer).setLayoutParams(layoutParams2);
                customExoPlayerActivity.isFullScreen = true;
                return;
            }
            case 9: {
                EligibilityCalculatorActivity eligibilityCalculatorActivity = (EligibilityCalculatorActivity) this.dispatchTarget;
                // The state must be non-empty and an exact entry of stateList. For example, a
                // typed "goa" is rejected if the list holds "Goa".
                if (eligibilityCalculatorActivity.stateInput.getText().toString().equals("") || !eligibilityCalculatorActivity.stateList.contains(eligibilityCalculatorActivity.stateInput.getText().toString())) {
                    Toast.makeText(eligibilityCalculatorActivity, "Please select a state", Toast.LENGTH_SHORT).show();
                    return;
                }
                eligibilityCalculatorActivity.calculatorModel.setState(eligibilityCalculatorActivity.stateInput.getText().toString());
                // The keyboard is hidden using the clicked view's window token, and this is
                // skipped when no view was passed.
                if (view != null) {
                    ((InputMethodManager) eligibilityCalculatorActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Moves the calculator to the details step by showing only detailsLayout among its
                // four step layouts.
                eligibilityCalculatorActivity.stateLayout.setVisibility(View.GONE);
                eligibilityCalculatorActivity.detailsLayout.setVisibility(View.VISIBLE);
                eligibilityCalculatorActivity.resultLayout.setVisibility(View.GONE);
                eligibilityCalculatorActivity.summaryLayout.setVisibility(View.GONE);
                return;
            }
            case 10: {
                FolderCoursesActivity folderCoursesActivity = (FolderCoursesActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(folderCoursesActivity, "this$0");
                Intent intent = new Intent(folderCoursesActivity, SearchActivity.class);
                // Opens search limited to folders and tags the source screen as Dashboard.
                intent.putExtra("showOnlyFolder", true);
                intent.putExtra("ScreenName", "Dashboard");
                folderCoursesActivity.startActivity(intent);
                return;
            }
            case 11: {
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.dispatchTarget;
                // A visibility of 0 means VISIBLE. The first tap swaps the primary layout for the
                // secondary one, and a tap while the primary layout is hidden leaves the screen
                // through back navigation.
                if (((LinearLayout) forgotPasswordActivity.binding.primaryLayout).getVisibility() == 0) {
                    ((LinearLayout) forgotPasswordActivity.binding.primaryLayout).setVisibility(View.GONE);
                    ((LinearLayout) forgotPasswordActivity.binding.secondaryLayout).setVisibility(View.VISIBLE);
                    return;
                }
                forgotPasswordActivity.onBackPressed();
                return;
            }
            case 12: {
                InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(instructorSearchActivity, "this$0");
                instructorSearchActivity.finish();
                return;
            }
            case 13: {
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(linkedCourseActivity, "this$0");
                PaymentsDialogBinding paymentsDialogBinding = linkedCourseActivity.paymentsBinding;
                // Reveals the coupon entry in the payment dialog. If the dialog's binding has not
                // been set up yet, the tap throws.
                if (paymentsDialogBinding != null) {
                    paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    AppUtils.throwUninitializedPropertyAccess("paymentsBinding");
                    throw null;
                }
            }
            case 14: {
                LiveInteractiveActivity liveInteractiveActivity = (LiveInteractiveActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(liveInteractiveActivity, "this$0");
                liveInteractiveActivity.onBackPressed();
                return;
            }
            case 15: {
                MyCourseActivity myCourseActivity = (MyCourseActivity) this.dispatchTarget;
                CompletePurchasedCourseFragment completePurchasedCourseFragment = myCourseActivity.purchasedCourseFragment;
                // Throws if the purchased-course fragment was never assigned, and otherwise
                // returns without changing the selected tab.
                Objects.requireNonNull(completePurchasedCourseFragment);
                if (!AppHelper.isNullOrEmpty("") && completePurchasedCourseFragment.tabTitles.contains("")) {
                    ((ViewPager) completePurchasedCourseFragment.binding.timeText).setCurrentItem(completePurchasedCourseFragment.tabTitles.indexOf(""));
                    return;
                }
                return;
            }
            case 16: {
                NewPDFViewerActivity newPDFViewerActivity = (NewPDFViewerActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(newPDFViewerActivity, "this$0");
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED. It is used when leaving landscape, so the
                // system picks the orientation again.
                int i12 = -1;
                // The rotate button's icon shows the mode the next tap leads to. While landscape
                // it shows the landscape icon, and while portrait it shows the portrait icon as
                // the screen turns landscape.
                if (newPDFViewerActivity.isLandscape) {
                    PdfViewerBinding pdfViewerBinding = newPDFViewerActivity.binding;
                    if (pdfViewerBinding == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    MaterialButton materialButton = (ExtendedFloatingActionButton) pdfViewerBinding.rotateFab;
                    Resources resources = newPDFViewerActivity.getResources();
                    Resources.Theme theme = newPDFViewerActivity.getTheme();
                    ThreadLocal<TypedValue> threadLocal = ResourcesCompatHelper.tempTypedValue;
                    materialButton.setIcon(ResourcesCompatHelper.Api21Impl.getDrawable(resources, R.drawable.ic_baseline_crop_landscape_24, theme));
                } else {
                    PdfViewerBinding pdfViewerBinding2 = newPDFViewerActivity.binding;
                    if (pdfViewerBinding2 == null) {
                        AppUtils.throwUninitializedPropertyAccess("binding");
                        throw null;
                    }
                    MaterialButton materialButton2 = (ExtendedFloatingActionButton) pdfViewerBinding2.rotateFab;
                    Resources resources2 = newPDFViewerActivity.getResources();
                    Resources.Theme theme2 = newPDFViewerActivity.getTheme();
                    ThreadLocal<TypedValue> threadLocal2 = ResourcesCompatHelper.tempTypedValue;
                    materialButton2.setIcon(ResourcesCompatHelper.Api21Impl.getDrawable(resources2, R.drawable.ic_baseline_crop_portrait_24, theme2));
                    // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, which is used when switching into
                    // landscape.
                    i12 = 6;
                }
                newPDFViewerActivity.setRequestedOrientation(i12);
                // The flag is flipped after the request, so it always reflects the orientation
                // just asked for.
                newPDFViewerActivity.isLandscape = !newPDFViewerActivity.isLandscape;
                return;
            }
            case 17: {
                NewSignUpActivity newSignUpActivity = (NewSignUpActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(newSignUpActivity, "this$0");
                Calendar instance2 = Calendar.getInstance();
                // This callback receives the picked date and is given the same Calendar that
                // supplies the starting date.
                HomeFragment homeFragment = new HomeFragment(instance2, newSignUpActivity, 0);
                // Fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH. The picker
                // opens on today's date.
                int i14 = instance2.get(1);
                int i15 = instance2.get(2);
                int i16 = instance2.get(5);
                DatePickerFragment datePicker = new DatePickerFragment();
                // The date is rebuilt in the picker's own time zone, so the day shown matches the
                // day read from the device calendar.
                Calendar instance3 = Calendar.getInstance(datePicker.getTimeZone());
                instance3.set(1, i14);
                instance3.set(2, i15);
                instance3.set(5, i16);
                datePicker.callback = homeFragment;
                Calendar calendar = (Calendar) instance3.clone();
                // A normalized clone is stored, so later changes to instance3 do not affect the
                // picker.
                CalendarUtils.normalize(calendar);
                datePicker.calendar = calendar;
                datePicker.pendingState = null;
                // The picker's time zone is taken from the stored calendar, so both stay in the
                // same zone.
                TimeZone timeZone = calendar.getTimeZone();
                datePicker.timeZone = timeZone;
                datePicker.calendar.setTimeZone(timeZone);
                // These formatters are static, so setting their zone here affects every
                // DatePickerFragment, not just this one.
                DatePickerFragment.yearFormat.setTimeZone(timeZone);
                DatePickerFragment.monthFormat.setTimeZone(timeZone);
                DatePickerFragment.dayFormat.setTimeZone(timeZone);
                // Devices below API 23 get the older picker layout.
                datePicker.version = Build.VERSION.SDK_INT < 23 ? DatePickerFragment.Version.VERSION_1 : DatePickerFragment.Version.VERSION_2;
                int color = ContextCompatHelper.getColor(newSignUpActivity, R.color.app_color);
                // The alpha is forced to 255 and only the RGB parts of the app color are kept. For
                // example, 0x80FF0000 becomes 0xFFFF0000.
                datePicker.accentColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
                // The tag names the fragment in the support fragment manager so it can be found
                // later.
                datePicker.show(newSignUpActivity.getSupportFragmentManager(), "Date of Birth");
                return;
            }
            case 18: {
                OTPSignInActivity oTPSignInActivity = (OTPSignInActivity) this.dispatchTarget;
                Intent intent2 = new Intent(oTPSignInActivity, SignInActivity.class);
                // The otp extra tells the sign-in screen it was reached from the OTP screen. The
                // OTP screen stays on the back stack.
                intent2.putExtra("otp", true);
                oTPSignInActivity.startActivity(intent2);
                return;
            }
            case 19: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(onBoardingActivity, "this$0");
                // When the next position is past page 2, onboarding ends. From page 2 the next
                // position is 3, so the opening screen starts and onboarding finishes, which keeps
                // back from returning here.
                if (onBoardingActivity.getNextPosition() > 2) {
                    onBoardingActivity.startActivity(new Intent(onBoardingActivity, OpeningActivity.class));
                    onBoardingActivity.finish();
                    return;
                }
                StockItemBinding stockItemBinding = onBoardingActivity.binding;
                if (stockItemBinding == null) {
                    AppUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                ((ViewPager) stockItemBinding.pager).setCurrentItem(onBoardingActivity.getNextPosition());
                return;
            }
            case 20: {
                OpeningActivity openingActivity = (OpeningActivity) this.dispatchTarget;
                AppUtils appUtils = AppUtils.INSTANCE;
                // OTP login is used when no app settings are loaded, or when the OTP_LOGIN setting
                // equals "1". Any other value, such as "0", leads to password sign-in.
                if (appUtils.hasAppSettings() ? AppUtils.areEqual("1", appUtils.getAppSettings().getAuthentication().getOTP_LOGIN()) : true) {
                    Intent intent3 = new Intent(openingActivity, OTPSignInActivity.class);
                    intent3.putExtra("activity", "SignInActivity");
                    // The OTP path keeps the opening screen on the back stack, while the password
                    // path finishes it.
                    openingActivity.startActivity(intent3);
                    return;
                }
                openingActivity.startActivity(new Intent(openingActivity, SignInActivity.class));
                openingActivity.finish();
                return;
            }
            case 21: {
                PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) this.dispatchTarget;
                // Only shows the options layout. Hiding it again is not done here.
                pDFNotesDynamicActivity.optionsLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                PaymentFormActivity paymentFormActivity = (PaymentFormActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(paymentFormActivity, "this$0");
                // The payment dialog is dismissed first, and a missing dialog throws before any
                // payment starts.
                Dialog alertDialog2 = paymentFormActivity.paymentDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                } else {
                    AppUtils.throwUninitializedPropertyAccess("paymentDialog");
                    throw null;
                }
                BharatXViewModel bharatXViewModel = paymentFormActivity.bharatXViewModel;
                PaymentViewModel paymentViewModel = paymentFormActivity.paymentViewModel;
                CustomOrderModel orderModel = paymentFormActivity.orderModel;
                AppUtils.checkNotNull(orderModel);
                // The "EMI - " prefix is removed from the price before conversion. For example,
                // "EMI - 4999" becomes "4999", and the converted result is passed on.
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(orderModel.getPrice(), "EMI - ", ""));
                AppUtils.checkNotNullExpressionValue(transactionPrice, "getTransactionPrice(...)");
                // Long.parseLong throws NumberFormatException if the converted price is not a
                // plain integer string.
                long parseLong = Long.parseLong(transactionPrice);
                CustomOrderModel orderModel2 = paymentFormActivity.orderModel;
                AppUtils.checkNotNull(orderModel2);
                int itemType = orderModel2.getItemType();
                CustomOrderModel orderModel3 = paymentFormActivity.orderModel;
                AppUtils.checkNotNull(orderModel3);
                int itemId = orderModel3.getItemId();
                PaymentsDialogBinding paymentsDialogBinding2 = paymentFormActivity.paymentsBinding;
                if (paymentsDialogBinding2 == null) {
                    AppUtils.throwUninitializedPropertyAccess("paymentsBinding");
                    throw null;
                }
                // The payment is started with the amount, the item type and id from the order, and
                // the phone number typed into the payment dialog.
                bharatXViewModel.initiatePayment(paymentFormActivity, parseLong, itemType, itemId, ((EditText) paymentsDialogBinding2.phoneInput).getText().toString());
                return;
            }
            case 23: {
                PreferenceCategoryActivity preferenceCategoryActivity = (PreferenceCategoryActivity) this.dispatchTarget;
                // Only checks that the target is not null. No screen action follows.
                Objects.requireNonNull(preferenceCategoryActivity);
                return;
            }
            case 24: {
                ReferralActivity referralActivity = (ReferralActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(referralActivity, "this$0");
                Intent intent4 = new Intent();
                // An ACTION_SEND intent with a text/plain type and the message as EXTRA_TEXT lets
                // any app that can receive text share the referral message.
                intent4.setAction("android.intent.action.SEND");
                String str3 = referralActivity.shareMessage;
                if (str3 != null) {
                    intent4.putExtra("android.intent.extra.TEXT", str3);
                    intent4.setType("text/plain");
                    referralActivity.startActivity(intent4);
                    return;
                }
                // Reached only when shareMessage is null, in which case no share is started.
                AppUtils.throwUninitializedPropertyAccess("shareMessage");
                throw null;
            }
            case 25: {
                SearchActivity searchActivity = (SearchActivity) this.dispatchTarget;
                searchActivity.finish();
                return;
            }
            case 26: {
                SignUpActivity signUpActivity = (SignUpActivity) this.dispatchTarget;
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent5 = new Intent("android.intent.action.DIAL");
                intent5.setData(Uri.parse("tel:5550100123"));
                signUpActivity.startActivity(intent5);
                return;
            }
            case 27: {
                SliderCourseHolder sliderCourseHolder = (SliderCourseHolder) this.dispatchTarget;
                // The purchase notification is shown before the purchase starts, built from the
                // course's name, id, thumbnail, price, MRP and test series id and marked as a
                // Course purchase.
                AppHelper.showPurchaseNotification(sliderCourseHolder.activity, new PurchaseNotificationModel(sliderCourseHolder.activity.courseModel.getCourseName(), sliderCourseHolder.activity.courseModel.getId(), sliderCourseHolder.activity.courseModel.getCourseThumbnail(), sliderCourseHolder.activity.courseModel.getPrice(), sliderCourseHolder.activity.courseModel.getMrp(), sliderCourseHolder.activity.courseModel.getTest_series_id(), PurchaseType.Course));
                SliderCourseActivity sliderCourseActivity = sliderCourseHolder.activity;
                // The purchase is requested for the same course id, with the flag set to false.
                sliderCourseActivity.purchaseCourse(sliderCourseActivity.courseModel.getId(), Boolean.FALSE);
                return;
            }
            case 28: {
                StockTrackerActivity stockTrackerActivity = (StockTrackerActivity) this.dispatchTarget;
                AppUtils.checkNotNullParameter(stockTrackerActivity, "this$0");
                // Each tap reloads the stock data, and earlier results are not cached here.
                stockTrackerActivity.loadStockData();
                return;
            }
            default: {
                // Any kind not matched above, except 0, ends up here, so a kind outside 1 to 28
                // must come with a StudyMaterialActivity target.
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) this.dispatchTarget;
                // Shows the coupon entry in the study material payment dialog, and the binding is
                // used without a null check.
                studyMaterialActivity.paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
