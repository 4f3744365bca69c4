/*
 * Reads the int status and message of a reply; an absent status key leaves status at 0.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AttemptTestModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
