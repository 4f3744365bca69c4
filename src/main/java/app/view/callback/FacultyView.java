/*
 * Callback that delivers the loaded faculty list, alongside the shared BaseView callbacks.
 */
package app.view.callback;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

public interface FacultyView extends BaseView {
    void onFacultyLoaded(List<FacultyDataModel> faculty);
}
