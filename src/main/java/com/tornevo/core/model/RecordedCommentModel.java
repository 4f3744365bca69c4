/*
 * One comment on a recorded item, with nested replies of the same type forming a tree of any
 * depth.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordedCommentModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_comment")
    private String userComment;

    /**
     * postedAt is an Object, so Gson keeps whatever JSON value arrives: a String, a number as
     * Double, a map or a list. setPostedAt lets callers replace it with a converted value.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    @SerializedName("replies")
    private List<RecordedCommentModel> replies;

    /**
     * Empty constructor for building a comment piece by piece; without any replies given, replies
     * stays null, not an empty list.
     */
    public RecordedCommentModel() {
    }

    public RecordedCommentModel(String userId, String userName, String userComment, Object postedAt, List<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public List<RecordedCommentModel> getReplies() {
        return replies;
    }
}
