package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain status answer of post/revisionclass and of the offline test post.
 */
public class GenericModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
