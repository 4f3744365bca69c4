package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of post/item_access_requests: the item (by id and purchase type) whose access is asked for.
 */
public class ItemAccessRequestModel {
    @SerializedName("item_id")
    private final String itemId;
    @SerializedName("item_type")
    private final String itemType;

    public ItemAccessRequestModel(String itemId, String itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
