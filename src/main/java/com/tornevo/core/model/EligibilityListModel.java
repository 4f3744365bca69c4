package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the eligibility result list.
 */
public class EligibilityListModel {
    @SerializedName("title")
    private String title;

    public EligibilityListModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
