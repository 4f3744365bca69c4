/*
 * Unlike the list replies, data here is one object rather than an array, so the reply must carry
 * data as a JSON object for Gson to parse it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class BharatXResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private BharatXDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BharatXDataModel getData() {
        return data;
    }
}
