/*
 * One exam that a doubt can be filed under: its id and its name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtExamDataModel {

    @SerializedName("id")
    private String id;

    @SerializedName("exam_name")
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
