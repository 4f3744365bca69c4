/*
 * Wraps a server reply carrying a status code, a message and a list of TestSectionServerModel
 * entries under data. Status reads as 0 and data as null when their keys are missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestSectionResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<TestSectionServerModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSectionServerModel> getData() {
        return data;
    }
}
