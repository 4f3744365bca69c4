/*
 * Serves as the request body for sending a subjective answer: the test id, the user id and
 * answer_pdf, written out under those JSON keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectivePostRequestModel {

    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("answer_pdf")
    private String answerPdf;

    /**
     * This constructor is the only way to set the fields, and with no setters a request stays as
     * built.
     */
    public TestSubjectivePostRequestModel(String testId, String userId, String answerPdf) {
        this.testId = testId;
        this.userId = userId;
        this.answerPdf = answerPdf;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAnswerPdf() {
        return answerPdf;
    }
}
