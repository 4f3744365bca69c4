/*
 * Envelope listing QuizTestSeriesDataModel items with status, message and a total string; status
 * stays 0 and data null when the reply omits them, so check both before iterating.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizTestSeriesResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<QuizTestSeriesDataModel> data;

    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
