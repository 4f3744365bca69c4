/*
 * Data holder for one playable item, filled by Gson from the keys in its annotations or built by
 * hand through one of three argument constructors. Only is_played, currentUrl and embedUrl have
 * setters, so they are the values screens change after construction. For example,
 * YoutubeClassActivity2 sets currentUrl before storing the record, and WebViewPlayerActivity
 * parses a record back from JSON and reads embedUrl.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A recorded class, a live class replayed from its recording, or an audio clip. fileLink is the
 * link played; currentUrl is the stream picked for this play, embedUrl the web player page built
 * from it; is_played is "1" once watched.
 */
public class AllRecordModel {
    @SerializedName("material_type")
    private String materialType;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("file_link")
    private String fileLink;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("quiz_title_id")
    private String quizTitleId;

    @SerializedName("chat_status")
    private String chatStatus;

    /**
     * An int, so it stays 0 when the key is absent, while the String fields stay null.
     */
    @SerializedName("ytFlag")
    private int ytFlag;

    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("date_and_time")
    private String dateAndTime;

    @SerializedName("parent_id")
    private String parentId;

    /**
     * Has a setter but no getter; Gson still writes it out when set, since Gson serializes fields
     * rather than getters.
     */
    @SerializedName("is_played")
    private String is_played;

    @SerializedName("current_url")
    private String currentUrl;

    @SerializedName("video_key_secured")
    private String videoKeySecured;

    @SerializedName("embed_url")
    private String embedUrl;

    /**
     * Gson uses this no-argument constructor when parsing, so any field the JSON lacks keeps its
     * default.
     */
    public AllRecordModel() {
    }

    public AllRecordModel(String id, String title, String fileLink) {
        this.id = id;
        this.title = title;
        this.fileLink = fileLink;
    }

    /**
     * Eight String parameters in the order chatStatus, quizTitleId, courseId, id, title, fileLink,
     * downloadLink, thumbnail; a swapped pair compiles, so callers must keep this order.
     */
    public AllRecordModel(String chatStatus, String quizTitleId, String courseId, String id,
            String title, String fileLink, String downloadLink, String thumbnail) {
        this.chatStatus = chatStatus;
        this.quizTitleId = quizTitleId;
        this.courseId = courseId;
        this.id = id;
        this.title = title;
        this.fileLink = fileLink;
        this.downloadLink = downloadLink;
        this.thumbnail = thumbnail;
    }

    /**
     * Copies id, title and chatStatus from the YouTube class but takes fileLink, courseId and
     * thumbnail from the arguments. For example, YoutubeClassActivity2 passes the class's own
     * file_link and thumbnail with an empty courseId.
     */
    public AllRecordModel(AllRecordYoutubeClassModel youtubeClass, String fileLink, String courseId,
            String thumbnail) {
        this.id = youtubeClass.getId();
        this.title = youtubeClass.getTitle();
        this.chatStatus = youtubeClass.getChatStatus();
        this.fileLink = fileLink;
        this.courseId = courseId;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getParentId() {
        return parentId;
    }

    public void setIs_played(String is_played) {
        this.is_played = is_played;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getVideoKeySecured() {
        return videoKeySecured;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    @Override
    public String toString() {
        // Includes only id, title, fileLink, courseId, ytFlag and liveStatus, so log lines leave
        // out thumbnails, the other URLs and the remaining flags.
        return "AllRecordModel{id='" + id + "', title='" + title + "', fileLink='" + fileLink
                + "', courseId='" + courseId + "', ytFlag=" + ytFlag + ", liveStatus='" + liveStatus + "'}";
    }

    public String getMaterialType() {
        return materialType;
    }
}
