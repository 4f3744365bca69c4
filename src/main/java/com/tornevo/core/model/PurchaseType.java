package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of item bought. key is the item type the API takes (item_type, itemtype); in JSON the type
 * is written as its key.
 */
public enum PurchaseType {
    @SerializedName("0")
    None(0),
    @SerializedName("1")
    Course(1),
    @SerializedName("2")
    TestSeries(2),
    @SerializedName("5")
    StudyMaterial(5),
    @SerializedName("10")
    FolderCourse(10);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
