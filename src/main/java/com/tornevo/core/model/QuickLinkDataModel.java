/*
 * One quick link entry holding a title and an image string, both read only after Gson fills them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuickLinkDataModel {

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
