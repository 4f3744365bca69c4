/*
 * Callback that delivers a list of shorts videos as ShortsDataModel items.
 */
package app.view.callback;

import com.tornevo.core.model.ShortsDataModel;

import java.util.List;

public interface ShortsView extends BaseView {
    void onShortsLoaded(List<ShortsDataModel> shortsVideos);
}
