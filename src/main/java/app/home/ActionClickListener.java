/*
 * Routes taps on course-detail screens to one handler, chosen by an integer code fixed at
 * construction. Each instance serves either a CourseDetailFragment2 (host) or a
 * CourseDetailFragment (detail), and the other reference is left null. onClick sends detail
 * instances to onDetailClick and handles host codes in its own switch. The host branches toggle
 * the player layout, open and confirm a demo request, verify an OTP, close the payment sheet or
 * apply a coupon. All state they read or write belongs to the fragment and is reached through its
 * public fields.
 */
package app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.compat.ContextCompatHelper;
import app.listeners.CoursePaymentActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.jee.one.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the host branch in onClick: 0 to 4 each have a case, and any other value applies a
     * coupon.
     */
    public final int action;
    /**
     * Target for the host codes; it is null when the instance was built for a
     * CourseDetailFragment.
     */
    public final CourseDetailFragment2 host;
    /** Set instead of host for CourseDetailFragment's controls (see onDetailClick). */
    public final CourseDetailFragment detail;


    @Override
    public final void onClick(View view) {
        // The detail constructor leaves host null, so this test must come before the switch, which
        // dereferences host in every case.
        if (detail != null) {
            onDetailClick();
            return;
        }
        switch (action) {
            case 0:
                CourseDetailFragment2 courseDetailFragment2 = host;
                // studyMaterialPending holds the toggle state. When true, this branch restores the
                // potrairtsize3 layout, shows the action bar and clears the flag; the else branch
                // does the opposite and sets it. Consecutive taps therefore alternate between the
                // two.
                if (courseDetailFragment2.studyMaterialPending) {
                    courseDetailFragment2.fullscreenIcon.setImageDrawable(ContextCompatHelper.getDrawable(courseDetailFragment2.getContext(), R.drawable.exo_controls_fullscreen_enter));
                    // The action bar is shown only if the activity has one. The cast throws
                    // ClassCastException if the host activity is not a CoursePaymentActivity.
                    if (((CoursePaymentActivity) courseDetailFragment2.getActivity()).getSupportActionBar() != null) {
                        ((CoursePaymentActivity) courseDetailFragment2.getActivity()).getSupportActionBar().show();
                    }
                    courseDetailFragment2.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                    courseDetailFragment2.getActivity().setRequestedOrientation(-1);
                    ((PlayerView) courseDetailFragment2.binding.playerView).setResizeMode(0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) courseDetailFragment2.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    // The player view gets the potrairtsize3 height and is then given back its
                    // params through setLayoutParams.
                    layoutParams.height = courseDetailFragment2.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    ((PlayerView) courseDetailFragment2.binding.playerView).setLayoutParams(layoutParams);
                    courseDetailFragment2.binding.playerLayout.getLayoutParams().height = courseDetailFragment2.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    // playerLayout's height was changed in place on its existing params, so this
                    // requestLayout call is what makes that change take effect.
                    courseDetailFragment2.binding.playerLayout.requestLayout();
                    courseDetailFragment2.studyMaterialPending = false;
                } else {
                    // Mirrors the branch above: it hides the action bar, applies other system UI,
                    // orientation and resize values, and gives the player and playerLayout one
                    // size value in place of the potrairtsize3 height.
                    courseDetailFragment2.fullscreenIcon.setImageDrawable(ContextCompatHelper.getDrawable(courseDetailFragment2.getContext(), 2131231072));
                    if (((CoursePaymentActivity) courseDetailFragment2.getActivity()).getSupportActionBar() != null) {
                        ((CoursePaymentActivity) courseDetailFragment2.getActivity()).getSupportActionBar().hide();
                    }
                    courseDetailFragment2.getActivity().getWindow().getDecorView().setSystemUiVisibility(4102);
                    courseDetailFragment2.getActivity().setRequestedOrientation(6);
                    ((PlayerView) courseDetailFragment2.binding.playerView).setResizeMode(2);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) courseDetailFragment2.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    ((PlayerView) courseDetailFragment2.binding.playerView).setLayoutParams(layoutParams);
                    courseDetailFragment2.binding.playerLayout.getLayoutParams().height = -1;
                    courseDetailFragment2.binding.playerLayout.requestLayout();
                    courseDetailFragment2.studyMaterialPending = true;
                }
                return;
            case 1:
                int availableBlocksByTabcount2 = CourseDetailFragment2.defaultFlag;
                // Only opens the demo request dialog; the phone number typed there is checked by
                // action 3, which also dismisses requestDemoDialog.
                host.showRequestDemoDialog();
                return;
            case 2:
                // Sends the code currently shown in the OTP view along with the course id. The
                // outcome comes back through host.self, not through a return value.
                host.courseViewModel16.requestDemoVerification(host.self, host.course.getId(), ((OtpTextView) host.otpBinding.otpView).getOTP(), host.hostActivity);
                return;
            case 3:
                CourseDetailFragment2 courseDetailFragment24 = host;
                // The trimmed text is tested twice. Empty text gives one message, exactly 10
                // characters proceeds, and any other length (e.g. 9 or 11) gives the 10-digit
                // message. Only the length is checked, and the request receives the text as typed,
                // untrimmed.
                if (((EditText) courseDetailFragment24.requestDemoBinding.phoneInput).getText().toString().trim().isEmpty()) {
                    Toast.makeText(courseDetailFragment24.hostActivity, courseDetailFragment24.hostActivity.getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (((EditText) courseDetailFragment24.requestDemoBinding.phoneInput).getText().toString().trim().length() == 10) {
                    // The dialog is dismissed before the request is sent; the result is again
                    // routed through host.self.
                    courseDetailFragment24.requestDemoDialog.dismiss();
                    courseDetailFragment24.courseViewModel16.requestDemo(courseDetailFragment24.self, courseDetailFragment24.course.getId(), ((EditText) courseDetailFragment24.requestDemoBinding.phoneInput).getText().toString());
                } else {
                    Toast.makeText(courseDetailFragment24.hostActivity, courseDetailFragment24.hostActivity.getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                return;
            case 4:
                // Clears paymentHelper before dismissing paymentSheet.
                host.paymentHelper.clear();
                host.paymentSheet.dismiss();
                return;
            // Reached by every code other than 0 to 4. A blank coupon only shows an alert.
            // Otherwise the coupon as typed, PurchaseType.Course's key as a string and the course
            // id are sent in a DiscountRequestModel, with the reply routed through host.self.
            default:
                CourseDetailFragment2 courseDetailFragment25 = host;
                if (((EditText) courseDetailFragment25.paymentBinding.couponTextView).getText().toString().trim().isEmpty()) {
                    Toast.makeText(courseDetailFragment25.hostActivity, courseDetailFragment25.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    courseDetailFragment25.paymentViewModel2.discount(courseDetailFragment25.self, new DiscountRequestModel(((EditText) courseDetailFragment25.paymentBinding.couponTextView).getText().toString(), "", String.valueOf(PurchaseType.Course.getKey()), courseDetailFragment25.course.getId()));
                    return;
                }
        }
    }


    /**
     * Builds a listener for a CourseDetailFragment2; detail stays null, so onClick takes the
     * switch on action.
     */
    public ActionClickListener(CourseDetailFragment2 courseDetailFragment2, int i) {
        this.action = i;
        host = courseDetailFragment2;
        detail = null;
    }

    /**
     * Builds a listener for a CourseDetailFragment; host stays null, so every click goes to
     * onDetailClick.
     */
    public ActionClickListener(CourseDetailFragment courseDetailFragment, int i) {
        this.action = i;
        host = null;
        detail = courseDetailFragment;
    }

    /**
     * CourseDetailFragment's controls: 0 mutes or unmutes the demo video, 1 plays it, 2 applies the
     * coupon typed in the payment sheet, 3 pays the course's instalment through BharatX.
     */
    private void onDetailClick() {
        switch (action) {
            case 0:
                // Flips the stored VIDEO_MUTE preference, which counts as false when absent;
                // setVideoMute receives the new value, e.g. a stored true gives false.
                detail.setVideoMute(!detail.preferences.getBoolean("VIDEO_MUTE", false));
                return;
            case 1:
                // Does nothing when no player exists yet.
                if (detail.getExoPlayer() != null) {
                    detail.getExoPlayer().setPlayWhenReady(true);
                }
                return;
            case 2: {
                EditText couponInput = (EditText) detail.paymentsBinding.couponTextView;
                // Follows the same rule as the host's default branch: blank input only shows the
                // alert, and otherwise the untrimmed text is sent with the Course purchase key.
                if (couponInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(detail.requireContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                } else {
                    detail.paymentViewModel.discount(detail, new DiscountRequestModel(couponInput.getText().toString(), "",
                            String.valueOf(PurchaseType.Course.getKey()), detail.getCourse().getId()));
                }
                return;
            }
            default: {
                // The dialog is optional, and the payment starts whether or not it exists.
                if (detail.getPaymentsDialog() != null) {
                    detail.getPaymentsDialog().dismiss();
                }
                // The instalment string is trimmed, parsed as a double and truncated toward zero,
                // e.g. "499.99" becomes 499. An empty or non-numeric string throws
                // NumberFormatException, and so does a non-integer course id in the call below.
                long amount = (long) Double.parseDouble(detail.getCourse().getInstallmentAmount().trim());
                detail.bharatXViewModel.initiatePayment(detail, amount, PurchaseType.Course.getKey(),
                        Integer.parseInt(detail.getCourse().getId()),
                        ((EditText) detail.paymentsBinding.couponTextView).getText().toString());
            }
        }
    }
}
