package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One live class. videoId is a YouTube id or a full YouTube URL.
 */
public class NavigationLiveClassDataModel {
    @SerializedName("title")
    private String title;
    @SerializedName("video_id")
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public String toString() {
        return "NavigationLiveClassDataModel{title='" + title + "'"
                + ", videoId='" + videoId + "'"
                + "}";
    }
}
