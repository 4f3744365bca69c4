/*
 * Describes one item in a custom payment order. It is built in code with item id, status, item
 * type, price, two selection flags and item name. Gson then writes each field under its snake_case
 * key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * An order for the custom payment flow. The two selection flags are "0" or "1" as text.
 */
public class CustomOrderModel {

    /**
     * The id and type are ints, so Gson writes them as JSON numbers, while price and the flags go
     * out as JSON strings.
     */
    @SerializedName("item_id")
    private int itemId;

    /**
     * Has no getter, but Gson reads fields directly, so it is still written under "status".
     */
    @SerializedName("status")
    private String status;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("price")
    private String price;

    @SerializedName("is_study_material_selected")
    private String isStudyMaterialSelected;

    @SerializedName("is_book_selected")
    private String isBookSelected;

    @SerializedName("item_name")
    private String itemName;

    /**
     * Stores every argument exactly as given. It does not check that the flags are "0" or "1" or
     * that price is numeric.
     */
    public CustomOrderModel(int itemId, String status, int itemType, String price,
            String isStudyMaterialSelected, String isBookSelected, String itemName) {
        this.itemId = itemId;
        this.status = status;
        this.itemType = itemType;
        this.price = price;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored text, not a boolean, so callers compare it with "1".
     */
    public String isStudyMaterialSelected() {
        return isStudyMaterialSelected;
    }

    public String isBookSelected() {
        return isBookSelected;
    }

    public String getItemName() {
        return itemName;
    }
}
