package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One folder of a folder course's contents.
 */
public class FolderCourseContentsModel {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
