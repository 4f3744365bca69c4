/*
 * Callbacks that deliver the loaded feed list and report the single feed item that was selected.
 */
package app.view.callback;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

public interface FeedView extends BaseView {
    void onFeedSelected(FeedDataModel model);

    void onFeedsLoaded(List<FeedDataModel> list);
}
