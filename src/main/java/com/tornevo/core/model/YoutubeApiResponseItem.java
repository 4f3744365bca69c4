/*
 * One data entry holding a single string read from the api key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiResponseItem {

    @SerializedName("api")
    private String api;

    public String getApi() {
        return api;
    }
}
