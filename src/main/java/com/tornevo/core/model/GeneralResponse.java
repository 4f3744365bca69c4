/*
 * Wraps the user's details in a status, message and data envelope; Gson fills data as one
 * GeneralModel, or leaves it null if the reply lacks a data key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get/get_user_dt: the user's details.
 */
public class GeneralResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private GeneralModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GeneralModel getData() {
        return data;
    }
}
