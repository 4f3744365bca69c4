/*
 * One doubt posted by a user: its id, exam id, user name, time, text and optional image and audio.
 * Every field is a String, so Serializable lets a whole doubt be passed to another component.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoubtListDataModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("exam_id")
    private String examId;

    @SerializedName("user_name")
    private String userName;

    /**
     * The time is kept as the raw string from the JSON and is never parsed here. Any formatting or
     * sorting falls to the caller.
     */
    @SerializedName("datetime")
    private String datetime;

    @SerializedName("doubt")
    private String doubt;

    @SerializedName("image")
    private String image;

    @SerializedName("audio")
    private String audio;

    public String getId() {
        return id;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
