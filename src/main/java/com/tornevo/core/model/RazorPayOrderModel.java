/*
 * Reply to an order request, read only through getters: besides status and message it carries an
 * order id, an integer amount and a key string; amount stays 0 and the strings null when keys are
 * missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RazorPayOrderModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("amount")
    private int amount;

    @SerializedName("key")
    private String key;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public String getKey() {
        return key;
    }
}
