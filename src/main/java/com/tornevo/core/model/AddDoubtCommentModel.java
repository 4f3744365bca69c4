/*
 * Request body for posting a comment on a doubt. Gson writes each field under the key in its
 * SerializedName annotation, and all six values are fixed by the constructor because the class has
 * no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a doubt as posted to doubt/add_doubt_comment: image is the encoded picture or
 * "", audio the path of the recorded file or "".
 */
public class AddDoubtCommentModel {

    /**
     * The annotation values set the wire format: renaming a Java field changes nothing sent, but
     * editing an annotation changes the key the server receives.
     */
    @SerializedName("doubt_id")
    private String doubtId;

    @SerializedName("comment")
    private String comment;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("image")
    private String image;

    @SerializedName("audio")
    private String audio;

    /**
     * All six parameters are Strings in the order doubtId, comment, userId, userName, image,
     * audio, so a swapped pair still compiles.
     */
    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName,
            String image, String audio) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
