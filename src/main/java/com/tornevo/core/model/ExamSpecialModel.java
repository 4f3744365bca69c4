/*
 * Gson fills these fields: id, title, link, date and time, and view count, each kept as a string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam special video.
 */
public class ExamSpecialModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("date_and_time")
    private String dateAndTime;
    /**
     * The view count stays text, so the caller must parse it before comparing or adding.
     */
    @SerializedName("views")
    private String views;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getViews() {
        return views;
    }
}
