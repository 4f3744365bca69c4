/*
 * Callback that delivers a filtered course list and accepts a list of any CourseModel subtype.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseFilterListView extends BaseView {
    void onFilteredCourses(List<? extends CourseModel> courseList);
}
