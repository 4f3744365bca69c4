/*
 * Callbacks for a teacher's paid course: the loaded model, then refresh, open, close and delete
 * events, the same event set as CoursePageView with a different model type.
 */
package app.view.callback;

import com.tornevo.core.model.TeacherPaidCourseModel;

public interface TeacherCourseView extends BaseView
{
    void onTeacherCourseLoaded(TeacherPaidCourseModel model);

    void onCourseRefreshed();

    void onCourseOpened();

    void onCourseClosed();

    void onCourseDeleted();
}
