package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One coupon offered for an item: a percentage off, else a flat amount off.
 */
public class FeaturedDiscountDataModel {
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("percent_off")
    private String percentOff;
    @SerializedName("flat_price")
    private String flatPrice;
    @SerializedName("expiry_date")
    private String expiryDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
