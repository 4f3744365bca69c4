/*
 * Gson form of the subject list reply: status, message and the YoutubeClassStudyModel entries
 * under data, null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeClassStudyResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<YoutubeClassStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeClassStudyModel> getData() {
        return data;
    }
}
