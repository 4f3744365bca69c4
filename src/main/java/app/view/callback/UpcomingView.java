/*
 * Callbacks for upcoming live sessions: turning swipe on or off, the selected upcoming live model,
 * and loaded records as a list of AllRecordModel.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.UpcomingLiveModel;

import java.util.List;

public interface UpcomingView extends BaseView {
    void setSwipeEnabled(boolean swipeEnable);

    void onUpcomingLiveSelected(UpcomingLiveModel model);

    void onRecordsLoaded(List<AllRecordModel> list);
}
