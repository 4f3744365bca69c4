package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/get_previous_live_videos: a course's past live classes, played from their recordings.
 */
public class PreviousLiveVideoResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<AllRecordModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllRecordModel> getData() {
        return data;
    }
}
