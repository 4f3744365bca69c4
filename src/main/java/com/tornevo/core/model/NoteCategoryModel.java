/*
 * Read-only Gson holder whose only field is the category name text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One notes category.
 */
public class NoteCategoryModel {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
