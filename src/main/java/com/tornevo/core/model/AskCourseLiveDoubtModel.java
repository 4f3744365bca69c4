/*
 * Collects the eight values of a doubt in its constructor and has no getters, so Gson reads the
 * fields by reflection and writes each one under its annotated key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A doubt asked during a course video. It is posted as a JSON body, so Gson reads the fields
 * directly.
 */
public class AskCourseLiveDoubtModel {

    @SerializedName("image")
    private String image;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("doubt")
    private String doubt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("base_url")
    private String baseUrl;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("user_name")
    private String userName;

    /**
     * Every parameter is a String, so swapping two arguments still compiles; callers must pass
     * them in exactly this order, image first and userName last.
     */
    public AskCourseLiveDoubtModel(String image, String courseId, String videoId, String doubt,
            String userId, String baseUrl, String appName, String userName) {
        this.image = image;
        this.courseId = courseId;
        this.videoId = videoId;
        this.doubt = doubt;
        this.userId = userId;
        this.baseUrl = baseUrl;
        this.appName = appName;
        this.userName = userName;
    }
}
