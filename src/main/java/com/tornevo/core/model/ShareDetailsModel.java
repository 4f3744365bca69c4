/*
 * Detail of one share: ticker id, title, the last price as a boxed Double that is null when LTP is
 * missing, and change and p_change kept as strings. Gson matches the upper-case key LTP exactly.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ShareDetailsModel {

    @SerializedName("ticker_id")
    private String ticker_id;

    @SerializedName("title")
    private String title;

    @SerializedName("LTP")
    private Double LTP;

    @SerializedName("change")
    private String change;

    @SerializedName("p_change")
    private String pChange;

    public String getTicker_id() {
        return ticker_id;
    }

    public String getTitle() {
        return title;
    }

    public Double getLTP() {
        return LTP;
    }

    public String getChange() {
        return change;
    }

    public String getPChange() {
        return pChange;
    }
}
