package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * The screen behind the exam special video lists (SpecialLiveAdapter, RecommendedVideoAdapter): a
 * tapped video goes to it. The lists' listeners reach it under three names.
 */
public interface ExamSpecialListener {
    void onExamSpecialClick(ExamSpecialModel model);

    default void onExamSpecialSelected(ExamSpecialModel model) {
        onExamSpecialClick(model);
    }

    default void onItemClick(ExamSpecialModel model) {
        onExamSpecialClick(model);
    }
}
