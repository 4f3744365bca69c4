package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the player screen gets under the "model" extra: the video to play and its title.
 */
public class CustomExoPlayerBundle implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("title")
    private String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
