/*
 * Handles four click actions for a slider course screen, chosen by the action code: sending the
 * entered OTP for demo verification, opening a request-demo dialog, closing that dialog, and
 * applying a coupon. Case 1 builds the dialog, stores it, its number input and its buttons on the
 * activity, then wires cancel back to this class with action 2 and submit to CourseClickListener
 * with action 2. Case 2 dismisses the dialog stored on the activity, so it expects case 1 to have
 * run first.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.jee.one.R;

public final class FitAppSliderClickListener implements View.OnClickListener {

  // Selects the demo request, dialog or coupon action of this listener
  public final int action;
  public final FitAppSliderCourseActivity activity;

  public FitAppSliderClickListener(FitAppSliderCourseActivity courseActivity, int action) {
    this.action = action;
    this.activity = courseActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        FitAppSliderCourseActivity courseActivity2 = this.activity;
        // The course id and the OTP currently in the OTP view are sent with the activity's demo
        // callback to the demo view model.
        courseActivity2.demoViewModel.requestDemoVerification(courseActivity2.demoCallback, courseActivity2.courseModel.getId(), courseActivity2.otpView.getOTP(), courseActivity2);
        return;
      case 1:
        FitAppSliderCourseActivity courseActivity = this.activity;
        // Without a course id no dialog is built, and the user sees the request-demo error toast
        // instead.
        if (courseActivity.courseModel.getId() == null) {
          Toast.makeText(courseActivity, courseActivity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
        } else {
          courseActivity.requestDemoDialog = new Dialog(courseActivity);
          // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested before
          // setContentView.
          courseActivity.requestDemoDialog.requestWindowFeature(1);
          // A transparent window background leaves only the layout's own drawing visible.
          courseActivity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          courseActivity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
          courseActivity.numberInput = (EditText) courseActivity.requestDemoDialog.findViewById(R.id.number);
          courseActivity.submitRequestButton = (Button) courseActivity.requestDemoDialog.findViewById(R.id.submit_request);
          courseActivity.cancelRequestButton = (Button) courseActivity.requestDemoDialog.findViewById(R.id.cancel_request);
          courseActivity.requestDemoDialog.show();
          // A new dialog and new listeners are created on every click, and the activity's fields
          // are overwritten with the latest ones.
          courseActivity.cancelRequestButton.setOnClickListener(new FitAppSliderClickListener(courseActivity, 2));
          courseActivity.submitRequestButton.setOnClickListener(new CourseClickListener(courseActivity, 2));
        }
        return;
      case 2:
        this.activity.requestDemoDialog.dismiss();
        return;
      // Any action other than 0 to 2 applies a coupon. The emptiness check trims the text, so a
      // code of only spaces stops with a toast, but the code that is sent is the text exactly as
      // typed, with the course id and the fixed values "" and "1".
      default:
        FitAppSliderCourseActivity courseActivity3 = this.activity;
          if (((EditText) courseActivity3.couponBinding.couponTextView).getText().toString().trim().isEmpty()) {
              Toast.makeText(courseActivity3.context, courseActivity3.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
              return;
          }
          courseActivity3.discountViewModel.discount(courseActivity3.context, new DiscountRequestModel(((EditText) courseActivity3.couponBinding.couponTextView).getText().toString(), "", "1", courseActivity3.courseModel.getId()));
        return;
    }
  }
}
