/*
 * Holds one teacher's name, id and image for reading through getters; InstructorSearchDataModel
 * extends it to reuse these fields.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One teacher.
 */
public class InstructorDataItem {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;

    /**
     * Takes name first and id second; both are Strings, so swapped arguments still compile.
     */
    public InstructorDataItem(String name, String id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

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
