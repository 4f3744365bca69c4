/*
 * data is an object that holds the list under its own featured_stocks key. Callers reach the
 * stocks through getData().getFeaturedStocks(), and either level may be null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get-featured-stocks.
 */
public class FeaturedStocksResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private FeatureStocksDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public FeatureStocksDataModel getData() {
        return data;
    }
}
