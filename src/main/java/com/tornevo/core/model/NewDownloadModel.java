/*
 * Mutable record of one downloaded item, built in code through the constructor and written out by
 * Gson under the annotated keys. The constructor sets the identifying fields, and setExpiration,
 * setEncryption and setKey then adjust the expiry and encryption state. Only id, title, thumbnail,
 * courseId and courseName have getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One download kept in the downloads list. expiration "-1" means not set; encryption is "1" when the
 * file is encrypted with key.
 */
public class NewDownloadModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("url")
    private String url;
    @SerializedName("user_details")
    private String userDetails;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("encryption")
    private String encryption;
    @SerializedName("key")
    private String key;

    /**
     * Stores every argument unchanged, including nulls. Gson builds instances without running this
     * constructor when it reads JSON, so the defaults set here apply only to objects made in code.
     */
    public NewDownloadModel(String id, String title, String thumbnail, String url, String userDetails,
            String type, String status, String saveFlag, String courseName, String courseId,
            String expiration) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
        this.userDetails = userDetails;
        this.type = type;
        this.status = status;
        this.saveFlag = saveFlag;
        this.courseName = courseName;
        this.courseId = courseId;
        this.expiration = expiration;
        // Every new download starts unencrypted with an empty key. Call setEncryption and setKey
        // together when the file is encrypted, so the two fields stay in step.
        this.encryption = "0";
        this.key = "";
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Replaces the expiry text as given, with no check of its format.
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseName() {
        return courseName;
    }
}
