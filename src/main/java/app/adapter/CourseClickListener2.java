/*
 * Handles clicks on a course card binding, choosing behaviour by action code. Code 0 saves the
 * course as JSON in shared preferences and opens CourseInstallmentActivity. Every other code
 * forwards the click to the card's buy button or view-course button, depending on the paid flag.
 * The two-argument constructor fixes the code at 0.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.binding.CourseCardBinding2;
import app.helper.AppHelper;
import app.util.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.google.gson.Gson;

public final class CourseClickListener2 implements View.OnClickListener {
    
    public final CourseModel course;
    public final CourseCardBinding2 binding;
    public final int action;
    
    public CourseClickListener2(CourseModel course, CourseCardBinding2 binding, int action) {
        this.action = action;
        this.course = course;
        this.binding = binding;
    }

    public CourseClickListener2(CourseCardBinding2 binding, CourseModel course) {
        this.action = 0;
        this.binding = binding;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
               CourseCardBinding2 courseCardBinding = binding;
               CourseModel model = course;
               // The JSON is stored under COURSE_INSTALLMENT_MODEL before the activity starts.
               // apply updates the in-memory preferences at once, so the new activity can read the
               // course even before the disk write completes.
               AppUtils.getSharedPreferences(courseCardBinding.cardView.getContext()).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(model)).apply();
               courseCardBinding.cardView.getContext().startActivity(new Intent(courseCardBinding.cardView.getContext(), CourseInstallmentActivity.class));
               return;
            case 1:
               CourseModel model1 = course;
               CourseCardBinding2 courseCardBinding1 = binding;
               // An isPaid of exactly "0" triggers the buy button's listener; another value such
               // as "1" runs the view-course button's listener instead.
               if(AppHelper.areEqual(model1.getIsPaid(), "0")) {
                  courseCardBinding1.buyButton.callOnClick();
               }
               else {
                  ((View) courseCardBinding1.viewCourseButton).callOnClick();
               }
               return;
            // The routing here is the same as for code 1, so every code other than 0 behaves like
            // 1.
            default:
                CourseModel model2 = course;
                CourseCardBinding2 courseCardBinding2 = binding;
                if(AppHelper.areEqual(model2.getIsPaid(), "0")) {
                    courseCardBinding2.buyButton.callOnClick();
                }
                else {
                    ((View) courseCardBinding2.viewCourseButton).callOnClick();
                }
        }
    }
}
