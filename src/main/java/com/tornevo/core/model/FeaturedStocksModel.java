/*
 * Holds only the stock's name, read from the "name" key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One featured stock.
 */
public class FeaturedStocksModel {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
