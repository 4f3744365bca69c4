/*
 * Holds one card's id, title and icon, set once by the constructor and only read afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One index card of the market screen.
 */
public class IndexesModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * An int, so a JSON reply without an icon key yields 0 rather than null.
     */
    @SerializedName("icon")
    private int icon;

    public IndexesModel(String id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
