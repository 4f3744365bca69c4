/*
 * Gson reads the matching teachers as InstructorSearchDataModel items, which are
 * InstructorDataItem subclasses, so they fit wherever a teacher item is expected.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/search_teacher.
 */
public class InstructorSearchResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private List<InstructorSearchDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InstructorSearchDataModel> getData() {
        return data;
    }
}
