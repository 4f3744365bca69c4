/*
 * Request body for reporting one test question: test id, question id, user id and a free-text
 * reason, all set once by the constructor and written under snake_case keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReportQuestionRequestModel {

    /**
     * Plays the same role as quiz_id in ReportQuizQuestionBodyModel; the two bodies differ only in
     * this first key.
     */
    @SerializedName("test_id")
    private String testId;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("reason")
    private String reason;

    public ReportQuestionRequestModel(String testId, String questionId, String userId, String reason) {
        this.testId = testId;
        this.questionId = questionId;
        this.userId = userId;
        this.reason = reason;
    }

    public String getTestId() {
        return testId;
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
