/*
 * Gson envelope for one page of live classes, with status and message describing the call, data
 * holding the classes and total giving the overall count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/live_class and get/live_classv2: one page of live classes.
 */
public class NavigationLiveClassModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    private List<NavigationLiveClassDataModel> data;
    /**
     * total comes as text and must be parsed before it is used for paging.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NavigationLiveClassDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
