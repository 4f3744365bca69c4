/*
 * Envelope for a lookup by id whose data is still a list of QuizTitleModel, even when one quiz is
 * expected; unlike QuizTitlesResponseModel it carries no total.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizTitleByIdResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<QuizTitleModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTitleModel> getData() {
        return data;
    }
}
