package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/** The buy button of a teacher's course row: the teacher screen shows that course's purchase. */
public final class EmptyExamFragment implements View.OnClickListener {
    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel course;

    public EmptyExamFragment(TeacherCourseAdapter owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        owner.listener.showPaidCourse(course);
    }
}
