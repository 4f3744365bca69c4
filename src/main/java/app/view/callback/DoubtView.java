/*
 * Declares the callbacks for a doubt screen: a loading toggle, lists of teachers, exams, doubts
 * and comments, a message callback and an empty-state callback.
 */
package app.view.callback;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

public interface DoubtView extends BaseView {
    void setLoading(boolean isLoading);

    void showTeachers(List<TeacherModel> teacherModels);

    void showExams(List<DoubtExamDataModel> exams);

    void showDoubts(List<DoubtListDataModel> doubts);

    void showComments(List<DoubtCommentDataModel> commentDataModelList);

    /**
     * Takes a plain string message, separate from any message method BaseView may declare.
     */
    void showMessage2(String msg);

    void showEmptyState();
}
