/*
 * Gson fills status, message and the list of coupons. Callers can wrap each coupon in a
 * DiscountModel through its constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/featured_discounts_by_courseid: the coupons offered for an item.
 */
public class FeaturedDiscountsResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<FeaturedDiscountDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeaturedDiscountDataModel> getData() {
        return data;
    }
}
