/*
 * Single callback that passes an updated AllRecordModel; it does not extend BaseView.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;

public interface RecordView {
    void onRecordUpdated(AllRecordModel record);
}
