/*
 * Envelope that Gson fills with a status, a message and a single StudyPassContentData object under
 * data rather than a list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyPassContentResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private StudyPassContentData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public StudyPassContentData getData() {
        return data;
    }
}
