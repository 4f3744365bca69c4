package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One quality of a live stream: its label and its URL.
 */
public class LiveStreamModel implements Serializable {
    @SerializedName("quality")
    private String quality;
    @SerializedName("path")
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
