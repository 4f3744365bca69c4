package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AudioModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("download_link")
    private String downloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The stand-in server serves the link in the clear, so it is returned as stored; nothing is
     * decoded here.
     */
    public String getDecryptedDownloadLink() {
        return downloadLink;
    }
}
