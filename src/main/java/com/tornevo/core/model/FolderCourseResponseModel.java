/*
 * Gson maps the reply's status, message, course list and total onto these fields; the folder level
 * courses arrive as CourseModel items.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/courselistnewv2, get/featuredcourselistnewv2 and get/coursenew_by_idv2: folder level
 * courses.
 */
public class FolderCourseResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CourseModel> data;
    /**
     * total is kept as the text the server sent, so any paging arithmetic must parse it first.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
