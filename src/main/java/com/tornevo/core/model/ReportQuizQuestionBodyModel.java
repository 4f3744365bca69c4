/*
 * Request body for reporting a quiz question; it mirrors ReportQuestionRequestModel field for
 * field, except that the first key is quiz_id instead of test_id.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReportQuizQuestionBodyModel {

    @SerializedName("quiz_id")
    private String quizId;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("reason")
    private String reason;

    /**
     * Argument order is quiz id, question id, user id, reason; all are strings, so a swapped pair
     * still compiles.
     */
    public ReportQuizQuestionBodyModel(String quizId, String questionId, String userId, String reason) {
        this.quizId = quizId;
        this.questionId = questionId;
        this.userId = userId;
        this.reason = reason;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getReason() {
        return reason;
    }
}
