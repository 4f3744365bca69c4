/*
 * Handles a tap on a course row by calling one of the adapter listener's two callbacks,
 * onCourseClicked or onBuyClick, chosen from the course's paid flag and EMI flag.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import app.core.CoreUtils;

public final class CourseClickListener implements View.OnClickListener {

    public final CourseModel course;
    public final CourseAdapter owner;

    public CourseClickListener(CourseModel molCourse, CourseAdapter courseAdapter) {
        this.course=molCourse;
        this.owner=courseAdapter;
    }

    @Override
    public final void onClick(View view) {

        CourseModel course = this.course;
        CourseAdapter owner = this.owner;

        // Free courses and courses offering EMI take the same route
        if (CoreUtils.areEqual(course.getIsPaid(), "0")) {
            owner.listener.onCourseClicked(course);

        } else if (course.getShowEmiPay() == 1) {
            owner.listener.onCourseClicked(course);
        } else {
            // Only a course whose isPaid is not "0" and whose showEmiPay is not 1 reaches the buy
            // callback.
            owner.listener.onBuyClick(course);
        }
    }
}
