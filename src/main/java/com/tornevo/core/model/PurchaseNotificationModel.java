/*
 * Plain holder set once by its seven-argument constructor and carried through Gson under the
 * snake_case keys shown; nothing changes it after construction, since it has no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The item of a purchase in progress, kept so that a notification can be shown once it is bought.
 */
public class PurchaseNotificationModel {
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("test_id")
    private String testId;
    /**
     * Written through PurchaseType's own SerializedName values, so the JSON holds the numeric key
     * as a string, such as "2" for TestSeries, rather than the constant's name.
     */
    @SerializedName("type")
    private PurchaseType type;

    public PurchaseNotificationModel(String title, String id, String image, String price, String mrp,
            String testId, PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.price = price;
        this.mrp = mrp;
        this.testId = testId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTestId() {
        return testId;
    }

    public PurchaseType getType() {
        return type;
    }
}
