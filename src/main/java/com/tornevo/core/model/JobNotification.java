/*
 * Holds a notification's title and link as Gson reads them, with no setters; either is null when
 * its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One job notification.
 */
public class JobNotification {
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
