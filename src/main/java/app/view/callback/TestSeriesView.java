/*
 * Callbacks for test series: loaded test series and quiz lists, the selected test series or quiz,
 * an empty-state signal and a retry request.
 */
package app.view.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface TestSeriesView extends BaseView {

    void onTestSeriesEmpty();

    void onTestSeriesSelected(TestSeriesModel model);

    void onQuizSelected(QuizTestSeriesDataModel model);

    void onTestSeriesLoaded(List<TestSeriesModel> list);

    void onQuizListLoaded(List<QuizTestSeriesDataModel> list);

    void onRetry();
}
