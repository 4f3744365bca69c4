/*
 * Handles three kinds of clicks on the course slider screen, chosen by the kind passed at
 * construction: closing the popup dialog, opening or buying the current course, and sending a demo
 * request for a phone number. It keeps no state of its own. Every branch reads and writes fields
 * of the given activity, such as courseModel, pricingSheet and numberInput, so those must be set
 * before a click arrives.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jee.one.R;

import app.adapter.CoursePricingAdapter;
import app.binding.PricingPlansBinding;
import app.helper.AppHelper;

public final class CourseClickListener implements View.OnClickListener {
   public final FitAppSliderCourseActivity activity;
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and any other value falls to
     * the demo-request branch.
     */
    public final int kind;

    public CourseClickListener(FitAppSliderCourseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
       FitAppSliderCourseActivity activity =this.activity;
        switch (kind) {
            case 0:
                activity.popupDialog.dismiss();
                break;
            case 1:
                // If no course is loaded, this branch does nothing.
                CourseModel course = activity.courseModel;
                if (course != null) {
                    // Purchased or free courses open directly
                    boolean canOpen = "1".equals(course.getIsPaid()) || "0".equals(activity. courseModel.getPrice());
                    // For example, isPaid "0" with price "0" still opens the course, since either
                    // test is enough; isPaid "0" with price "499" goes on to the purchase path.
                    if (canOpen) {
                        activity.openCourse(activity.courseModel.getId(), activity. courseModel.getTest_series_id(),activity. courseModel.getIsPaid());
                    } else {
                        // With no pricing plans, the purchase starts at once with "-1" as the plan
                        // argument instead of offering a choice.
                        if (AppHelper.isListEmpty(activity.courseModel.getPricingPlans())) {
                            activity.purchaseCourse(activity.courseModel,"-1");
                        } else {
                            CoursePricingAdapter adapter = new CoursePricingAdapter(activity.courseModel,activity);

                            // A new sheet is built on each click and stored in
                            // activity.pricingSheet, replacing any earlier one; the adapter gets
                            // the course and activity to list its plans.
                            activity.pricingSheet = new BottomSheetDialog(activity, R.style.SheetDialog);
                            PricingPlansBinding sheetBinding = PricingPlansBinding.inflate(activity.getLayoutInflater());
                            activity.pricingSheet.setContentView(sheetBinding.getRoot());

                            ((RecyclerView) sheetBinding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                            ((RecyclerView) sheetBinding.recyclerView).setAdapter(adapter);
                            if (!activity.pricingSheet.isShowing()) {

                                activity.pricingSheet.show();
                            }
                        }
                    }
                }
                break;
            default:
                // The number is trimmed before both checks. Blank input asks for a number, and
                // exactly 10 characters closes the demo dialog and sends the request. Any other
                // length, such as "12345", shows the 10-digit toast instead.
                if (activity.numberInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity.activityContext, activity. activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (activity.numberInput.getText().toString().trim().length() == 10) {
                    activity.requestDemoDialog.dismiss();
                    activity.courseViewModel.requestDemo(activity.requestListener, activity.courseModel.getId(), activity.numberInput.getText().toString());
                } else {
                    Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
