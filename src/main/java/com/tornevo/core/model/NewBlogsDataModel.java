package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One blog.
 */
public class NewBlogsDataModel {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
