/*
 * Holds a tile's title, image and tile_type strings; implementing Serializable lets an instance go
 * through Java serialization, which works because every field is a String.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppCategoryDataModel implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("tile_type")
    private String tileType;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTileType() {
        return tileType;
    }
}
