package app.adapter;

import app.common.CommonUtils;

import com.tornevo.core.model.MatchedQuestion;

/**
 * areContentsTheSame compares whole matched questions, while areItemsTheSame treats items as the same when their question ids are
 * equal.
 */
public final class MatchedQuestionDiffCallback
extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return CommonUtils.areEqual((MatchedQuestion) oldItem, (MatchedQuestion) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        MatchedQuestion matchedQuestion = (MatchedQuestion) oldItem;
        MatchedQuestion matchedQuestion2 = (MatchedQuestion) newItem;
        return CommonUtils.areEqual(matchedQuestion.getQuestionId(), matchedQuestion2.getQuestionId());
    }
}
