/*
 * Data holder for one section's result row, filled either by Gson or by its ten-argument
 * constructor, with no setters afterward; each getter returns its field as stored.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One section's row of a test result: counts of correct, incorrect and unattempted questions,
 * the seconds spent on each kind, the score and the cut-off.
 */
public class SectionOverviewEntity {

    @SerializedName("section_name")
    private String sectionName;

    // Read directly as a field by SectionResultAdapter, so it is public.
    @SerializedName("correct")
    public int correct;

    /**
     * correct, incorrect and unattempted are stored as separate counts; when every question falls
     * into exactly one group, their sum is the section's size, for example 12 + 5 + 3 = 20.
     */
    @SerializedName("incorrect")
    private int incorrect;

    @SerializedName("unattempted")
    private int unattempted;

    /**
     * The total is stored as sent and is not computed from the three per-kind times; with
     * consistent data, 300 + 120 + 30 gives a total of 450.
     */
    @SerializedName("total_time_consumed")
    private long totalTimeConsumed;

    @SerializedName("correct_answer_time_consumed")
    private long correctAnswerTimeConsumed;

    @SerializedName("wrong_answer_time_consumed")
    private long wrongAnswerTimeConsumed;

    @SerializedName("un_attempted_answer_time_consumed")
    private long unAttemptedAnswerTimeConsumed;

    /**
     * score and cut_off_score are strings, so comparing a score with its cut-off needs numeric
     * parsing first; comparing the text would rank "9" above "10".
     */
    @SerializedName("score")
    private String score;

    @SerializedName("cut_off_score")
    private String cutOffScore;

    /**
     * Arguments follow field order: three int counts, then four long times, so swapping two
     * neighbours of the same type compiles without error.
     */
    public SectionOverviewEntity(String sectionName, int correct, int incorrect, int unattempted, long totalTimeConsumed,
                                 long correctAnswerTimeConsumed, long wrongAnswerTimeConsumed,
                                 long unAttemptedAnswerTimeConsumed, String score, String cutOffScore) {
        this.sectionName = sectionName;
        this.correct = correct;
        this.incorrect = incorrect;
        this.unattempted = unattempted;
        this.totalTimeConsumed = totalTimeConsumed;
        this.correctAnswerTimeConsumed = correctAnswerTimeConsumed;
        this.wrongAnswerTimeConsumed = wrongAnswerTimeConsumed;
        this.unAttemptedAnswerTimeConsumed = unAttemptedAnswerTimeConsumed;
        this.score = score;
        this.cutOffScore = cutOffScore;
    }

    public String getSectionName() {
        return sectionName;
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

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public long getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public long getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public long getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }

    public String getScore() {
        return score;
    }

    public String getCutOffScore() {
        return cutOffScore;
    }
}
