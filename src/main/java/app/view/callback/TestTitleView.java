/*
 * Single callback that passes a boolean status together with the affected TestTitleModel.
 */
package app.view.callback;

import com.tornevo.core.model.TestTitleModel;

public interface TestTitleView extends BaseView {
    void onTitleStatusChanged(boolean flag, TestTitleModel testTitleModel);
}
