/*
 * Declares callbacks for showing live classes, toggling progress and retrying.
 */
package app.view.callback;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

public interface LiveClassNavigationView extends BaseView {
    void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses);
    /**
     * Passing true shows the progress indicator and false hides it.
     */
    void showProgress(boolean show);
    void onRetry();
}
