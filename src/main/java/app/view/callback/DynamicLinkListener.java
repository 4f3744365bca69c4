/*
 * Callbacks for a dynamic link, which delivers either a resolved model or an error string.
 */
package app.view.callback;

import com.tornevo.core.model.DynamicLinkModel;

public interface DynamicLinkListener extends BaseView {
    void onDynamicLink(DynamicLinkModel model);
    void onDynamicLinkError(String error);
}
