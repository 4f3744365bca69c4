package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A discount that applies to an order. A featured discount carries the coupon code and the
 * flat or percentage amount; the message and the cap come only from get/discount_coupon.
 */
public class DiscountModel {

    @SerializedName("coupon_code")
    private String couponCode;

    @SerializedName("coupon_message")
    private String couponMessage;

    @SerializedName("flat_price")
    private String flatPrice;

    @SerializedName("percent_off")
    private String percentOff;

    @SerializedName("max_discount")
    private String maxDiscount;

    public DiscountModel() {
    }

    public DiscountModel(FeaturedDiscountDataModel featured) {
        this.couponCode = featured.getCouponCode();
        this.flatPrice = featured.getFlatPrice();
        this.percentOff = featured.getPercentOff();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }
}
