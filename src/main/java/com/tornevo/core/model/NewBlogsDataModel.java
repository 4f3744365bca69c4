/*
 * Read-only Gson holder for a blog's title and content text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One blog.
 */
public class NewBlogsDataModel {
    @SerializedName("title")
    private String title;
    /**
     * The content is kept exactly as received, with no formatting handled here.
     */
    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
