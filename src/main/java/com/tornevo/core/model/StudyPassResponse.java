/*
 * Envelope that Gson fills with a status, a message, a total and the pass entries; data is
 * declared as an ArrayList, so Gson builds that concrete type.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyPassResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<StudyPassDataModel> data;

    /**
     * Kept as a string, so parse it before any numeric use.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StudyPassDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
