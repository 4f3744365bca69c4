/*
 * Holds the home tile block: an active flag, a span, a theme and the list of Tile entries.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TilesModel {

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("tile_span")
    private String tileSpan;

    @SerializedName("theme")
    private String theme;

    @SerializedName("tiles")
    private List<Tile> tiles;

    /**
     * Returns the raw int from is_active, which is 0 when the key is missing, so callers compare
     * the number themselves.
     */
    public int isActive() {
        return isActive;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public String getTheme() {
        return theme;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
