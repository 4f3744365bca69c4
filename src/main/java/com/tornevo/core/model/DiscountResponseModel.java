/*
 * Gson fills this from a discount check reply. data is a single DiscountModel, not a list, and it
 * is null if the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DiscountModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DiscountModel getData() {
        return data;
    }
}
