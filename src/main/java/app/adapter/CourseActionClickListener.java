package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * Forwards a click on a course control to the handler's listener with the course it was built for.
 */
public final class CourseActionClickListener implements View.OnClickListener {
    public final int action;
    public final CourseActionHandler handler;
    public final CourseModel course;

    // Action 0 runs the first listener callback, any other value the second
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CourseActionHandler courseActionHandler = this.handler;
                CourseModel courseModel = this.course;
                courseActionHandler.listener.onFirstAction(courseModel);
                return;
            default:
                courseActionHandler = this.handler;
                courseModel = this.course;
                courseActionHandler.listener.onSecondAction(courseModel);
                return;
        }
    }

    /**
     * The action value comes last here, though it is the first field.
     */
    public CourseActionClickListener(CourseActionHandler handler, CourseModel course,int action) {
        this.action = action;
        this.handler = handler;
        this.course = course;
    }


}
