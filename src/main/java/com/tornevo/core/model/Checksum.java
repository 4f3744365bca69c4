package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of generateChecksum.php: the payment request's order id, under the payment
 * gateway's upper-case name.
 */
public class Checksum {

    @SerializedName("ORDER_ID")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
