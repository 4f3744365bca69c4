/*
 * Callback that delivers loaded FAQ entries as a list of FAQDataModel.
 */
package app.view.callback;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

public interface FaqView extends BaseView {
    void onFaqsLoaded(List<FAQDataModel> response);
}
