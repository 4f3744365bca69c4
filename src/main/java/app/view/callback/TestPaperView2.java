/*
 * Declares callbacks for showing a test paper with its solutions, for closing and for resetting.
 */
package app.view.callback;

import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.List;

public interface TestPaperView2 extends BaseView {
    /**
     * Takes the paper and two solution lists of the same type, the second named as filtered.
     */
    void showPaper(TestPaperModel testPaperModel, List<TestQuestionSolutionModel> questionSolutionModels, List<TestQuestionSolutionModel> filteredSolutionList);

    void close();

    void reset();
}
