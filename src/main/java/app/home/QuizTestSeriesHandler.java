package app.home;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * Takes a tap on a premium quiz test series when the premium flow is on (TestSeriesClickListener
 * action 0); other taps go to the adapter's own click.
 */
public interface QuizTestSeriesHandler {
    void onPremiumQuizClick(QuizTestSeriesDataModel model);
}
