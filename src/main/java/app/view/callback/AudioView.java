/*
 * Callbacks for an audio screen that deliver loaded audio items and report which record was
 * selected, on top of the shared BaseView contract.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import java.util.List;

public interface AudioView extends BaseView {

    void onRecordSelected(AllRecordModel allRecordModel);

    void onAudioLoaded(List<AudioModel> list);
}
