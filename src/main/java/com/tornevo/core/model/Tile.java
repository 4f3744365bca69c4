/*
 * Holds one home tile with its type string, title and text color, compared by value.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Tile {

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("text_color")
    private String textColor;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Returns true only for another Tile whose type, title and text color all match, with nulls
     * matching nulls.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tile that = (Tile) o;
        return Objects.equals(type, that.type) && Objects.equals(title, that.title) && Objects.equals(textColor, that.textColor);
    }

    /**
     * Hashes the same three fields, so equal tiles hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, title, textColor);
    }
}
