package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * A teacher's course card: the screen showing the teacher's courses shows the tapped one.
 */
public final class CourseCardClickListener implements View.OnClickListener {
    public final TeacherCourseAdapter adapter;
    public final TeacherPaidCourseModel course;

    public CourseCardClickListener(TeacherCourseAdapter adapter, TeacherPaidCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.showPaidCourse(course);
    }
}
