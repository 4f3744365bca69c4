/*
 * Holds an id and name pair read by Gson; id is text, so compare it with equals rather than ==.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseLiveDoubtTopic {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
