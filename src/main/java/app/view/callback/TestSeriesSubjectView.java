/*
 * Callback that delivers the subjects of a test series as a list of TestSeriesSubjectDataModel.
 */
package app.view.callback;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

public interface TestSeriesSubjectView extends BaseView {

    void onSubjectsLoaded(List<TestSeriesSubjectDataModel> list);
}
