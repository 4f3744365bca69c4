/*
 * One social link read by Gson (type, icon, position, link), with value equality over all four
 * fields, so equal entries compare and hash the same in sets and maps.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SocialLinksModel {

    @SerializedName("type")
    private String type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("position")
    private int position;

    @SerializedName("link")
    private String link;

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    public String getLink() {
        return link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SocialLinksModel that = (SocialLinksModel) o;
        // Objects.equals on the int position boxes both sides and compares their values; the
        // String fields may be null and still compare without throwing.
        return Objects.equals(type, that.type) && Objects.equals(icon, that.icon) && Objects.equals(position, that.position) && Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(type, icon, position, link);
    }
}
