package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An order in the cart: the item and its type and id.
 */
public class OrderModel {
    @SerializedName("item")
    private Object item;
    @SerializedName("item_id")
    private int itemId;
    @SerializedName("item_type")
    private int itemType;

    public Object getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }
}
