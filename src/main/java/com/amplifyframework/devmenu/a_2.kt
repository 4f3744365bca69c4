/*
 * Routes button clicks from many unrelated screens through one listener. The constructor fixes a
 * target object and an integer action, and each click runs the branch for that action against the
 * target, cast to the screen type that branch expects. Most branches read fields, bindings and
 * view models straight off the target and validate form input. They then change view visibility,
 * show a toast or snackbar, start a billing or permission flow, or hand the data to a view model
 * call. No state is kept between clicks beyond what each branch writes back onto the target, so
 * the action number and target type must be paired correctly when the listener is built.
 */
package com.amplifyframework.devmenu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.AudioCallActivity
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.CourseLiveDoubtsActivity
import com.tornevo.core.activity.DownloadsActivity
import com.tornevo.core.activity.EPSpecialWatchActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.MyHelpActivity
import com.tornevo.core.activity.MyPurchaseActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.NewsWebViewActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PDFDynamicCategoryActivity
import com.tornevo.core.model.AskCourseLiveDoubtModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FirebaseLiveDoubtModel
import com.tornevo.core.model.NewDownloadModel
import com.tornevo.core.model.NewSignUpPostModel
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jee.one.R

import app.listeners.CoursePaymentActivity
import app.config.AppConfig
import app.compat.ContextCompatHelper
import fragment.HelpFragment
import logging.AppLogger
import app.network.NetworkUtils
import app.permissions.PermissionHelper
import text.StringTrimUtils
import app.text.StringUtils
import ui.DrawableResources
import app.util.AppUtils
import app.utils.InputValidator

import java.util.regex.Pattern

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class a_2(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Each click runs exactly one branch, chosen by the action given at construction. The view
     * argument is read only in action 12, to find the window token for hiding the keyboard.
     */
    override fun onClick(view: View?) {
        // Every branch casts target with as, so a target that does not match its action's expected
        // type throws ClassCastException on click. Any action outside 1 to 28 falls to the else
        // branch, which expects a PDFDynamicCategoryActivity and makes its category layout
        // visible.
        when (action) {
            // Hands the whole click to the screen's own companion function, passing the screen
            // itself.
            1 -> AlarmSetActivity.onSetAlarmClicked(target as AlarmSetActivity)
            2 -> {
                // Toggles the local microphone on the call's engine. When the engine is null,
                // nothing changes, including isMuted.
                val activity = target as AudioCallActivity
                val engine = activity.rtcEngine
                if (engine != null) {
                    // isMuted holds the state before this click. When it is true the stream is
                    // unmuted and the mic-on icon shown; when it is false the stream is muted and
                    // the mic-off icon shown.
                    if (activity.isMuted) {
                        engine.muteLocalAudioStream(false)
                        // The icon is loaded with a freshly created theme from the activity's
                        // resources rather than with the activity's own theme.
                        activity.micButton.setImageDrawable(
                            DrawableResources.Loader.getDrawable(
                                activity.resources,
                                R.drawable.ic_mic_on,
                                activity.resources.newTheme()
                            )
                        )
                    } else {
                        engine.muteLocalAudioStream(true)
                        activity.micButton.setImageDrawable(
                            DrawableResources.Loader.getDrawable(
                                activity.resources,
                                R.drawable.ic_mic_off,
                                activity.resources.newTheme()
                            )
                        )
                    }
                    // Flipped only after the engine and icon are updated, so it describes the
                    // state this click produced.
                    activity.isMuted = !activity.isMuted
                }
            }
            3 -> {
                // Reveals the coupon entry area on the payment binding; nothing in this listener
                // hides it again.
                val activity = target as BookOrderDetailActivity
                activity.paymentsBinding.couponLayout.visibility = View.VISIBLE
            }
            4 -> {
                val activity = target as CartActivity
                // The payment choice dialog is dismissed before the payment is started.
                activity.paymentDialog.dismiss()
                val bharatXViewModel = activity.bharatXViewModel
                val paymentViewModel = activity.paymentViewModel
                val orderModel = activity.orderModel
                // Assumes the order item is a CourseModel; any other item type throws
                // ClassCastException here.
                val price = (orderModel.item as CourseModel).price
                // The "EMI - " prefix is removed before the price is converted, so "EMI - 1499"
                // becomes "1499", which goes through getTransactionPrice and then toLong. The
                // coupon text typed in the payment binding is sent as entered.
                bharatXViewModel.initiatePayment(
                    activity,
                    paymentViewModel.getTransactionPrice(StringUtils.replace(
                        price,
                        "EMI - ",
                        ""
                    )).toLong(),
                    orderModel.itemType,
                    orderModel.itemId,
                    (activity.paymentBinding.couponTextView as EditText).getText().toString()
                )
            }

            // Closes the screen through its normal back handling.
            5 -> {
                (target as CategorizedCourseActivity).onBackPressed()
            }

            6 -> {
                // Same back handling as action 5, for the password change screen.
                val activity = target as ChangePasswordActivity
                activity.onBackPressed()
            }

            // Same coupon reveal as action 3, for the course detail screen.
            7 -> {
                (target as CourseDetailActivity).paymentsBinding.couponLayout.visibility = View.VISIBLE
            }

            8 -> {
                val activity = target as CourseInstallmentActivity
                // The billing flow is launched first and the bottom sheet is dismissed afterwards,
                // both on the same click.
                activity.playBillingHelper.launchBillingFlow()
                activity.bottomSheetDialog.dismiss()
            }

            9 -> {
                val activity = target as CourseLiveDoubtsActivity
                // Course id, video id and doubt text must all be non-empty before anything is
                // posted. If any is empty, only a short toast appears.
                if (AppUtils.isEmpty(activity.courseId) || AppUtils.isEmpty(activity.videoId) || AppUtils.isEmpty(
                        activity.doubtText
                    )
                ) {
                    Toast.makeText(activity, "Incomplete Data", Toast.LENGTH_SHORT).show()
                } else {
                    // Built before the branch but used only on the Firebase path. Its user fields
                    // come from the login manager, and its last two values are an empty string and
                    // 1L.
                    val firebaseLiveDoubtModel = FirebaseLiveDoubtModel(
                        activity.courseId, activity.videoId, activity.doubtText,
                        activity.loginManager.userId, activity.loginManager.name, "", 1L
                    )
                    // With skipFirebase set, the doubt goes straight to the API. The request
                    // carries the image data, both ids, the text, the user id, a fixed base
                    // address, an app label and the user's name.
                    if (activity.skipFirebase) {
                        activity.viewModel.postLiveDoubt(
                            activity,
                            AskCourseLiveDoubtModel(
                                activity.imageBase64,
                                activity.courseId,
                                activity.videoId,
                                activity.doubtText,
                                activity.loginManager.userId,
                                "https://api.learnhub.example/",
                                "LearnHub",
                                activity.loginManager.name
                            )
                        )
                    } else {
                        // The doubt is stored in Firebase first; the API call only follows once a node key exists.
                        val value = activity.firebaseViewModel.setLiveDoubts(
                            firebaseLiveDoubtModel
                        ).also {
                            // The returned key is stored on the activity even when it is null,
                            // replacing any earlier key.
                            activity.firebaseNodeKey = it
                        }
                        // A null key skips the API post entirely, and no message is shown.
                        if (value != null) {
                            AppLogger.debug("Firebase Node - %s", value)
                            // Same request body as the skipFirebase branch; only the Firebase step
                            // before it differs.
                            activity.viewModel.postLiveDoubt(
                                activity,
                                AskCourseLiveDoubtModel(
                                    activity.imageBase64,
                                    activity.courseId,
                                    activity.videoId,
                                    activity.doubtText,
                                    activity.loginManager.userId,
                                    "https://api.learnhub.example/",
                                    "LearnHub",
                                    activity.loginManager.name
                                )
                            )
                        }
                    }
                }
            }

            10 -> {
                val coursePaymentActivity = target as CoursePaymentActivity
                // Reads a JSON-encoded DiscountRequestModel saved in preferences under
                // DISCOUNT_REQUEST_MODEL. With no saved value the null default reaches Gson, which
                // returns null for a null string.
                val discountRequestModel =
                    Gson().fromJson(
                        coursePaymentActivity.preferences.getString(
                            "DISCOUNT_REQUEST_MODEL",
                            null
                        ),
                        DiscountRequestModel::class.java
                    )
                // When no model was saved, the click does nothing.
                if (discountRequestModel != null) {
                    // Passes the saved item id and a flag that is true only when the saved item
                    // type equals the string "10".
                    coursePaymentActivity.onFlagUpdated(
                        discountRequestModel.itemId,
                        discountRequestModel.itemType == "10"
                    )
                }
            }

            11 -> {
                val activity = target as EPSpecialWatchActivity
                // 0 is PackageManager.PERMISSION_GRANTED, so this block runs when either storage
                // permission is missing. When both are granted, the click does nothing.
                if (ContextCompatHelper.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != 0 || ContextCompatHelper.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != 0
                ) {
                    // When a rationale applies, a toast is shown and the permissions are then
                    // asked for again.
                    if (PermissionHelper.shouldShowRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) || PermissionHelper.shouldShowRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Both storage permissions are requested together under the activity's
                        // storagePermissionRequestCode.
                        PermissionHelper.requestPermissions(
                            activity, arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), activity.storagePermissionRequestCode
                        )
                    } else {
                        // Same request as the rationale branch, made without the toast.
                        PermissionHelper.requestPermissions(
                            activity, arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), activity.storagePermissionRequestCode
                        )
                    }
                }
            }

            12 -> {
                val activity = target as EligibilityCalculatorActivity
                // An empty date field stops here with a toast. The text is compared untrimmed, so
                // a field holding only spaces passes this check.
                if ((activity.dobText.getText().toString() == "")) {
                    Toast.makeText(activity, "Please select dob", Toast.LENGTH_SHORT).show()
                } else {
                    // The raw field text is handed to the calculator model before the result area
                    // is shown.
                    activity.calculatorModel.setDob(activity.dobText.getText().toString())
                    // Uses the clicked view's window token to hide the keyboard. With a null view
                    // this step is skipped, but the layout still switches.
                    if (view != null) {
                        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                    // Input, button and instructions are hidden and the result area shown; this
                    // listener never reverses that.
                    activity.dobLayout.visibility = View.GONE
                    activity.calculateButton.visibility = View.GONE
                    activity.instructionText.visibility = View.GONE
                    activity.resultLayout.visibility = View.VISIBLE
                }
            }

            13 -> {
                val activity = target as ExampurStyleCourseActivity
                // Same order as action 8: billing flow first, then the payment dialog is
                // dismissed.
                activity.playBillingHelper.launchBillingFlow()
                activity.paymentDialog.dismiss()
            }

            14 -> {
                // Forwards the click to fifthView's own click listener through callOnClick, so
                // this view behaves exactly as that one does.
                val activity = target as FolderLevelCoursesActivity
                (activity.binding.fifthView as RelativeLayout).callOnClick()
            }

            15 -> {
                val activity = target as ForgotPasswordActivity
                // Proceeds only when the message label has text. With an empty label, a toast
                // built from otp_message_email_phone is shown instead.
                if ((activity.binding.messageText as TextView).getText().toString().isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.otp_message_email_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    (activity.binding.messageText as TextView).visibility = View.GONE
                    // The trimmed email or phone and OTP are stored on the activity as well as
                    // passed to the verify request.
                    activity.emailOrPhone = (activity.binding.emailPhoneInput as EditText).getText().toString().trim()
                    activity.otp = (activity.binding.otpInput as EditText).getText().toString().trim()
                    // The progress indicator is shown before the request starts; hiding it is left
                    // to the activity.
                    activity.showProgress(activity.resources.getString(R.string.verifying_otp))
                    // The activity itself is passed as the last argument, alongside the two stored
                    // values.
                    activity.dashboardViewModel.resetPasswordVerifyOTP(
                        activity.emailOrPhone,
                        activity.otp,
                        activity
                    )
                }
            }

            16 -> {
                val activity = target as InstructorSearchActivity
                // Runs the screen's own search with whatever input it currently holds.
                activity.performSearch()
            }

            17 -> {
                val activity = target as LinkedCourseActivity
                // Same order as actions 8 and 13: billing flow first, then the payment dialog is
                // dismissed.
                activity.playBillingHelper.launchBillingFlow()
                activity.paymentDialog.dismiss()
            }

            18 -> {
                // Swaps the ticket list for the help form. The add button, title and list are
                // hidden, the fragment container is shown, and a new HelpFragment fills it.
                val activity = target as MyHelpActivity
                (activity.binding.addButton as FloatingActionButton).setVisibility(View.GONE)
                (activity.binding.titleText as TextView).setVisibility(View.GONE)
                (activity.binding.ticketsRecyclerView as RecyclerView).setVisibility(View.GONE)
                (activity.binding.fragmentContainer as FrameLayout).setVisibility(View.VISIBLE)
                // The transaction is added to the back stack under "HelpFragment", so a back press
                // pops the fragment. The views hidden above are not restored by this code.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, HelpFragment(), "HelpFragment")
                    .addToBackStack("HelpFragment").commit()
            }

            // Same coupon reveal as actions 3 and 7, for the purchases screen.
            19 -> {
                (target as MyPurchaseActivity).paymentsBinding.couponLayout.visibility = View.VISIBLE
            }

            20 -> {
                val activity = target as NewOTPSignUpActivity
                // Checks run in a fixed order and stop at the first failure, each with its own
                // message: connection, name, email or phone, info text, district, password, then
                // state. Only when all pass is the button disabled and the profile update sent.
                if (NetworkUtils.isConnected(activity)) {
                    if (AppUtils.isEmpty(
                            StringTrimUtils.trim(
                                activity.binding.nameInput.getText().toString()
                            ).toString()
                        )
                    ) {
                        // Snackbar duration 0 is Snackbar.LENGTH_LONG; every snackbar in this
                        // listener uses that value.
                        Snackbar.make(
                            activity.binding.rootLayout,
                            activity.resources.getString(R.string.enter_your_name),
                            0
                        ).show()
                    } else {
                        // isEmailLogin decides which single field is checked: either the email
                        // format or the phone pattern. The field that is not checked is still sent
                        // later, trimmed, whatever it holds.
                        if (if (activity.isEmailLogin) AppUtils.isEmailValid(
                                StringTrimUtils.trim(
                                    activity.binding.emailInput.getText().toString()
                                ).toString()
                            ) else {
                                val phoneNumber = StringTrimUtils.trim(
                                    activity.binding.phoneInput.getText().toString()
                                ).toString()
                                // Accepts ten digits starting with 6, 7, 8 or 9. These may be
                                // preceded by an optional 0, or by 91 with an optional plus or up
                                // to two zeros and an optional dash. For example, "9876543210" and
                                // "+91-9876543210" match, while "5876543210" and "987654321" do
                                // not.
                                !AppUtils.isEmpty(phoneNumber) && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")
                                    .matcher(phoneNumber).matches()
                            }
                        ) {
                            // A length of zero after trimming means the info field is blank.
                            if (StringTrimUtils.trim(activity.binding.infoInput.getText().toString()).toString().length <= 0) {
                                Snackbar.make(
                                    activity.binding.rootLayout,
                                    activity.resources.getString(R.string.please_info_one_text),
                                    0
                                ).show()
                            } else if (!AppConfig.isDistrictRequired() || !AppUtils.isEmpty(
                                    StringTrimUtils.trim(
                                        activity.binding.districtInput.getText().toString()
                                    ).toString()
                                )
                            ) {
                                // Reached when the district is either not required by AppConfig or
                                // filled in.
                                val password = StringTrimUtils.trim(
                                    activity.binding.passwordInput.text.toString()
                                ).toString()
                                // When strong passwords are required, the password must match the
                                // activity's passwordPattern. Otherwise any password of six or
                                // more characters passes, so "abc12" fails and "abc123" passes.
                                if (if (AppConfig.isStrongPasswordRequired()) !AppUtils.isEmpty(password) && activity.passwordPattern.matcher(
                                        password
                                    ).matches() else !AppUtils.isEmpty(password) && password.length >= 6
                                ) {
                                    // Spinner position 0 counts as no selection, and it blocks
                                    // submission only when AppConfig requires a state.
                                    if (activity.binding.stateSpinner.getSelectedItemPosition() == 0 && AppConfig.isStateRequired()) {
                                        Snackbar.make(
                                            activity.binding.rootLayout,
                                            activity.resources.getString(R.string.please_select_state),
                                            0
                                        ).show()
                                    } else {
                                        // Progress is shown and the submit button disabled and
                                        // made unclickable before the request, so the form cannot
                                        // be sent twice from this screen. Re-enabling is left to
                                        // the activity.
                                        activity.binding.progressBar.visibility =
                                            View.VISIBLE
                                        activity.binding.submitButton.isEnabled = false
                                        activity.binding.submitButton.isClickable = false
                                        // State is sent as the selected item's text only when
                                        // states are required, otherwise as an empty string. The
                                        // password is trimmed through StringTrimUtils, while the
                                        // other fields use trim().
                                        activity.dashboardViewModel.updateProfileThroughOTPWithEmailAndPassword(
                                            activity.loginManager.userId,
                                            activity.binding.phoneInput.getText().toString().trim(),
                                            activity.binding.nameInput.getText().toString().trim(),
                                            if (AppConfig.isStateRequired()) activity.binding.stateSpinner.getSelectedItem()
                                                .toString() else "",
                                            activity,
                                            activity.binding.emailInput.getText().toString().trim(),
                                            StringTrimUtils.trim(
                                                activity.binding.passwordInput.text.toString()
                                            ).toString(),
                                            activity.binding.districtInput.getText().toString().trim(),
                                            activity.binding.infoInput.getText().toString().trim(),
                                            activity.binding.additionalInfoInput.getText().toString().trim())
                                    }
                                } else if (AppConfig.isStrongPasswordRequired()) {
                                    // Shown when strong passwords are required and the password is
                                    // empty or does not match the pattern.
                                    Toast.makeText(
                                        activity,
                                        activity.resources.getString(R.string.password_validation_extra),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    // Shown when the password is empty or shorter than six
                                    // characters.
                                    Toast.makeText(
                                        activity,
                                        activity.resources.getString(R.string.password_validation),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // Shown when AppConfig requires a district and the field is blank
                                // after trimming.
                                Snackbar.make(
                                    activity.binding.rootLayout,
                                    activity.resources.getString(R.string.enter_district),
                                    0
                                ).show()
                            }
                        } else {
                            // The message names whichever field isEmailLogin selected for
                            // checking.
                            Snackbar.make(
                                activity.binding.rootLayout,
                                if (activity.isEmailLogin) activity.resources.getString(R.string.please_enter_your_email_id) else activity.resources.getString(
                                    R.string.please_enter_10_digit_number
                                ),
                                0
                            ).show()
                        }
                    }
                } else {
                    // Without a connection, no field is validated at all.
                    Snackbar.make(
                        activity.binding.rootLayout,
                        activity.resources.getString(R.string.no_internet_connection),
                        0
                    ).show()
                }
            }

            21 -> {
                val activity = target as NewPDFViewerActivity
                // Downloading is turned off and the title button hidden before any permission
                // check, so both happen even when the click ends in a permission request.
                activity.canDownload = false
                val pdfUrl = activity.url
                val pdfTitle = activity.title
                (activity.binding.titleView as ExtendedFloatingActionButton).setVisibility(View.GONE)
                // On API level 33 and above, the storage permission is not checked and the
                // download is queued at once. Below that level, READ_EXTERNAL_STORAGE must already
                // be granted, where 0 is PackageManager.PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT >= 33) {
                    var newDownloadModel: NewDownloadModel

                    try {
                        // The !! below throws when no course is selected. The catch then builds
                        // the model with type "pdf", an empty course id and course details looked
                        // up for null.
                        val selectedCourseModel = activity.courseViewModel.selectedCourseModel
                        // The type is "pdf-1" when the selected course's folderWiseCourse is "1"
                        // and "pdf" otherwise. The course id and details come from the selected
                        // course.
                        newDownloadModel = NewDownloadModel(
                            "0", pdfTitle, "", pdfUrl,
                            AppUtils.formatUserDetails(
                                activity.loginManager.userId,
                                activity
                            ),
                            if (selectedCourseModel!!.folderWiseCourse == "1") "pdf-1" else "pdf", "0", activity.saveFlag,
                            AppUtils.getCourseDetails(selectedCourseModel),
                            selectedCourseModel.id, "-1"
                        )
                    } catch (ex: Exception) {
                        // Used for any exception thrown in the try, not only for a missing course.
                        newDownloadModel = NewDownloadModel(
                            "0", pdfTitle, "", pdfUrl,
                            AppUtils.formatUserDetails(
                                activity.loginManager.userId,
                                activity
                            ), "pdf", "0", activity.saveFlag,
                            AppUtils.getCourseDetails(null as CourseModel?), "", "-1"
                        )
                    }
                    // The model is handed to the download view model before the screen changes.
                    activity.newDownloadViewModel.setLatestPdfDownloadModel(
                        newDownloadModel
                    )
                    // Opens the downloads screen with the extra "tab" set to 1.
                    val intent = Intent(activity, DownloadsActivity::class.java)
                    intent.putExtra("tab", 1)
                    // finish only schedules this activity's end, so the startActivity call after
                    // it still runs.
                    activity.finish()
                    activity.startActivity(intent)
                } else if (ContextCompatHelper.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == 0
                ) {
                    // Same model construction as the API 33 path, reached once the read permission
                    // is already granted.
                    var newDownloadModel: NewDownloadModel

                    try {
                        val selectedCourseModel = activity.courseViewModel.selectedCourseModel
                        newDownloadModel = NewDownloadModel(
                            "0", pdfTitle, "", pdfUrl,
                            AppUtils.formatUserDetails(
                                activity.loginManager.userId,
                                activity
                            ),
                            if (selectedCourseModel!!.folderWiseCourse == "1") "pdf-1" else "pdf", "0", activity.saveFlag,
                            AppUtils.getCourseDetails(selectedCourseModel),
                            selectedCourseModel.id, "-1"
                        )
                    } catch (ex: Exception) {
                        newDownloadModel = NewDownloadModel(
                            "0", pdfTitle, "", pdfUrl,
                            AppUtils.formatUserDetails(
                                activity.loginManager.userId,
                                activity
                            ), "pdf", "0", activity.saveFlag,
                            AppUtils.getCourseDetails(null as CourseModel?), "", "-1"
                        )
                    }
                    activity.newDownloadViewModel.setLatestPdfDownloadModel(
                        newDownloadModel
                    )
                    val intent = Intent(activity, DownloadsActivity::class.java)
                    intent.putExtra("tab", 1)
                    activity.finish()
                    activity.startActivity(intent)
                } else if (PermissionHelper.shouldShowRationale(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    // A rationale is due, so a long toast is shown and then the read permission is
                    // requested again.
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.storage_permission),
                        Toast.LENGTH_LONG
                    ).show()
                    PermissionHelper.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        activity.storagePermissionRequestCode
                    )
                } else {
                    // No rationale is due, so the read permission is requested without a toast.
                    PermissionHelper.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        activity.storagePermissionRequestCode
                    )
                }
            }

            22 -> {
                val activity = target as NewSignUpActivity
                // Nothing is validated until the terms box is checked; otherwise only the terms
                // error is shown.
                if ((activity.binding.termsCheckBox as CheckBox).isChecked) {
                    val firstName = (activity.binding.firstNameInput as EditText).getText().toString().trim()
                    val lastName = (activity.binding.lastNameInput as EditText).getText().toString().trim()
                    val phone = (activity.binding.phoneInput as EditText).getText().toString().trim()
                    val email = (activity.binding.emailInput as EditText).getText().toString().trim()
                    // The password is trimmed through StringTrimUtils, while the other text fields
                    // use trim().
                    val password = StringTrimUtils.trim(
                        (activity.binding.passwordInput as TextInputEditText).text.toString()
                    ).toString()
                    // The selected spinner item's text is used as the gender.
                    val gender = (activity.binding.genderSpinner as Spinner).getSelectedItem().toString()
                    val dob = (activity.binding.dobInput as EditText).getText().toString().trim()
                    val weight = (activity.binding.weightInput as EditText).getText().toString().trim()
                    val height = (activity.binding.heightInput as EditText).getText().toString().trim()
                    // Checks run top to bottom and stop at the first failure, showing one error
                    // each. Only the last check, on height, builds the post model, so postModel is
                    // set only when every field has passed.
                    val isValid = if (!InputValidator.isValidName(firstName)) {
                        activity.showError("First Name is required")
                        false
                    } else if (!InputValidator.isValidName(lastName)) {
                        activity.showError("Last Name is required")
                        false
                    } else if (!InputValidator.isValidPhone(phone)) {
                        activity.showError("Invalid Phone Number")
                        false
                    } else if (!InputValidator.isValidEmail(email)) {
                        activity.showError("Invalid Email")
                        false
                    } else if (!InputValidator.isNotEmpty(password)) {
                        activity.showError("Invalid Password")
                        false
                    } else if (!InputValidator.isNotEmpty(gender)) {
                        activity.showError("Gender is required")
                        false
                    } else if (!InputValidator.isNotEmpty(dob)) {
                        activity.showError("Date of birth is required")
                        false
                    } else if (!InputValidator.isNotEmpty(weight)) {
                        activity.showError("Weight is required")
                        false
                    } else if (InputValidator.isNotEmpty(height)) {
                        // Joins the two parts with a single space, so "x" and "y" give "x y".
                        val fullName = "$firstName $lastName"
                        // Three empty strings fill the positions between the full name and gender.
                        activity.postModel = NewSignUpPostModel(
                            email, password, phone, fullName, "", "", "", gender,
                            height, weight, dob
                        )
                        true
                    } else {
                        activity.showError("Height is required")
                        false
                    }
                    // Progress is shown and the button disabled before the sign-up call. That call
                    // receives the activity twice, followed by the model just stored.
                    if (isValid) {
                        (activity.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                        (activity.binding.signUpButton as Button).isEnabled = false
                        (activity.binding.signUpButton as Button).isClickable = false
                        activity.viewModel.signUpWithExtraFields(
                            activity,
                            activity,
                            activity.postModel
                        )
                    }
                } else {
                    // Reached only when the terms box is unchecked.
                    activity.showError("Agree the Terms and Conditions to proceed.")
                }
            }

            23 -> {
                val activity = target as NewsWebViewActivity
                // Closes the web view screen through its normal back handling.
                activity.onBackPressed()
            }

            24 -> {
                val activity = target as OTPAuthenticationActivity
                // Both buttons are disabled before resending, so neither can be tapped again from
                // this screen until the activity re-enables them.
                activity.binding.resendOtpButton.setEnabled(false)
                activity.binding.verifyOtpButton.setEnabled(false)
                // Requests a resend to the stored mobile number, with "text" as the second
                // argument.
                activity.dashboardViewModel.resendOtp(
                    activity.mobileNumber,
                    "text",
                    activity
                )
            }

            25 -> {
                val activity = target as OTPSignInActivity
                // The raw text is stored without trimming, so surrounding spaces reach both checks
                // and the OTP request.
                activity.emailOrPhone = (activity.binding.emailOrPhoneInput as EditText).getText().toString()
                // Valid when the entry is non-empty and either passes the email check or matches
                // the same phone pattern used in action 20.
                val isValid =
                    !AppUtils.isEmpty(activity.emailOrPhone) && AppUtils.isEmailValid(activity.emailOrPhone) || !AppUtils.isEmpty(
                        activity.emailOrPhone
                    ) && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")
                        .matcher(activity.emailOrPhone).matches()
                // isPhoneNumber is true only for an all-digit entry, so "+919876543210" passes the
                // phone pattern but leaves isPhoneNumber false.
                activity.isPhoneNumber = Pattern.compile("\\d+").matcher(activity.emailOrPhone).matches()
                if (isValid) {
                    // The OTP request is sent before the progress dialog is shown. The dialog
                    // cannot be dismissed by touching outside it.
                    activity.viewModel.getOTP(activity.emailOrPhone, activity)
                    activity.progressDialog.setMessage("Sending OTP...")
                    activity.progressDialog.setCanceledOnTouchOutside(false)
                    activity.progressDialog.show()
                } else {
                    // The message also follows the all-digits test: an invalid entry containing
                    // any non-digit, such as "+91123", is reported as an invalid email.
                    Toast.makeText(
                        activity,
                        if (!Pattern.compile("\\d+").matcher(activity.emailOrPhone)
                                .matches()
                        ) "Invalid Email Id" else "Invalid Phone Number",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            26 -> {
                val activity = target as OTPSignUpActivity
                // Same check order as action 20, with three differences: there is no info check,
                // the password is checked only while its layout is visible, and a state is always
                // required.
                if (NetworkUtils.isConnected(activity)) {
                    // trim { it <= ' ' } removes leading and trailing characters up to and
                    // including the space code point, so control characters are dropped too.
                    if (AppUtils.isEmpty(
                            (activity.binding.nameInput as EditText).text.toString()
                                .trim { it <= ' ' })
                    ) {
                        Snackbar.make(
                            activity.binding.rootLayout as RelativeLayout, activity.resources.getString(R.string.enter_your_name),
                            0
                        ).show()
                    } else if (if (activity.isEmailLogin) !AppUtils.isEmailValid(
                            (activity.binding.emailInput as EditText).text.toString().trim { it <= ' ' }) else {
                            // Unlike action 20, this expression is true on failure: it is true
                            // when the phone is blank or does not match the pattern.
                            val phone = (activity.binding.phoneInput as EditText).text.toString().trim { it <= ' ' }
                            AppUtils.isEmpty(phone) || !Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")
                                .matcher(phone).matches()
                        }
                    ) {
                        // The message names whichever field isEmailLogin selected for checking.
                        Snackbar.make(
                            activity.binding.rootLayout as RelativeLayout, activity.resources.getString(
                                if (activity.isEmailLogin) R.string.please_enter_your_email_id else R.string.please_enter_10_digit_number
                            ),
                            0
                        ).show()
                    } else if (AppConfig.isDistrictRequired() && AppUtils.isEmpty(
                            (activity.binding.districtInput as EditText).text.toString()
                                .trim { it <= ' ' })
                    ) {
                        // Shown when AppConfig requires a district and the field is blank after
                        // trimming.
                        Snackbar.make(
                            activity.binding.rootLayout as RelativeLayout, activity.resources.getString(R.string.enter_district),
                            0
                        ).show()
                    } else {
                        val password =
                            (activity.binding.passwordInput as TextInputEditText).text.toString().trim { it <= ' ' }
                        // getVisibility() == 0 means View.VISIBLE, so a hidden password layout
                        // skips the password check entirely. Strong mode needs
                        // OTPSignUpActivity.PASSWORD_PATTERN; otherwise six or more characters are
                        // enough.
                        if (activity.binding.passwordLayout.getVisibility() == 0 && (if (AppConfig.isStrongPasswordRequired()) AppUtils.isEmpty(
                                password
                            ) || !OTPSignUpActivity.PASSWORD_PATTERN.matcher(password).matches() else AppUtils.isEmpty(
                                password
                            ) || password.length < 6)
                        ) {
                            // Toast duration 1 is Toast.LENGTH_LONG, and both password toasts use
                            // activityContext rather than the activity.
                            if (AppConfig.isStrongPasswordRequired()) {
                                Toast.makeText(
                                    activity.activityContext,
                                    activity.resources.getString(R.string.password_validation_extra),
                                    1
                                ).show()
                            } else {
                                Toast.makeText(
                                    activity.activityContext,
                                    activity.resources.getString(R.string.password_validation),
                                    1
                                ).show()
                            }
                        } else {
                            val spinner = activity.binding.stateSpinner as Spinner
                            // Spinner position 0 counts as no state. Unlike action 20, this check
                            // is not gated by AppConfig.
                            if (spinner.getSelectedItemPosition() == 0) {
                                Snackbar.make(
                                    activity.binding.rootLayout as RelativeLayout, activity.resources.getString(R.string.please_select_state),
                                    0
                                ).show()
                            } else {
                                (activity.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                                (activity.binding.submitButton as Button).isEnabled = false
                                (activity.binding.submitButton as Button).isClickable = false
                                // The selected state is always sent, and the last two fields are
                                // empty strings because this form has no info inputs.
                                activity.dashboardViewModel.updateProfileThroughOTPWithEmailAndPassword(
                                    activity.loginManager.userId,
                                    (activity.binding.phoneInput as EditText).getText().toString().trim(),
                                    (activity.binding.nameInput as EditText).getText().toString().trim(),
                                    spinner.getSelectedItem().toString(), activity,
                                    (activity.binding.emailInput as EditText).getText().toString().trim(),
                                    (activity.binding.passwordInput as TextInputEditText).getText().toString().trim { it <= ' ' },
                                    (activity.binding.districtInput as EditText).getText().toString().trim(), "", ""
                                )
                            }
                        }
                    }
                } else {
                    // Without a connection, no field is validated.
                    Snackbar.make(activity.binding.rootLayout as RelativeLayout, activity.resources.getString(R.string.no_internet_connection), 0)
                        .show()
                }
            }

            27 -> {
                val activity = target as OnBoardingActivity
                // The opening screen is started and onboarding finished, so back from the opening
                // screen does not return here.
                activity.startActivity(Intent(activity, OpeningActivity::class.java))
                activity.finish()
            }

            28 -> {
                val activity = target as OpeningActivity
                // Hands the social links held by the dashboard view model to
                // AppUtils.openSocialLinks, with the activity as context.
                AppUtils.openSocialLinks(activity, activity.dashboardViewModel.socialLinks)
            }

            else -> {
                (target as PDFDynamicCategoryActivity).categoryLayout.visibility = View.VISIBLE
            }
        }
    }
}
