/*
 * Callbacks that deliver loaded share details or an error message string.
 */
package app.view.callback;

import com.tornevo.core.model.ShareDetailsModel;

public interface ShareDetailsView extends BaseView {
    void onShareDetailsLoaded(ShareDetailsModel shareDetails);

    void onError(String msg);
}
