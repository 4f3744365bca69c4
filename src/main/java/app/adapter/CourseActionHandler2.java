package app.adapter;

import com.tornevo.core.model.CourseModel;

/**
 * What the two course buttons of CourseClickListener3 act through: actionHandler, the screen that
 * opens a course (mode 0) or shows its details (any other mode).
 */
public final class CourseActionHandler2 {
    public final CourseActionListener actionHandler;

    public CourseActionHandler2(CourseActionListener actionHandler) {
        this.actionHandler = actionHandler;
    }

    /** The screen acting on a course. */
    public interface CourseActionListener {
        void openCourse(CourseModel course);

        void showCourseDetails(CourseModel course);
    }
}
