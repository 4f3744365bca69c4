/*
 * Reply to a test attempt read by Gson, keeping data as an untyped JsonElement so its shape can
 * vary; callers must check its kind before reading it.
 */
package com.tornevo.core.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class TestAttemptServerResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
