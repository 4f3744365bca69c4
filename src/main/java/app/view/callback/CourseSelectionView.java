/*
 * Callbacks for choosing a course: initial and updated course lists, the chosen course, and retry
 * and load-more requests that take no arguments.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseSelectionView extends BaseView {
    void onCoursesLoaded(List<CourseModel> list);

    void onCourseSelected(CourseModel model);

    void onCoursesUpdated(List<CourseModel> list);

    void onRetry();

    void onLoadMore();
}
