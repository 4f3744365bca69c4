package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the instant doubts ask endpoint: the questions that match the asked image.
 */
public class InstantDoubtsResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private InstantDoubtsData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public InstantDoubtsData getData() {
        return data;
    }
}
