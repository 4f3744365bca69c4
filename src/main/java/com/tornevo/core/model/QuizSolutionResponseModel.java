/*
 * Envelope whose data is a single QuizSolutionModel object rather than a list; data is null when
 * the key is absent or null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizSolutionResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private QuizSolutionModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuizSolutionModel getData() {
        return data;
    }
}
