/*
 * One currency quote read by Gson: its name, last price and change.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CurrencyModel {
    @SerializedName("name")
    private String name;
    /**
     * This is a boxed Double, so a missing or null last_price stays null and unboxing it to double
     * would throw.
     */
    @SerializedName("last_price")
    private Double last_price;
    @SerializedName("change")
    private String change;

    public String getName() {
        return name;
    }

    public Double getLast_price() {
        return last_price;
    }

    public String getChange() {
        return change;
    }
}
