/*
 * Gson form of the video doubt reply: status, message and the list of VideoDoubtUserDataModel
 * entries under data, null if absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDoubtUserResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<VideoDoubtUserDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoDoubtUserDataModel> getData() {
        return data;
    }
}
