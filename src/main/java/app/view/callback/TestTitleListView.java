/*
 * Callbacks for test titles: a loaded title, updates and saves that each carry a lock flag, a
 * change to the lock filter, and a loaded quiz title.
 */
package app.view.callback;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

public interface TestTitleListView extends BaseView
{
    void onTestTitleLoaded(TestTitleModel model);

    void onTestTitleUpdated(TestTitleModel model, boolean isLocked);

    void onTestFilterChanged(boolean locked);

    void onTestTitleSaved(TestTitleModel model, boolean locked);

    void onQuizTitleLoaded(QuizTitleModel model);
}
