/*
 * Callbacks that deliver a GeneralModel response or signal that no data came back.
 */
package app.view.callback;

import com.tornevo.core.model.GeneralModel;

public interface GeneralView extends BaseView {
    void onGeneralLoaded(GeneralModel response);

    void onDataEmpty();
}
