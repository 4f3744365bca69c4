/*
 * Declares one callback that receives recorded comments grouped in maps.
 */
package app.view.callback;

import com.tornevo.core.model.RecordedCommentModel;

import java.util.List;
import java.util.Map;

public interface RecordedCommentView extends BaseView {
    /**
     * Each element maps string keys to comment models, and the wildcards accept subtypes of both
     * the map and the model.
     */
    void showComments(List<? extends Map<String, ? extends RecordedCommentModel>> commentList);
}
