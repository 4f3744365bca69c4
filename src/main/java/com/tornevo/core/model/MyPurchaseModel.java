/*
 * Read-only Gson holder for one purchase row, with no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase of the user.
 */
public class MyPurchaseModel {
    @SerializedName("title")
    private String title;
    /**
     * amount is the server's text, not a parsed number.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * Null when the purchase has no download_link key.
     */
    @SerializedName("download_link")
    private String downloadLink;

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
