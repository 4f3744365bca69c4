/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer action code.
 * Each branch casts target to the one type that code expects, so pairing a code with a different
 * target type throws ClassCastException at click time. Handlers read and write public fields on
 * the target, such as bindings, view models, flags and counters, and call its methods. Codes 0 to
 * 28 have their own branches, and any other code falls through to the TestSeriesSubjectActivity
 * branch. The dispatcher keeps no state of its own beyond target and action; state such as
 * fullscreen flags and tap counts lives on the targets.
 */
package app.listeners

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AudioCallActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CounsellingWebViewActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.EligibilityCalculatorResultActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.ExoActivity
import com.tornevo.core.activity.FolderCourseChatRoomsActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.NewCartActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OfflineCenterCoursesActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.SettingActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSeriesSubjectActivity
import com.tornevo.core.activity.SliderCourseHolder
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PaymentType
import com.google.gson.Gson
import com.jee.one.R

import app.util.AppUtils

import java.io.IOException
import java.util.Objects

// Shared click listener; [action] selects which screen's handler runs on [target].
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read. The outcome depends only on action and the current state
     * of target, so one instance gives the same behaviour whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as AadharActivity
                // With read permission the image picker opens right away. Without it, the request
                // goes through the activity's readStoragePermission launcher, and this click opens
                // no picker.
                if (AppUtils.hasReadStoragePermission(activity)) {
                    val intent = Intent()
                    intent.setType("image/*")
                    intent.setAction("android.intent.action.PICK")
                    // The pick intent is wrapped in a chooser titled with the select_image string.
                    // The result comes back through the activity's galleryLauncher, not through
                    // this listener.
                    activity.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)))
                } else {
                    AppUtils.requestReadStoragePermission(activity.readStoragePermission)
                }
            }
            1 -> {
                val activity = target as AudioCallActivity
                // If rtcEngine is null the channel leave is skipped, but endAudioCall still runs
                // with the caller and receiver ids.
                activity.rtcEngine?.leaveChannel()
                activity.firebaseViewModel.endAudioCall(activity.callerId, activity.receiverId)
            }
            2 -> {
                val activity = target as CounsellingActivity
                // The !! throws NullPointerException if paymentDialog is null, and then the
                // payment call below never runs. The dialog is dismissed before payment starts.
                activity.paymentDialog!!.dismiss()
                // Payment uses the selected model's cPrice with the RAZORPAY payment type for the
                // activity's course and batch ids.
                activity.viewModel.startPaymentApi(activity, activity.courseId, activity.batchId, activity.selectedModel.cPrice, PaymentType.RAZORPAY)
            }
            3 -> {
                val activity = target as CounsellingWebViewActivity
                // Only the positive button acts, through CounsellingDialogListener. Cancel has a
                // null listener, so it just closes the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.exit_confirmation))
                    .setMessage(activity.resources.getString(R.string.exit_confirmation_message))
                    .setPositiveButton(android.R.string.ok, CounsellingDialogListener(activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
            }
            // Only shows the loading layout; nothing in this listener hides it again.
            4 -> {
                (target as CourseActivity).binding.loadingLayout.setVisibility(View.VISIBLE)
            }
            5 -> {
                val activity = target as CourseDetailActivity
                // The blank check trims, but the request below sends the text untrimmed. For
                // example, "  AB12 " passes the check and is sent with its spaces, while "   "
                // shows the coupon_alert toast.
                if ((activity.paymentsBinding.couponInput as android.widget.EditText).getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity.context, activity.resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show()
                } else {
                    // The coupon text is passed with an empty string, "1" and the course id from
                    // courseModel.
                    activity.viewModel.discount(activity.context, DiscountRequestModel((activity.paymentsBinding.couponInput as android.widget.EditText).getText().toString(), "", "1", activity.courseModel.getId()))
                }
            }
            6 -> {
                val activity = target as EligibilityCalculatorActivity
                // A null attempt history keeps the user on this screen with a toast. Any non-null
                // value moves on to the result screen.
                if (activity.calculatorModel.getAttemptHistory() == null) {
                    Toast.makeText(activity as Context, "Please select attempt history", Toast.LENGTH_SHORT).show()
                } else {
                    Log.d("EligibilityCalculatorActivity", "onCreate: " + activity.calculatorModel.toString())
                    // The progress bar and label are set to 100 just before leaving. finish()
                    // removes the calculator from the back stack, so Back from the result screen
                    // does not return here.
                    activity.progressBar.setProgress(100)
                    activity.percentText.setText("100%")
                    // The calculator model travels as an extra under "calculator_model", so its
                    // type must be storable in an Intent.
                    val intent = Intent(activity as Context, EligibilityCalculatorResultActivity::class.java)
                    intent.putExtra("calculator_model", activity.calculatorModel)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            7 -> {
                val activity = target as ExampurStyleCourseActivity
                Objects.requireNonNull(activity)
                val intent = Intent(activity as Context, SearchActivity::class.java)
                // SearchActivity gets "Dashboard" under the "ScreenName" extra.
                intent.putExtra("ScreenName", "Dashboard")
                activity.startActivity(intent)
            }
            8 -> {
                val activity = target as Exo2Activity
                // isFullscreen is the only record of the current mode. Each branch sets the button
                // icon, action bar, orientation and player size, and then flips the flag, so a tap
                // always toggles.
                if (activity.isFullscreen) {
                    activity.fullScreenBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity as Context, R.drawable.exo_controls_fullscreen_enter))
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.show()
                    }
                    // Leaving fullscreen sets the orientation to unspecified, so the system picks
                    // it again rather than locking portrait.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    activity.binding.playerView.setResizeMode(0)
                    // The cast requires the player view's parent to be a RelativeLayout; any other
                    // parent throws ClassCastException here.
                    val layoutParams = activity.binding.playerView.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // In portrait the player is full width with its height taken from the
                    // potrairtsize2 dimension.
                    layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    activity.binding.playerView.setLayoutParams(layoutParams)
                    activity.isFullscreen = false
                } else {
                    activity.fullScreenBtn.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity as Context, R.drawable.exo_controls_fullscreen_exit))
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.hide()
                    }
                    // Sensor landscape lets the device turn between both landscape directions
                    // while fullscreen.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    // Phones take the resize mode from AppUtils.getVideoResizeMode(), and tablets
                    // always use mode 1.
                    if (!AppUtils.isTablet(activity as Context)) {
                        activity.binding.playerView.setResizeMode(AppUtils.getVideoResizeMode())
                    } else {
                        activity.binding.playerView.setResizeMode(1)
                    }
                    val layoutParams2 = activity.binding.playerView.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT
                    activity.binding.playerView.setLayoutParams(layoutParams2)
                    activity.isFullscreen = true
                }
            }
            9 -> {
                val activity = target as ExoActivity
                // The loading view is hidden and the activity's message is shown in the error
                // dialog.
                activity.binding.loadingView.setVisibility(View.GONE)
                activity.binding.messageView.setText(activity.message)
                // A new RetryClickListener with code 1 replaces the retry button's listener every
                // time this runs.
                activity.binding.retryButton.setOnClickListener(RetryClickListener(activity, 1))
                activity.dialog.show()
            }
            10 -> {
                val activity = target as FolderCourseTabContentsActivity
                val intent = Intent(activity as Context, FolderCourseChatRoomsActivity::class.java)
                // FolderCourseChatRoomsActivity is opened with isFolder set to true.
                intent.putExtra("isFolder", true)
                activity.startActivity(intent)
            }
            11 -> {
                val activity = target as FolderLevelCoursesActivity
                // Only reveals the coupon layout. Codes 15 and the default branch do the same on
                // their own activity types.
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE)
            }
            12 -> {
                val activity = target as ForgotPasswordActivity
                // Empty or all-whitespace input shows a toast and sends nothing. Otherwise the old
                // error text is hidden first.
                if (activity.binding.emailEditText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_email_id_or_phn), Toast.LENGTH_SHORT).show()
                } else {
                    activity.binding.errorTextView.setVisibility(View.GONE)
                    val text = activity.binding.emailEditText.getText().toString()
                    // Progress is shown before the request, so the code that handles the OTP
                    // response has to dismiss it.
                    activity.showProgress(activity.getResources().getString(R.string.sending_otp))
                    activity.viewModel.verifyEmailForOtp(text, activity)
                }
            }
            13 -> {
                val activity = target as InstantDoubtsAnswerActivity
                // Like code 8, but the player's parent must be a LinearLayout, and the window's
                // system UI flags also change. Exiting locks portrait instead of leaving it
                // unspecified, and there is no tablet branch.
                if (activity.isFullscreen) {
                    activity.fullScreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity as Context, R.drawable.exo_controls_fullscreen_enter))
                    // Passing 0 clears every system UI flag set on entering fullscreen, which
                    // brings back the status and navigation bars.
                    activity.getWindow().getDecorView().setSystemUiVisibility(0)
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.show()
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    activity.binding.playerView.setResizeMode(0)
                    val layoutParams = activity.binding.playerView.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    activity.binding.playerView.setLayoutParams(layoutParams)
                    activity.isFullscreen = false
                } else {
                    activity.fullScreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity as Context, R.drawable.exo_controls_fullscreen_exit))
                    // Immersive sticky keeps the bars hidden; a swipe shows them only for a
                    // moment.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    if (activity.supportActionBar != null) {
                        activity.supportActionBar!!.hide()
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    activity.binding.playerView.setResizeMode(AppUtils.getVideoResizeMode())
                    val layoutParams2 = activity.binding.playerView.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT
                    activity.binding.playerView.setLayoutParams(layoutParams2)
                    activity.isFullscreen = true
                }
            }
            14 -> {
                val activity = target as InstructorSearchActivity
                // The search field is cleared, and the empty view is shown with the results list
                // hidden, whatever the list held before.
                activity.binding.searchEditText.setText("")
                activity.binding.emptyView.setVisibility(View.VISIBLE)
                activity.binding.recyclerView.setVisibility(View.GONE)
            }
            15 -> {
                val activity = target as NewCartActivity
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE)
            }
            16 -> {
                val activity = target as NewOTPSignUpActivity
                // Codes 16, 18 and 19 all act like a Back press on their activity.
                activity.onBackPressed()
            }
            17 -> {
                val activity = target as NewPDFViewerActivity
                // isDownloading is set before startDownload() runs. Only IOException is caught,
                // and it clears isDownloading and tells the user.
                activity.isDownloading = true
                try {
                    // The "Downloading File" toast appears before startDownload() is called, so it
                    // shows even when the download then fails.
                    Toast.makeText(activity as Context, "Downloading File", Toast.LENGTH_LONG).show()
                    activity.startDownload()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    activity.isDownloading = false
                    Toast.makeText(activity as Context, "Download failed", Toast.LENGTH_SHORT).show()
                }
            }
            18 -> {
                val activity = target as OTPSignInActivity
                activity.onBackPressed()
            }
            19 -> {
                val activity = target as OTPSignUpActivity
                activity.onBackPressed()
            }
            20 -> {
                (target as OfflineCenterCoursesActivity).progressBar.setVisibility(View.VISIBLE)
            }
            21 -> {
                val activity = target as PreferenceCategoryActivity
                Objects.requireNonNull(activity)
            }
            22 -> {
                val activity = target as ReferralActivity
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The text shown in
                // upcomingText is copied under the label "jee_one_referral_code".
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("jee_one_referral_code", activity.binding.upcomingText.getText().toString()))
                Toast.makeText(activity as Context, "Referral Code Copied!", Toast.LENGTH_SHORT).show()
            }
            23 -> {
                val activity = target as SettingActivity
                // ACTIVATE_SCREENSHOT counts as false when missing. While it is true, taps only
                // show a toast and leave the counter alone.
                if (!activity.preferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    // Taps are counted; the seventh one refreshes the remote config and restarts the count
                    if (activity.screenshotTapCount == 7) {
                        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                        val settingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                        // With a 3600-second minimum interval, Firebase may serve cached values to
                        // a fetch made within an hour of the last one.
                        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
                        val settings = settingsBuilder.build()
                        // The settings task is not awaited, so fetchAndActivate below is started
                        // at once.
                        remoteConfig.setConfigSettingsAsync(settings)
                        // On success, RemoteConfigSuccessListener gets the activity and the config
                        // instance. Failures go to SettingFailureListener with code 0.
                        remoteConfig.fetchAndActivate().addOnSuccessListener(RemoteConfigSuccessListener(activity, remoteConfig)).addOnFailureListener(SettingFailureListener(activity, 0))
                        activity.screenshotTapCount = 1
                    } else if (activity.screenshotTapCount < 7) {
                        activity.screenshotTapCount = activity.screenshotTapCount + 1
                    }
                } else {
                    Toast.makeText(activity as Context, "Screenshot Already Enabled", Toast.LENGTH_SHORT).show()
                }
            }
            24 -> {
                val holder = target as SliderCourseHolder
                // The course model is stored as JSON under COURSE_INSTALLMENT_MODEL before the
                // installment screen starts. apply() updates the in-memory preferences at once, so
                // a reader in the new screen sees the value.
                holder.activity.preferences.edit().putString("COURSE_INSTALLMENT_MODEL", Gson().toJson(holder.activity.courseModel)).apply()
                holder.activity.startActivity(Intent(holder.activity, CourseInstallmentActivity::class.java))
            }
            25 -> {
                (target as com.google.android.youtube.player.YouTubePlayer).play()
            }
            26 -> {
                val activity = target as StoreSearchActivity
                // Delegates to the activity's clearSearch with 0.
                activity.clearSearch(0)
            }
            27 -> {
                val activity = target as StudyMaterialActivity
                // The loader is reset before its dialog is dismissed.
                activity.loader.reset()
                activity.dialog.dismiss()
            }
            28 -> {
                val activity = target as TestActivity
                // Nothing happens when there is no current question. The branches read
                // activity.currentQuestion again rather than the captured question.
                activity.currentQuestion?.let { question ->
                    if (question.state == 3) {
                        activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                        var hasSelected = false
                        // The loop stops at the first selected option, since one is enough for
                        // state 2.
                        for (optionModel in activity.currentQuestion.getTestOptionModelArrayList()) {
                            if (optionModel.isSelected) {
                                hasSelected = true
                                break
                            }
                        }
                        if (hasSelected) {
                            activity.setQuestionState(2)
                        } else {
                            activity.setQuestionState(1)
                        }
                    } else if (activity.starImage.getDrawable().getConstantState() === androidx.core.content.ContextCompat.getDrawable(activity as Context, R.drawable.ic_star_filled)!!.getConstantState()) {
                        activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_outline))
                        var hasSelected = false
                        for (optionModel in activity.currentQuestion.getTestOptionModelArrayList()) {
                            if (optionModel.isSelected) {
                                hasSelected = true
                                break
                            }
                        }
                        if (hasSelected) {
                            activity.setQuestionState(2)
                        } else {
                            activity.setQuestionState(1)
                        }
                    } else {
                        // In every other case the question is starred and its state set to 3.
                        activity.starImage.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_star_filled))
                        activity.setQuestionState(3)
                    }
                }
            }
            else -> {
                // Any action outside 0 to 28, such as 29 or -1, ends up here, so the target must
                // then be a TestSeriesSubjectActivity.
                val activity = target as TestSeriesSubjectActivity
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE)
            }
        }
    }
}
