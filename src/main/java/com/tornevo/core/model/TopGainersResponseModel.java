/*
 * Wraps the reply with status, message and TopGainerX rows under data, which is null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopGainersResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<TopGainerX> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TopGainerX> getData() {
        return data;
    }
}
