/*
 * Holds the coupon code, user id, item type and item id for a discount check. Gson writes each of
 * them under its snake_case key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The values of a get/discount_coupon request. Callers pass "" as userId.
 */
public class DiscountRequestModel {

    @SerializedName("coupon_code")
    private String couponCode;

    @SerializedName("user_id")
    private String userId;

    /**
     * Unlike the order model, the item type and item id here are Strings, so they are sent as JSON
     * strings. A caller with ints must convert them first.
     */
    @SerializedName("item_type")
    private String itemType;

    @SerializedName("item_id")
    private String itemId;

    /**
     * Stores each argument as given, with no checks.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
