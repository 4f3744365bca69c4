/*
 * Carries the reply's status and message only; a missing status key leaves the int at 0.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of post/generate_browserstream_token.
 */
public class LiveInteractiveResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
