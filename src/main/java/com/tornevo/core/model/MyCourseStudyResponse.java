package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/allsubjectfrmlivecourseclass and of a my-course URL: the subjects of a course.
 */
public class MyCourseStudyResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<MyCourseStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyCourseStudyModel> getData() {
        return data;
    }
}
