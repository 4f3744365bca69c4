/*
 * Declares callbacks for closing, resetting, toggling loading and showing an OMR model.
 */
package app.view.callback;

import com.tornevo.core.model.TestOmrModel;

public interface OmrView extends BaseView {
    void close();

    void reset();

    void setLoading(boolean isLoading);

    void showOmr(TestOmrModel omr);
}
