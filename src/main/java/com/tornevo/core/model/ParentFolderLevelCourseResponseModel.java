/*
 * Gson envelope whose status and message describe the call and whose data lists the folder's
 * courses.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/parent_folder_courses: the courses of the folder above current_folder_id.
 */
public class ParentFolderLevelCourseResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key, so guard before iterating.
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
