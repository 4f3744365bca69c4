/*
 * Drawer entry identified by its type alone, so entries with the same type collapse into one in
 * hash-based collections.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One navigation drawer entry.
 */
public class NavDrawerModel {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Two entries are equal when their type strings match, including when both are null. Every
     * other field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavDrawerModel)) {
            return false;
        }
        NavDrawerModel that = (NavDrawerModel) o;
        return Objects.equals(type, that.type);
    }

    /**
     * Hashes only type, in step with equals, so equal entries share a bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
