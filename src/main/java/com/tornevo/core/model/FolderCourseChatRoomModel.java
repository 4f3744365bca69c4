package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One chat room of a folder course. created_at is epoch milliseconds as text, or the server timestamp
 * placeholder while it is pending.
 */
public class FolderCourseChatRoomModel {
    /** The room's key in the database. */
    private transient String id;
    @SerializedName("room_name")
    private String room_name;
    @SerializedName("room_image")
    private String room_image;
    @SerializedName("created_at")
    private Object created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_image() {
        return room_image;
    }

    public Object getCreated_at() {
        return created_at;
    }
}
