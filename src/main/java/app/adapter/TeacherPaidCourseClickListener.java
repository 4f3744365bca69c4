/*
 * Handles a tap on a teacher's paid course. It logs the course, stores it as the selected course
 * on the owning adapter's listener, and only then asks the adapter's activity to open the course
 * details screen.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherPaidCourseClickListener implements View.OnClickListener {
    public final TeacherPaidCourseModel course;
    public final TeacherCourseAdapter owner;

    @Override
    public final void onClick(final View view) {
        Logger2.debug(this.course.toString());
        this.owner.listener.setSelectedTeacherCourse(this.course);
        this.owner.activity.openTeacherCourseDetails();
    }
    
    public TeacherPaidCourseClickListener(final TeacherCourseAdapter owner, final TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }
}
