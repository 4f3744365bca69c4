package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One home screen tile: title, icon, background, a count shown on the tile, and the type that
 * onTileClicked switches on.
 */
public class GridModel {
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private int icon;
    @SerializedName("background")
    private int background;
    @SerializedName("count")
    private int count;
    @SerializedName("type")
    private int type;

    public GridModel(String title, int icon, int background, int count, int type) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.count = count;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
