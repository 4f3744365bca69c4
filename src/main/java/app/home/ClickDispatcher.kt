/*
 * Sends each click to one of many screen-specific actions. The integer chosen at construction
 * picks a branch in onClick, and that branch casts the stored target to the type it expects. The
 * listener holds nothing beyond the target and the action number, so every read and write goes
 * through the target's fields, bindings and view models. If a target's type does not match its
 * action, the click fails with a ClassCastException. Some branches check form input and show a
 * Toast or Snackbar instead of going on. Others launch activities, pickers or dialogs, or restart
 * the host activity after a language change.
 */
package app.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.adapter.ClickHandler
import app.adapter.WarningClickListener
import app.binding.PaymentsDialogBinding
import app.config.AppConfig
import app.dates.DateSheetFragment
import app.listeners.CloseClickListener
import app.network.NetworkStatus
import app.ui.ItemClickHandler
import app.util.AppUtils
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.SearchSharesActivity
import com.tornevo.core.fragment.MarketFragmentFinance
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.TestQuestionSolutionModel
import com.tornevo.core.youtube.YTubePlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jee.one.R
import java.util.Objects

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Only the branch for 22 uses the clicked view. Every other branch works only on target, so
     * the same listener behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View) {
        // Values 0 to 20 and 22 each have their own branch. The value 21, negative values and
        // anything above 22 all fall into the else branch, which expects a DateSheetFragment.
        when (action) {
            0 -> {
                // The navigation controller is looked up from the target view, not from the
                // clicked view, so the target must sit inside a navigation host.
                val v = target as View
                androidx.navigation.Navigation.findNavController(v)
                    .navigate(R.id.action_list_fragment_to_content_fragment)
            }
            1 -> {
                val f = target as DoubtCommentsFragment
                // The audio upload is only attempted once imageUri is set. Otherwise the fragment
                // shows a message and nothing is uploaded.
                if (f.imageUri == null) f.showMessage2("")
                else f.viewModel.uploadAudio(f.self, "", f.requireActivity().contentResolver.openInputStream(f.imageUri!!)!!)
            }
            2 -> {
                val f = target as DoubtCaptureFragment
                // The dialog is cancelable and has a transparent window background, so only the
                // inflated image_dialog layout is visible.
                val d = Dialog(f.requireContext())
                d.setCancelable(true)
                d.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                d.setContentView(R.layout.image_dialog)
                // Each option listener is built with this dialog, and the three option listeners
                // also get the fragment. The numbers passed to them select their own behaviour.
                d.findViewById<Button>(R.id.camera).setOnClickListener(ClickHandler(d, f, 14))
                d.findViewById<Button>(R.id.gallery).setOnClickListener(GalleryClickListener(d, f, 0))
                d.findViewById<Button>(R.id.choose_audio).setOnClickListener(WarningClickListener(d, f, 6))
                d.findViewById<ImageView>(R.id.close).setOnClickListener(CloseClickListener(d, 2))
                d.show()
            }
            3 -> {
                val f = target as FolderCourseDetailFragment
                val myEdit = f.sharedPrefs.edit()
                // The course model is serialized to JSON under COURSE_INSTALLMENT_MODEL with
                // apply, which writes to disk in the background, before the installment activity
                // is started.
                myEdit.putString("COURSE_INSTALLMENT_MODEL", com.google.gson.Gson().toJson(f.courseModel)).apply()

                val activity = Intent(f.appContext, CourseInstallmentActivity::class.java)
                f.startActivity(activity)
            }
            4 -> (target as PaymentFragment).dialog.dismiss()
            5 -> {
                val f = target as LanguageDialogFragment
                // Only "en" and "hi" are swapped with each other. Any other stored language is
                // left unchanged, but the activity is still restarted.
                if ("en" == f.settingViewModel.getLanguage()) f.settingViewModel.setLanguage("hi")
                else if ("hi" == f.settingViewModel.getLanguage()) f.settingViewModel.setLanguage("en")
                // The intent is taken from the running activity before finish, so the same screen
                // is relaunched with its original extras.
                val intent = (f.activityRef as Activity).intent
                f.requireActivity().finish()
                f.activity!!.startActivity(intent)
            }
            6 -> {
                val f = target as PhotoUploadFragment
                // Free users are stopped with a Toast. Others open the image picker only if
                // storage permission is already held; otherwise the permission is requested and
                // the picker is not opened on this click.
                if (f.isFreeUser()) Toast.makeText(
                    f.requireContext(),
                    "You have to purchase the course to post doubts",
                    Toast.LENGTH_SHORT
                ).show()
                else if (AppUtils.hasStoragePermission(f.activity)) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    f.cameraLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)))
                } else AppUtils.requestStoragePermission(f.readStoragePermission)
            }
            7 -> {
                val f = target as MarketFragmentFinance
                f.startActivity(Intent(f.hostContext, SearchSharesActivity::class.java))
            }
            8 -> {
                // This handler always fails with a NullPointerException.
                target as MyCourseFragment
                throw NullPointerException()
            }
            9 -> {
                val f = target as HomeFragment3
                // This matches branch 5, but the activity comes from hostContext and is restarted
                // through requireActivity, which throws if the fragment is no longer attached.
                if ("en" == f.settingViewModel.getLanguage()) f.settingViewModel.setLanguage("hi")
                else if ("hi" == f.settingViewModel.getLanguage()) f.settingViewModel.setLanguage("en")
                val intent = (f.hostContext as Activity).intent
                f.requireActivity().finish()
                f.requireActivity().startActivity(intent)
            }
            10 -> {
                val f = target as CourseFragment
                // Nothing is read or checked until the pincode has been verified. After that,
                // every field is copied from the binding before the network check, so the values
                // are stored on the fragment even when offline.
                if (f.pincodeVerified) {
                    f.phone = f.binding.phoneInput.text.toString()
                    f.alternatePhone = f.binding.alternatePhoneInput.text.toString()
                    f.company = f.binding.companyInput.text.toString()
                    f.post = f.binding.postInput.text.toString()
                    f.pincode = f.binding.pincodeInput.text.toString()
                    f.address = f.binding.addressInput.text.toString()
                    f.city = f.binding.cityInput.text.toString()
                    f.landmark = f.binding.landmarkInput.text.toString()
                    f.name = f.binding.nameInput.text.toString()
                    // When there is no connection, only the no-internet Snackbar is shown and no
                    // field is validated.
                    if (NetworkStatus.isConnected(f.hostContext)) {
                        if (AppConfig.useAlternateAddressForm()) {
                            // The alternate form requires a company but not a post office or
                            // landmark. Checks run in order and stop at the first failure. For
                            // example, with the name and company filled in and the phone "98765"
                            // (length 5, under 10), the phone message is shown even if the address
                            // is also empty.
                            if (f.name.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                            } else if (f.company.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_co), Snackbar.LENGTH_LONG).show()
                            } else if (f.phone.length < 10) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_LONG).show()
                            } else if (f.address.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_address), Snackbar.LENGTH_LONG).show()
                            } else if (f.city.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.invalid_city), Snackbar.LENGTH_LONG).show()
                            } else if (f.state == "State") {
                                // A state still equal to the placeholder text "State" counts as
                                // not selected. Only when every check passes does submitAddress
                                // run.
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                            } else f.submitAddress()
                        } else {
                            // The default form requires a post office and a landmark but not a
                            // company, and it checks them in this fixed order before city and
                            // state.
                            if (f.name.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                            } else if (f.phone.length < 10) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_LONG).show()
                            } else if (f.address.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_address), Snackbar.LENGTH_LONG).show()
                            } else if (f.post.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_enter_your_post), Snackbar.LENGTH_LONG).show()
                            } else if (f.landmark.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.enter_landmark), Snackbar.LENGTH_LONG).show()
                            } else if (f.city.equals("", ignoreCase = true)) {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.invalid_city), Snackbar.LENGTH_LONG).show()
                            } else if (f.state == "State") {
                                Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                            } else f.submitAddress()
                        }
                    } else {
                        Snackbar.make(f.binding.bharatxLayout, f.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                    }
                } else Toast.makeText(f.hostContext, "Verify Pincode Before Proceeding", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val f = target as PaymentCouponFragment
                // If the coupon field is empty, the discount call is skipped. The request carries
                // the typed coupon text and the current test series id.
                if (Objects.requireNonNull((f.paymentBinding.couponTextView as EditText).text).toString()
                        .isEmpty()
                ) Toast.makeText(
                    f.hostContext,
                    f.requireActivity().resources.getString(R.string.coupon_alert),
                    Toast.LENGTH_SHORT
                ).show()
                else f.paymentViewModel.discount(
                    f, DiscountRequestModel(
                        (f.paymentBinding.couponTextView as EditText).text.toString(), "", "3",
                        f.testSeriesModel.id
                    )
                )
            }
            12 -> {
                val f = target as SolutionFragment
                Toast.makeText(
                    f.hostContext,
                    f.hostContext.resources.getString(R.string.solution_language_switch),
                    Toast.LENGTH_SHORT
                ).show()
                // The stored flag flips on each click, for example false to true. It starts from
                // false when it has never been set.
                val value = f.prefs.getBoolean("CHANGE_SOLUTION_LANGUAGE", false)
                f.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !value)
                // commit writes synchronously, so the stored flag has already changed when the
                // pages below are told to reload.
                f.editor.commit()
                (f.firstPage as SolutionPageFragment?)?.reloadSolution()
                (f.secondPage as SolutionPageFragment?)?.reloadSolution()
                (f.thirdPage as SolutionPageFragment?)?.reloadSolution()
                // Each page may be null and is skipped through a safe call. The full solution view
                // is refreshed only when AppConfig allows it.
                if (f.solutionFragment != null && AppConfig.shouldRefreshSolution()) f.solutionFragment!!.showQuestion()
            }
            13 -> {
                val f = target as ChangePasswordFragment
                f.oldPassword = (f.binding.oldPasswordInput as TextInputEditText).text.toString()
                f.newPassword = (f.binding.newPasswordInput as TextInputEditText).text.toString()
                f.confirmPassword = (f.binding.confirmPasswordInput as TextInputEditText).text.toString()

                // Free users are not asked for the old password. An empty new or confirm password
                // shows the same "not matched" message as a mismatch.
                if (f.isFreeUser) {
                    if (!AppUtils.isNullOrEmpty(f.newPassword) && !AppUtils.isNullOrEmpty(f.confirmPassword) &&
                        f.newPassword == f.confirmPassword
                    ) {
                        f.changePassword()
                    } else {
                        val activity = f.hostContext
                        Toast.makeText(activity, activity.resources.getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Users who are not free must fill in all three fields, and the new and
                    // confirm passwords must match.
                    if (f.oldPassword.isNotEmpty() &&
                        f.newPassword.isNotEmpty() &&
                        f.confirmPassword.isNotEmpty() &&
                        f.confirmPassword == f.newPassword
                    ) {
                        f.changePassword()
                    } else if (f.oldPassword.isNotEmpty() &&
                        f.newPassword.isNotEmpty() &&
                        f.confirmPassword.isNotEmpty()
                    ) {
                        // This branch is reached only when all three fields are filled but the new
                        // and confirm passwords differ. Any empty field falls through to the
                        // field-empty message.
                        val activity = f.hostContext
                        Toast.makeText(activity, activity.resources.getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show()
                    } else {
                        val activity = f.hostContext
                        Toast.makeText(activity, activity.resources.getString(R.string.field_is_empty), Toast.LENGTH_LONG).show()
                    }
                }
            }
            14 -> {
                val f = target as TestFullSolutionFragment
                try {
                    // On the last question, position + 1 is out of range, so the lookup throws
                    // before any field changes. The catch then leaves the current question shown.
                    val questionNew =
                        f.questionList[f.position + 1]
                    val solutionNew = f.solutionList.stream()
                        .filter { element -> element.questionId == questionNew.qid }.findFirst()
                        .orElse(null)
                    f.question = questionNew
                    f.solution = solutionNew
                    // A question with no matching solution gets an empty
                    // TestQuestionSolutionModel, so showQuestion never receives a null solution.
                    if (f.solution == null) f.solution = TestQuestionSolutionModel()
                    // The position is advanced only after the question and solution have been
                    // swapped, which keeps all three in step.
                    f.position += 1
                    f.showQuestion()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15 -> {
                val d = target as TestResultDialog
                val activity = d.resultActivity
                // Loading is shown first. The stored attempt for the selected test is then removed
                // before the attempts are fetched again.
                activity.showResultLoading()
                activity.testSeriesViewModel.removeTestAttempt(activity.testViewModel.selectedTestTitle.id)
                activity.testSeriesViewModel.fetchTestAttemptWithUrl(activity, true)
            }
            16 -> {
                val f = target as AnswerScriptFragment
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "application/pdf"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The chooser limits the pick to openable PDFs. The result returns through the
                // fragment's onActivityResult with request code 100.
                f.startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), 100)
            }
            17 -> {
                val activity = (target as TestActivityHolder).activity
                // The progress dialog is shown before the section fetch starts, so it stays up
                // while the request is in flight.
                activity.progressDialog.show()
                activity.testViewModel.fetchTestSection(activity)
            }
            18 -> {
                val f = target as CourseDetailFragment
                // paymentsDialog must be non-null here. It is dismissed before the payment API is
                // called with the current course and the study-material choice.
                f.paymentsDialog!!.dismiss()
                f.courseViewModel.callPaymentApi(
                    f.detailFragment, f.course,
                    0, f.studyMaterialSelected, 0
                )
            }
            19 -> {
                val b = target as PaymentsDialogBinding
                b.couponLayout.setVisibility(View.VISIBLE)
            }
            20 -> {
                val v = target as YTubePlayerView
                v.overlayView.setVisibility(View.VISIBLE)
                // The overlay is shown at once, and OverlayRunnable is posted to run on the
                // overlay's handler 400 ms later.
                v.overlayView.postDelayed(YTubePlayerView.OverlayRunnable(v), 400)
                v.setVideoId("-")
            }
            22 -> {
                val d = target as ItemClickHandler
                // The clicked view is passed through, so the handler can tell which item was
                // tapped.
                ItemClickHandler.handleClick(d, view)
            }
            else -> {
                // The sheet is reloaded before its dialog is cancelled. A null dialog is skipped.
                val f = target as DateSheetFragment
                f.reloadSheet()
                val d = (target as DateSheetFragment).dialog
                d?.cancel()
            }
        }
    }
}
