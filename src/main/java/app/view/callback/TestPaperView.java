/*
 * Callback contract for a test paper screen. It has notifications for retry, busy state, selecting
 * or opening test titles, quizzes and test series, question jumps and subjective submission. Two
 * methods return values to the caller instead: loadTestPaper returns a TestPaperModel for a
 * TestTitleModel, and isTestLocked answers whether a title is locked, so implementers must supply
 * data as well as react to events.
 */
package app.view.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

public interface TestPaperView extends BaseView {
    void onRetry();

    void onTestTitleSelected(TestTitleModel testTitle);

    void onTestTitleOpened(TestTitleModel testTitle);

    void onQuizOpened(QuizTestSeriesDataModel quizModel);

    void onTestSeriesOpened(TestSeriesModel testSeries);

    void setBusy(boolean busy);

    TestPaperModel loadTestPaper(TestTitleModel testTitle);

    boolean isTestLocked(TestTitleModel testTitleModel);

    void showTestTitle(TestTitleModel testTitleModel, boolean flag);

    void updateTestTitle(TestTitleModel testTitleModel, boolean flag);

    /**
     * Delivers the three lists for one test together, in this order: titles, PDF notes and
     * subjective items.
     */
    void onTestContentLoaded(List<TestTitleModel> testTitles, List<TestPdfModel> testNotes, List<TestSubjectiveModel> testSubjective);

    void onQuestionJump(int index);

    void onSubjectiveSubmitted(TestSubjectiveModel testSubjectiveModel);
}
