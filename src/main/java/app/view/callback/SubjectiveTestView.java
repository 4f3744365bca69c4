/*
 * Callbacks for a subjective test: the loaded model, a changed question index, and a refresh
 * request.
 */
package app.view.callback;

import com.tornevo.core.model.TestSubjectiveModel;

public interface SubjectiveTestView extends BaseView {
    void onSubjectiveLoaded(TestSubjectiveModel model);

    void onQuestionChanged(int index);

    void refresh();
}
