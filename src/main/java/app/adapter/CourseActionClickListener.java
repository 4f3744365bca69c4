package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * Forwards a click on a course control to the handler's listener with the course it was built for.
 */
public final class CourseActionClickListener implements View.OnClickListener {
    public final int action;
    /** The course list adapter the row belongs to: a CourseAdapter. */
    public final Object handler;
    public final CourseModel course;

    // On a CourseAdapter row every action opens the course.
    @Override
    public final void onClick(View view) {
        ((CourseAdapter) this.handler).listener.onCourseClicked(this.course);
    }

    /**
     * The action value comes last here, though it is the first field.
     */
    public CourseActionClickListener(Object handler, CourseModel course,int action) {
        this.action = action;
        this.handler = handler;
        this.course = course;
    }


}
