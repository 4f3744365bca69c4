/*
 * Gson reads one page of job notifications plus the reply's status, message and total into these
 * fields, which are read through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/job_notifications: one page of job notifications.
 */
public class JobNotificationResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<JobNotification> data;
    /**
     * total is text, so any paging math must parse it first.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<JobNotification> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
