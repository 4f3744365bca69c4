package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/getposts and of a feed URL: one page of feed posts.
 */
public class FeedResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<FeedDataModel> data;
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
