/*
 * Holds one counselling entry that Gson reads from the keys shown. Every value is kept as a
 * string, including price and installment amount, absent keys give null, and nothing changes a
 * field after parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CounsellingDataModel {

    @SerializedName("c_id")
    private String cId;

    @SerializedName("c_title")
    private String cTitle;

    @SerializedName("c_price")
    private String cPrice;

    @SerializedName("c_link")
    private String cLink;

    @SerializedName("installment_amount")
    private String installmentAmount;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getCLink() {
        return cLink;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
