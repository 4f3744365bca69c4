/*
 * Holds one list entry (id, title, two links, a thumbnail and two status strings) as Gson fills it
 * from the annotated JSON keys. Every value is a String, and a key absent from the JSON leaves its
 * field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllRecordYoutubeClassModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("file_link")
    private String file_link;

    @SerializedName("download_link")
    private String download_link;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("chat_status")
    private String chatStatus;

    /**
     * save_flag is text too: a JSON number 1 is stored as "1".
     */
    @SerializedName("save_flag")
    private String save_flag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getSave_flag() {
        return save_flag;
    }
}
