/*
 * Gson fills both fields as plain strings. Either can be null when its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One question and answer of a course.
 */
public class FAQDataModel {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
