/*
 * Holds one row with its ticker id, title, LTP as a number, and the change and percent change as
 * text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TopGainerX {
    @SerializedName("title")
    private String title;
    /**
     * LTP is a boxed Double, so a missing key gives null, and unboxing that to double throws
     * NullPointerException.
     */
    @SerializedName("LTP")
    private Double LTP;
    @SerializedName("p_change")
    private String pChange;
    @SerializedName("change")
    private String change;

    @SerializedName("ticker_id")
    private String ticker_id;

    public String getTicker_id() {
        return ticker_id;
    }

    public String getTitle() {
        return title;
    }

    public Double getLTP() {
        return LTP;
    }

    public String getPChange() {
        return pChange;
    }

    public String getChange() {
        return change;
    }
}
