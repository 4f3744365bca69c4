/*
 * Gson target for a paged product reply: status and message report the outcome, data holds this
 * page's items, and total arrives as a string, so it must be parsed before use as a number.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/productlist and get/product_by_teacher_id: one page of products.
 */
public class ProductResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<ProductDataItem> data;
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDataItem> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
