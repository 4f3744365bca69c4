package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One progressive (plain file) link of a video.
 */
public class Progressive {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
