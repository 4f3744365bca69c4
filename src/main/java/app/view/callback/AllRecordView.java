/*
 * Declares callbacks for refreshing records and for showing a filtered record list.
 */
package app.view.callback;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

public interface AllRecordView extends BaseView {
    void refreshRecords();

    /**
     * The wildcard accepts lists of any AllRecordModel subtype.
     */
    void showRecords(List<? extends AllRecordModel> filteredList);
}
