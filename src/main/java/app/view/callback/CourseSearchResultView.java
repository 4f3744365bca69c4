/*
 * Callbacks that deliver the courses found for a category together with the category string, or an
 * error with a title and a message.
 */
package app.view.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseSearchResultView extends BaseView
{
    void onCoursesByCategory(List<? extends CourseModel> courseList, String category);

    void onShowError(String title, String message);
}
