package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A book category of the store.
 */
public class CategorizedBookDataModel {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
