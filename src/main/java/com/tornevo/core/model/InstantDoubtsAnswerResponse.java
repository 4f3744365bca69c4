/*
 * Wraps the answer in a status, message and data envelope; Gson reads data as one
 * InstantDoubtsAnswerModel, or leaves it null when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the instant doubts view-answer endpoint.
 */
public class InstantDoubtsAnswerResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private InstantDoubtsAnswerModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public InstantDoubtsAnswerModel getData() {
        return data;
    }
}
