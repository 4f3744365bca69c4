/*
 * Declares one callback that receives a filtered list of quiz title models.
 */
package app.view.callback;

import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizListView extends BaseView {
    void showFilteredQuizzes(List<? extends QuizTitleModel> filteredList);
}
