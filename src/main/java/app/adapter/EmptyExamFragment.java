package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The button of a teacher's course row: a course bought or free ("view course") shows on the
 * teacher screen; any other ("buy") opens its payment sheet there.
 */
public final class EmptyExamFragment implements View.OnClickListener {
    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel course;

    public EmptyExamFragment(TeacherCourseAdapter owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        if (1 == course.getIsPaid() || "0".equals(course.getPrice())) {
            owner.listener.showPaidCourse(course);
        } else {
            owner.activity.buyPaidCourse(course);
        }
    }
}
