/*
 * Declares callbacks for showing a hand-raise model with a URL, and a status with a message and a
 * title.
 */
package app.view.callback;

import com.tornevo.core.model.HandRaiseModel;

public interface HandRaiseView extends BaseView {
    void showHandRaise(HandRaiseModel model, String url);
    void showHandRaiseStatus(String message, String title);
}
