/*
 * Gson envelope whose status and message describe the call and whose data holds the live course
 * classes.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/live_course_classv2: the live course classes.
 */
public class ModelLiveClassesResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response carries no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<LiveVideoModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
