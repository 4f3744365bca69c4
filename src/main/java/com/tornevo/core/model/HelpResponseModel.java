/*
 * Carries only the status and message that Gson reads from the reply; with no status key, status
 * stays 0.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of post/help.
 */
public class HelpResponseModel {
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
