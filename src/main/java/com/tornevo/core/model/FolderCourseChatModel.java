package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/**
 * One message of a folder course chat (also of the user's chat with the admin and of the admin's
 * broadcasts): its key in the room, the author and the text; created_at is
 * epoch milliseconds (set by the database).
 */
public class FolderCourseChatModel implements IMessage {
    private transient String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("message")
    private String message;

    @SerializedName("created_at")
    private long createdAt;

    public FolderCourseChatModel(String id, String userId, String userName, String message, long createdAt) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return message;
    }

    @Override
    public IUser getUser() {
        return new IUser() {
            @Override
            public String getId() {
                return userId;
            }

            @Override
            public String getName() {
                return userName;
            }

            @Override
            public String getAvatar() {
                return null;
            }
        };
    }

    @Override
    public Date getCreatedAt() {
        return new Date(createdAt);
    }
}
