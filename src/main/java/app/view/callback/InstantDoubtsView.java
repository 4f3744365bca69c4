/*
 * Callbacks for instant doubts: the loaded doubts data, a single answer, and the result of
 * submitting an answer as a success flag, a message and the raw response body.
 */
package app.view.callback;

import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

public interface InstantDoubtsView extends BaseView {

    void onDoubtsLoaded(InstantDoubtsData response);

    void onAnswerLoaded(InstantDoubtsAnswerModel response);

    void onAnswerSubmitted(boolean success, String message, String responseBody);
}
