/*
 * Gson envelope for the user's purchases, with status and message describing the call and data
 * listing each purchase.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/get_all_purchases.
 */
public class MyPurchaseResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key, so guard before iterating.
     */
    @SerializedName("data")
    private List<MyPurchaseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
