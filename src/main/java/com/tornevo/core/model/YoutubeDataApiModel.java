package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A YouTube Data API search reply: the videos and the token of the next page.
 */
public class YoutubeDataApiModel {

    @SerializedName("items")
    private List<YoutubeChannelVideoItemModel> items;

    @SerializedName("nextPageToken")
    private String nextPageToken;

    public List<YoutubeChannelVideoItemModel> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
