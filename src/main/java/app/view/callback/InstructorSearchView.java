/*
 * Callback that delivers instructor search results as a list of InstructorSearchDataModel.
 */
package app.view.callback;

import com.tornevo.core.model.InstructorSearchDataModel;

import java.util.List;

public interface InstructorSearchView extends BaseView {

    void onInstructorsLoaded(List<InstructorSearchDataModel> instructors);
}
