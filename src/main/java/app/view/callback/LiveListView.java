/*
 * Callbacks for live sessions: upcoming and recorded responses, a clicked record, and a boolean
 * progress toggle alongside BaseView's showLoading and hideLoading.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

public interface LiveListView extends BaseView {
    void onUpcomingLiveLoaded(UpcomingLiveModel response);

    void onRecordedLiveLoaded(LiveUpcomingRecordedModel liveUpcomingRecordedModel);

    void onRecordClicked(AllRecordModel record);

    void showProgress(boolean result);
}
