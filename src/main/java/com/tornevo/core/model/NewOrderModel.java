/*
 * Cart item built in code and only written out as JSON by Gson. It has no getters, so its fields
 * are reached only through serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course put in the cart.
 */
public class NewOrderModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("price")
    private String price;
    /**
     * The price fields stay as the text passed in, and nothing here checks that they are numeric.
     */
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("type")
    private PurchaseType type;
    /**
     * The two selection flags are plain ints, serialized as numbers.
     */
    @SerializedName("is_book_selected")
    private int bookSelected;
    @SerializedName("is_studymaterial_selected")
    private int studyMaterialSelected;

    /**
     * Stores every argument unchanged, including nulls, which Gson leaves out of the JSON under
     * its default settings.
     */
    public NewOrderModel(String id, String courseName, String courseThumbnail, String mrp, String price,
            String priceKicker, String priceWithoutGst, PurchaseType type, int bookSelected,
            int studyMaterialSelected) {
        this.id = id;
        this.courseName = courseName;
        this.courseThumbnail = courseThumbnail;
        this.mrp = mrp;
        this.price = price;
        this.priceKicker = priceKicker;
        this.priceWithoutGst = priceWithoutGst;
        this.type = type;
        this.bookSelected = bookSelected;
        this.studyMaterialSelected = studyMaterialSelected;
    }
}
