/*
 * Declares callbacks for showing a record, and for showing a record together with its list of
 * progress files.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

public interface RecordProgressView extends BaseView {
    void showRecord(AllRecordModel record);
    /**
     * The record and its progress files arrive in one call.
     */
    void showRecordProgress(AllRecordModel record, List<Progressive> progressFiles);
}
