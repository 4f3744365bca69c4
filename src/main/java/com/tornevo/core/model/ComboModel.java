/*
 * Holds one combo's id, title, description, image link, price and three fixed feature slots, all
 * read by Gson as Strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ComboModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * feature1 to feature3 are separate keys, not a list, so a fourth feature needs a new field,
     * annotation and getter.
     */
    @SerializedName("feature1")
    private String feature1;

    @SerializedName("feature2")
    private String feature2;

    @SerializedName("feature3")
    private String feature3;

    @SerializedName("description")
    private String description;

    @SerializedName("image_link")
    private String imageLink;

    /**
     * price stays text: a JSON number 499 arrives as "499", so compute with it only after parsing.
     */
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getPrice() {
        return price;
    }
}
