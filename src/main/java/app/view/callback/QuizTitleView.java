/*
 * Declares the callbacks for quiz titles: showing or updating one quiz, showing full or filtered
 * title lists, and showing exams.
 */
package app.view.callback;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitleView extends BaseView {

    void showQuiz(QuizTitleModel itemModel);

    /**
     * The wildcard parameters here and below accept lists of subtypes of the named model.
     */
    void showQuizTitles(List<? extends QuizTitleModel> quizTitles);
    void showFilteredQuizzes(List<? extends QuizTitleModel> filteredList);
    void updateQuiz(QuizTitleModel itemModel);

    void showExams(List<? extends QuizExam> exams);
}
