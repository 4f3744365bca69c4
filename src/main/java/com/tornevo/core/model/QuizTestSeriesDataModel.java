/*
 * One quiz test series card with id, title and image; is_premium arrives as a string, not a
 * boolean, so callers must compare its text instead of testing it as true or false.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesDataModel {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("is_premium")
    private String isPremium;

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getIsPremium() {
        return isPremium;
    }
}
