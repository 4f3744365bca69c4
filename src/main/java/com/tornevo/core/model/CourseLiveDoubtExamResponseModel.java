/*
 * Carries a status and a message; its data is a CourseLiveDoubtDataModel, which keeps no fields,
 * so only whether data is null tells anything.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseLiveDoubtExamResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private CourseLiveDoubtDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CourseLiveDoubtDataModel getData() {
        return data;
    }
}
