/*
 * Callbacks for a course page: the loaded course, then refresh, open, close and delete events that
 * carry no data.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

public interface CoursePageView extends BaseView
{
    void onCourseLoaded(CourseModel model);

    void onCourseRefreshed();

    void onCourseOpened();

    void onCourseClosed();

    void onCourseDeleted();
}
