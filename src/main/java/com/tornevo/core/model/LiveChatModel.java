/*
 * Holds one message as Gson reads it; userId has no getter here.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One live chat message.
 */
public class LiveChatModel {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_comment")
    private String userComment;
    /**
     * Object, so Gson gives a Double for a JSON number and a String for text, and readers must
     * check which one they have.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }
}
