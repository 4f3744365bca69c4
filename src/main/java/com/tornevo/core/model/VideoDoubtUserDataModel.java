/*
 * One entry of a video doubt list as Gson reads it: exam, subject, topic and photo, plus
 * status_text, reason and video_url. All seven are strings, and each is null when the reply leaves
 * its key out.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VideoDoubtUserDataModel {

    @SerializedName("exam")
    private String exam;

    @SerializedName("subject")
    private String subject;

    @SerializedName("topic")
    private String topic;

    @SerializedName("photo")
    private String photo;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("reason")
    private String reason;

    /**
     * Read from video_url; it is null when the reply has no such key, so a caller must check it
     * before use.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public String getExam() {
        return exam;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getReason() {
        return reason;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
