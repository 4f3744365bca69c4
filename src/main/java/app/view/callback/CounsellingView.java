/*
 * Callbacks for counselling sessions: a loaded list or an empty result, then the outcome of a
 * booking, where the error path carries a message.
 */
package app.view.callback;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

public interface CounsellingView extends BaseView {
    void onCounsellingLoaded(List<CounsellingDataModel> list);

    void onCounsellingEmpty();

    void onBookingConfirmed();

    void onBookingError(String message);
}
