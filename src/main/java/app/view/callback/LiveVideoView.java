/*
 * Callbacks for a loaded live video and an opened record, plus a query that asks the implementer
 * whether playback is active.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;

public interface LiveVideoView extends BaseView
{
    void onLiveVideoLoaded(LiveVideoModel model);

    void onRecordOpened(AllRecordModel selectedRecord);

    boolean isPlaying();
}
