/*
 * Gson form of the trending news reply: status code, message and the items under data; a reply
 * without data leaves the list null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingNewsResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<TrendingNew> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TrendingNew> getData() {
        return data;
    }
}
