/*
 * One question paired with its answer, filled by Gson from the id, question and answer keys; all
 * three are strings and null if missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuestionResponseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
