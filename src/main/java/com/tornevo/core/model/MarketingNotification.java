/*
 * Gson data holder for one home-screen offer. Each field is filled from the JSON key named in its
 * annotation and read back only through getters, since there are no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One course offer shown on the home screen until expiryOn (epoch milliseconds).
 */
public class MarketingNotification {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * mrp and price are kept as the server's text, and nothing here parses them into numbers.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("price")
    private String price;
    @SerializedName("type")
    private PurchaseType type;
    /**
     * A boxed Long, so a response without expiry_on leaves it null, and unboxing that into a long
     * comparison would throw a NullPointerException.
     */
    @SerializedName("expiry_on")
    private Long expiryOn;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public PurchaseType getType() {
        return type;
    }

    public Long getExpiryOn() {
        return expiryOn;
    }
}
