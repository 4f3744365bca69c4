/*
 * Gson fills the status, message and folder list from the reply; with no setters, the values come
 * from deserialization and are read through the getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/folder_contents, get/parent_folder_contents and of a folder contents URL.
 */
public class FolderCourseContentsResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<FolderCourseContentsModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FolderCourseContentsModel> getData() {
        return data;
    }
}
