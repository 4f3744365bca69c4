package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TopGainerX {

    @SerializedName("ticker_id")
    private String ticker_id;

    public String getTicker_id() {
        return ticker_id;
    }
}
