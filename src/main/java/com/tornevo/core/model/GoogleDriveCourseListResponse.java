/*
 * Gson reads the list of Google Drive courses into GoogleDriveCourseModel items, together with the
 * reply's status and message, which are exposed read-only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/google_drive_course_list and get/gdcourse_by_teacher_id.
 */
public class GoogleDriveCourseListResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply carries no data key.
     */
    @SerializedName("data")
    private List<GoogleDriveCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GoogleDriveCourseModel> getData() {
        return data;
    }
}
