package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiResponseItem {

    @SerializedName("api")
    private String api;

    @SerializedName("quota")
    private String quota;

    public String getApi() {
        return api;
    }

    public String getQuota() {
        return quota;
    }
}
