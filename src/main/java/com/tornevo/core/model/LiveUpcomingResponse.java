package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the live and upcoming classes endpoints of a course.
 */
public class LiveUpcomingResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UpcomingLiveModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
