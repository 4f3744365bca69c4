/*
 * Gson envelope for a single product lookup, with status and message describing the call.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get/product_by_id.
 */
public class ProductByIdResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * A single product, not a list, and null when the response has no data key.
     */
    @SerializedName("data")
    private ProductDataItem data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductDataItem getData() {
        return data;
    }
}
