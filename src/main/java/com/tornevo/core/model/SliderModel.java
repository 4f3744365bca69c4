/*
 * One slider entry read by Gson, carrying a title, a url, the typeflag, itemid and tile_type
 * strings, and an optional nested LiveVideoModel under special_class.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SliderModel {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("typeflag")
    private String typeflag;

    @SerializedName("itemid")
    private String itemid;

    @SerializedName("tile_type")
    private String tileType;

    /**
     * Parsed as a nested object; it is null when the JSON has no special_class key.
     */
    @SerializedName("special_class")
    private LiveVideoModel specialClass;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getTileType() {
        return tileType;
    }

    public LiveVideoModel getSpecialClass() {
        return specialClass;
    }
}
