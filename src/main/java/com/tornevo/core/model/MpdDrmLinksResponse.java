package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get/get_mpd_drm_links and of an MPD links URL.
 */
public class MpdDrmLinksResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
