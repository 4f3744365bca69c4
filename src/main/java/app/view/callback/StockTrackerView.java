/*
 * Callback that delivers tracked stocks as a list of StockTrackerDataModel.
 */
package app.view.callback;

import com.tornevo.core.model.StockTrackerDataModel;

import java.util.List;

public interface StockTrackerView extends BaseView {
    void onStocksLoaded(List<StockTrackerDataModel> list);
}
