/*
 * Carries only the status and message Gson reads from the reply, exposed through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a live quiz request.
 */
public class LiveQuizResponseModel {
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
