package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One faculty member of a course; passed to the faculty screen as the "faculty" extra.
 */
public class FacultyDataModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("subject")
    private String subject;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSubject() {
        return subject;
    }
}
