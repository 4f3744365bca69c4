package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The details button of a teacher's course row (TeacherCoursesAdapter): the screen shows that course, as the
 * row's buy / view course button does.
 */
public final class TeacherCourseDetailsListener implements View.OnClickListener {
    public final TeacherCoursesAdapter adapter;
    public final TeacherPaidCourseModel course;

    public TeacherCourseDetailsListener(TeacherCoursesAdapter adapter, TeacherPaidCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.showPaidCourse(course);
    }
}
