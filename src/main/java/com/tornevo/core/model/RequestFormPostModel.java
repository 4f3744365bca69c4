/*
 * Body of a request form: user id, name, phone and message, each set once by the constructor and
 * written under the keys shown.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RequestFormPostModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("message")
    private String message;

    /**
     * All four arguments are strings, so calls must keep the order userId, name, phone, message.
     */
    public RequestFormPostModel(String userId, String name, String phone, String message) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }
}
