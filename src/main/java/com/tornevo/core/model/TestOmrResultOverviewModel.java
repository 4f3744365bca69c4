/*
 * Overall OMR result read by Gson: the score, maximum score and accuracy as doubles, the correct,
 * incorrect and unattempted counts, and a list with one entry per question.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestOmrResultOverviewModel {

    /**
     * Doubles, so fractional marks such as a score of 12.5 out of 20 fit; missing keys read as 0.
     */
    @SerializedName("score")
    private double score;

    @SerializedName("max_score")
    private double maxScore;

    @SerializedName("accuracy")
    private double accuracy;

    /**
     * Counts as the JSON gives them; nothing here checks that they add up to the question count.
     */
    @SerializedName("correct")
    private int correct;

    @SerializedName("incorrect")
    private int incorrect;

    @SerializedName("unattempted")
    private int unattempted;

    /** Each question's outcome, in order. */
    @SerializedName("attempt_result")
    private List<TestOmrResultAttemptModel> attemptResult;

    public double getScore() {
        return score;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public List<TestOmrResultAttemptModel> getAttemptResult() {
        return attemptResult;
    }
}
