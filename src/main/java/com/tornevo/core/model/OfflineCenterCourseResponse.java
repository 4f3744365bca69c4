/*
 * Gson envelope for an offline centre's courses, with status and message describing the call and
 * data listing the courses.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/zoomcategory_courselist: the courses of an offline centre.
 */
public class OfflineCenterCourseResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<OfflineCenterCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
