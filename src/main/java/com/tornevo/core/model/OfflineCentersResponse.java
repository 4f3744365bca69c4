/*
 * Gson envelope listing the offline centres, with status and message describing the call.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/zoomcategory: the offline centres.
 */
public class OfflineCentersResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response carries no data key, so guard before iterating.
     */
    @SerializedName("data")
    private List<OfflineCenterModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterModel> getData() {
        return data;
    }
}
