/*
 * Gson fills three string fields: title, the time the post was added, and an image URL.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One feed post. addedOn is "yyyy-MM-dd HH:mm:ss".
 */
public class FeedDataModel {
    @SerializedName("title")
    private String title;
    /**
     * The value is kept as the raw string and never parsed here. The caller must turn it into a
     * date before it can compare or format it.
     */
    @SerializedName("added_on")
    private String addedOn;
    @SerializedName("image_url")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
