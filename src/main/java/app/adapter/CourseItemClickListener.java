package app.adapter;

import android.view.View;

import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.GoogleDriveCourseModel;

import app.helper.AppHelper;
import app.util.AppUtils;

/**
 * The share button of a Drive course card: a dynamic link to the course when link sharing is on
 * (made by the host payment activity), otherwise the course title as text.
 */
public final class CourseItemClickListener implements View.OnClickListener {
    public final CourseAdapter4 adapter;
    public final GoogleDriveCourseModel course;

    public CourseItemClickListener(CourseAdapter4 adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        if (AppHelper.isDynamicLinkShareEnabled()) {
            adapter.context.onDynamicLink(new DynamicLinkModel(course.getId(), course.getTitle(), "courses", course.getThumbnail()));
        } else {
            AppUtils.shareText(adapter.context, course.getTitle());
        }
    }
}
