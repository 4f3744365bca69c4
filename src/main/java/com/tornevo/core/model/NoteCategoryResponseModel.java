/*
 * Gson envelope for note categories, with status and message describing the call and data listing
 * the categories.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response of get/notes_unique_categories.
 */
public class NoteCategoryResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Declared as ArrayList, so Gson creates an ArrayList here. It is null when data is absent.
     */
    @SerializedName("data")
    private ArrayList<NoteCategoryModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NoteCategoryModel> getData() {
        return data;
    }
}
