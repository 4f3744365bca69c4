/*
 * One comment on a doubt, filled by Gson. It holds an id, the comment text and optional image and
 * audio values, all as strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtCommentDataModel {

    @SerializedName("id")
    private String id;

    @SerializedName("comment")
    private String comment;

    @SerializedName("image")
    private String image;

    @SerializedName("audio")
    private String audio;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
