package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase of the user.
 */
public class MyPurchaseModel {
    @SerializedName("download_link")
    private String downloadLink;

    public String getDownloadLink() {
        return downloadLink;
    }
}
