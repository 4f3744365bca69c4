package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One HLS quality of a video. res is the height in pixels, 0 for audio only.
 */
public class HlsQualityModel {
    @SerializedName("res")
    private int res;

    public int getRes() {
        return res;
    }
}
