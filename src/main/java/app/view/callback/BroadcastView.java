/*
 * Callbacks that deliver broadcast lists and a long time value; unlike most views here, this
 * interface does not extend BaseView.
 */
package app.view.callback;

import com.tornevo.core.model.BroadcastModel;

import java.util.List;

public interface BroadcastView {
    void onBroadcastsLoaded(List<? extends BroadcastModel> broadcasts);

    void onBroadcastTimeUpdated(long time);
}
