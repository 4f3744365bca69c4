package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of generateChecksum.php: the signature of the payment request and its order id,
 * under the payment gateway upper-case names.
 */
public class Checksum {

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    @SerializedName("ORDER_ID")
    private String orderId;

    public String getChecksumHash() {
        return checksumHash;
    }

    public String getOrderId() {
        return orderId;
    }
}
