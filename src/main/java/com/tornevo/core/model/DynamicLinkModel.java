package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a share link points at: the item id, its title, the kind of item ("courses",
 * "folder-courses", "test-series", "ebook") and its image.
 */
public class DynamicLinkModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("image")
    private String image;

    public DynamicLinkModel(String id, String title, String type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
