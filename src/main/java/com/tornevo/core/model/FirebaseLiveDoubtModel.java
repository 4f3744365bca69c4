/*
 * Holds one doubt as a value that the constructor sets in full: all seven fields are assigned
 * there, and no method changes them afterwards. The SerializedName keys give the snake_case names
 * Gson uses when this object is written to or read from JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live class doubt as it is written to Firebase before it is posted to the API.
 */
public class FirebaseLiveDoubtModel {
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("doubt")
    private String doubt;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("answer")
    private String answer;
    /**
     * status is a primitive long, so JSON without a status key reads back as 0 rather than null.
     */
    @SerializedName("status")
    private long status;

    public FirebaseLiveDoubtModel(String courseId, String videoId, String doubt, String userId,
            String userName, String answer, long status) {
        this.courseId = courseId;
        this.videoId = videoId;
        this.doubt = doubt;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
        this.status = status;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswer() {
        return answer;
    }

    public long getStatus() {
        return status;
    }
}
