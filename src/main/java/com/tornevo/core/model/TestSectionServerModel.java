/*
 * Holds a single is_optional value from the server, kept as a raw String for callers to compare.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSectionServerModel {

    @SerializedName("is_optional")
    private String isOptional;

    public String getIsOptional() {
        return isOptional;
    }
}
