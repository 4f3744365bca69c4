/*
 * Wraps one LiveUpcomingRecordedModel in a status, message and data envelope; data stays null when
 * the reply has no data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get/live_upcoming_recorded_course_classv2.
 */
public class LiveUpcomingRecordedResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private LiveUpcomingRecordedModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}
