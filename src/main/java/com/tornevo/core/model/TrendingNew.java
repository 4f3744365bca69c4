/*
 * One trending news item as Gson reads it: title, link, and the publication date from pub_date
 * kept as the raw string sent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TrendingNew {

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("pub_date")
    private String pubDate;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getPubDate() {
        return pubDate;
    }
}
