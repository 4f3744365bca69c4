/*
 * One tracker entry read by Gson, with ticker_id and title, equal to another entry when both
 * fields match.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StockTrackerDataModel {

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StockTrackerDataModel that = (StockTrackerDataModel) o;
        // Null ticker_id or title values compare equal to each other through Objects.equals
        // instead of throwing.
        return Objects.equals(ticker_id, that.ticker_id) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals.
        return Objects.hash(ticker_id, title);
    }
}
