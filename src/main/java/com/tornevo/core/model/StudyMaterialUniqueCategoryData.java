/*
 * One category name read by Gson from the category key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyMaterialUniqueCategoryData {

    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
