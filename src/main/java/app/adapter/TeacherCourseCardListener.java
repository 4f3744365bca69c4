package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * A tap on the course card of a teacher's course row (TeacherCoursesAdapter): the screen shows that course, as the
 * row's buy / view course button does.
 */
public final class TeacherCourseCardListener implements View.OnClickListener {
    public final TeacherCoursesAdapter adapter;
    public final TeacherPaidCourseModel course;

    public TeacherCourseCardListener(TeacherCoursesAdapter adapter, TeacherPaidCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.showPaidCourse(course);
    }
}
