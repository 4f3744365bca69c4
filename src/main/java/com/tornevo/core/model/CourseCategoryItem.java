/*
 * Pairs an exam_category string with a logo string, both read by Gson and null when missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseCategoryItem {

    @SerializedName("exam_category")
    private String examCategory;

    @SerializedName("logo")
    private String logo;

    public String getExamCategory() {
        return examCategory;
    }

    public String getLogo() {
        return logo;
    }
}
