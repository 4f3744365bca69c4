/*
 * Callbacks that deliver a live quiz response and signal the end of the quiz.
 */
package app.view.callback;

import com.tornevo.core.model.LiveQuizResponseModel;

public interface LiveQuizView extends BaseView {
    void onQuizResponse(LiveQuizResponseModel quizResponse);

    void onQuizEnded();
}
