/*
 * Declares callbacks for listing Google Drive courses, showing an empty state, hiding progress and
 * opening one course.
 */
package app.view.callback;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

public interface GoogleDriveCourseView extends BaseView {
    void showCourses(List<GoogleDriveCourseModel> courses);
    void showEmptyState();
    void hideProgress();
    void openCourse(GoogleDriveCourseModel model);
}
