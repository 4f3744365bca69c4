/*
 * Gson fills status, message, a data array of CaModel items and a total kept as a String; an
 * absent data key makes getData return null rather than an empty list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CaModel> data;

    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CaModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
