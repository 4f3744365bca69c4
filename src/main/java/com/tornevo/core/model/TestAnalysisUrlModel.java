/*
 * Reply read by Gson in which data is a single string rather than an object, alongside the status
 * code and the message.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestAnalysisUrlModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
