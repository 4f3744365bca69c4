/*
 * Handles a click on a course by dispatching to the action handler of CourseActionHandler2, with
 * the int mode choosing which action runs.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import app.util.AppUtils;

public final class CourseClickListener3 implements View.OnClickListener {
    public final CourseActionHandler2 handler;
    public final CourseModel course;
    // selects which action a click triggers
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 opens the course when AppUtils.isLoggedIn() is true or when getIsPaid() equals
        // "1"; otherwise the click does nothing, so a course with isPaid "0" and no login is
        // ignored. Every other mode shows the course details without any check.
        switch (this.mode) {
            case 0:
                CourseActionHandler2 courseActionHandler2 = this.handler;
                CourseModel courseModel = this.course;
                if (AppUtils.isLoggedIn()) {
                    courseActionHandler2.actionHandler.openCourse(courseModel);
                    return;
                } else if (AppUtils.areEqual("1", courseModel.getIsPaid())) {
                    courseActionHandler2.actionHandler.openCourse(courseModel);
                    return;
                } else {
                    return;
                }
            default:
                CourseActionHandler2 courseActionHandler22 = this.handler;
                CourseModel courseModel2 = this.course;
                courseActionHandler22.actionHandler.showCourseDetails(courseModel2);
                return;
        }
    }

    public CourseClickListener3(CourseActionHandler2 courseActionHandler2, CourseModel courseModel, int i) {
        this.mode = i;
        this.handler = courseActionHandler2;
        this.course = courseModel;
    }
}
