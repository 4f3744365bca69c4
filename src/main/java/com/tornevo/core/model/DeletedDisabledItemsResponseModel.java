package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data holds the ids of the items that were deleted or disabled since they were cached.
 */
public class DeletedDisabledItemsResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
