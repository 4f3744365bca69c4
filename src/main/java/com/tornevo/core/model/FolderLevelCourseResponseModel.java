/*
 * Gson reads a folder's courses into CourseModel items, alongside the reply's status and message,
 * and exposes them through getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/folder_courses: the courses inside a folder.
 */
public class FolderLevelCourseResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    private List<CourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseModel> getData() {
        return data;
    }
}
