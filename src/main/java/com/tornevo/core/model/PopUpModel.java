/*
 * Read-only Gson holder for one pop-up. Every field is text, including typeFlag and itemId, which
 * together pick what opening the pop-up does and which item it opens.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One pop-up. typeFlag picks what opening it does: 1 course, 2 test series, 3 video, 4 courses, 5 web
 * page, 7 folder course, 8 store.
 */
public class PopUpModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_link")
    private String imageLink;
    /**
     * Kept as a string, so any check against a flag must compare text, such as "5", not the number
     * 5.
     */
    @SerializedName("type_flag")
    private String typeFlag;
    @SerializedName("url")
    private String url;
    @SerializedName("item_id")
    private String itemId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Prints all six fields with strings quoted. A null field shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PopUpModel{id='" + id + "'"
                + ", title='" + title + "'"
                + ", imageLink='" + imageLink + "'"
                + ", typeFlag='" + typeFlag + "'"
                + ", url='" + url + "'"
                + ", itemId='" + itemId + "'"
                + "}";
    }
}
