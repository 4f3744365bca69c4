/*
 * Declares callbacks for showing a list of course test series and for retrying.
 */
package app.view.callback;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

public interface TestSeriesView2 extends BaseView {
    void showTestSeries(List<CourseTestSeriesDataModel> testSeriesList);

    /**
     * Takes no arguments, so any retry state must live in the implementer.
     */
    void onRetry();
}
