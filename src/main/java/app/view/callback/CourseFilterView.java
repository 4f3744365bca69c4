/*
 * Callback that delivers the result of a course filter as a list of CourseModel or its subtypes.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseFilterView extends BaseView {
    void onCoursesFiltered(List<? extends CourseModel> courseList);
}
