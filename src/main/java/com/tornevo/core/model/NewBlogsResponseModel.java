/*
 * Gson envelope for one page of blogs, with status and message describing the call, data holding
 * the blogs and total giving the overall count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/blogsv2: one page of blogs.
 */
public class NewBlogsResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response lacks a data key.
     */
    @SerializedName("data")
    private List<NewBlogsDataModel> data;
    /**
     * Text, not a number, so parse it before any paging math.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewBlogsDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
