package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** A share found by the share search: its ticker and name. */
public class AllShareModel {

    @SerializedName("ticker_id")
    private String ticker_id;

    @SerializedName("title")
    private String title;

    public String getTicker_id() {
        return ticker_id;
    }

    public String getTitle() {
        return title;
    }
}
