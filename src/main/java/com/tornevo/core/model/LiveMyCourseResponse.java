/*
 * Gson reads a course's live classes into LiveVideoModel items, alongside the reply's status and
 * message.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/upcomingcourse_class_by_courseidv2: the live classes of a course.
 */
public class LiveMyCourseResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is missing.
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
