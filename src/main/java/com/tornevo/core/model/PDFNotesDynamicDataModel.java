/*
 * Read-only Gson holder for a PDF notes category, holding its id, display name and image text as
 * received.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One PDF notes category.
 */
public class PDFNotesDynamicDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
