/*
 * Holds a pinned message's author, text and time as Gson reads them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One admin message pinned in a live chat.
 */
public class LiveAdminPinnedModel {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("message")
    private String message;
    /**
     * Object, so its runtime type follows the JSON: Gson makes a number a Double and text a
     * String.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public Object getPostedAt() {
        return postedAt;
    }
}
