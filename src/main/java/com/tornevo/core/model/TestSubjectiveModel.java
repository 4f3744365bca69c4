/*
 * Holds one subjective test of a series, reduced to its id and title, both read-only Strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectiveModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
