/*
 * Declares the callbacks for teacher paid courses: showing one course or a list of them, hiding
 * loading, and marking one course as selected.
 */
package app.view.callback;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

public interface TeacherPaidCourseView extends BaseView {
    void showPaidCourse(TeacherPaidCourseModel model);
    void showPaidCourses(List<TeacherPaidCourseModel> models);
    void hideLoading2();
    /**
     * Receives the same model type as showPaidCourse, but marks the course as selected.
     */
    void setSelectedTeacherCourse(TeacherPaidCourseModel model);
}
