package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

import app.helper.AppHelper;

/**
 * Buttons of a folder course card (CourseAdapter3): 0 buy, which opens the course where it is
 * bought; any other kind shares it, as a dynamic link when those are on and otherwise through the
 * screen's own share.
 */
public final class CourseBuyListener implements View.OnClickListener {
    public final CourseAdapter3 adapter;
    public final CourseModel course;
    public final int kind;

    public CourseBuyListener(CourseAdapter3 adapter, CourseModel course, int kind) {
        this.adapter = adapter;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            adapter.listener.onCourseClicked(course);
        } else if (AppHelper.isDynamicLinkEnabled()) {
            adapter.listener.onDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "folder-courses", course.getCourseThumbnail()));
        } else {
            adapter.listener.onCourseShared(course);
        }
    }
}
