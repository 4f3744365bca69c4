package app.view.callback;

import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

/**
 * Declares one BaseView callback that receives a list of Zoom record models.
 */
public interface ZoomRecordView extends BaseView {
    void showZoomRecords(List<ZoomRecordModel> records);
}
