/*
 * Callbacks for course details: one loaded course, paid and free course lists, and a page of
 * courses tagged with its page number.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseDetailView extends BaseView
{
    void onCourseLoaded(CourseModel course);

    void onPaidCoursesLoaded(List list);

    void onFreeCoursesLoaded(List list);

    void onCoursesPaged(List<? extends CourseModel> list, int page);
}
