/*
 * Sign-in reply read by Gson: a status code, a message and the user's details in a SignUpModel,
 * the same type the sign-up reply carries.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SignUpModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignUpModel getData() {
        return data;
    }
}
