/*
 * Collects an order for serialization: the nine-argument constructor sets the item, price and
 * choices, and the setters add or replace any field, including the delivery address, which only
 * the setters can fill. Every value is a String, amounts and quantity included, so each one goes
 * out as text. Only the first nine fields have getters; in the shown methods the address fields
 * are write-only and leave the object only through its JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A purchase request sent instead of an in-app payment: the item, its price and the choices made, and
 * the delivery address when a book is included.
 */
public class InterestedPaymentModel {
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_type")
    private String itemType;
    /**
     * The amount is a String and is neither checked nor parsed here, so its format is whatever the
     * caller passes.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * Selection flags are Strings, not booleans, so their values are whatever text the caller
     * chose.
     */
    @SerializedName("is_studymaterial_selected")
    private String studyMaterialSelected;
    @SerializedName("is_book_selected")
    private String bookSelected;
    @SerializedName("upsell_items")
    private String upsellItems;
    @SerializedName("upsell_prices")
    private String upsellPrice;
    @SerializedName("pricing_plan_id")
    private String pricingPlanId;
    /**
     * Marks whether the address fields below are filled; it is set only through setAddressPresent
     * and stays null otherwise.
     */
    @SerializedName("is_address_present")
    private String addressPresent;
    @SerializedName("address")
    private String address;
    @SerializedName("landmark")
    private String landmark;
    @SerializedName("phone_number_2")
    private String phoneNumber2;
    @SerializedName("care_of")
    private String careOf;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    /**
     * Quantity is stored as the text given, with no check that it is a number.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("post_office")
    private String postOffice;

    /**
     * Allows an empty order that is then filled field by field with the setters; Gson can also use
     * it to create instances.
     */
    public InterestedPaymentModel() {
    }

    /** An order for an item, without a delivery address. */
    public InterestedPaymentModel(String itemName, String itemId, String itemType, String amount,
            String studyMaterialSelected, String bookSelected, String upsellItems, String upsellPrice,
            String pricingPlanId) {
        // Address fields stay null with this constructor; with Gson's default settings null fields
        // are left out of the JSON, so such an order carries no address keys until the setters
        // fill them.
        this.itemName = itemName;
        this.itemId = itemId;
        this.itemType = itemType;
        this.amount = amount;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
        this.upsellItems = upsellItems;
        this.upsellPrice = upsellPrice;
        this.pricingPlanId = pricingPlanId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getAmount() {
        return amount;
    }

    public String getStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    public String getBookSelected() {
        return bookSelected;
    }

    public String getUpsellItems() {
        return upsellItems;
    }

    public String getUpsellPrice() {
        return upsellPrice;
    }

    public String getPricingPlanId() {
        return pricingPlanId;
    }

    /**
     * Setters overwrite values given to the constructor, so the last call wins.
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStudyMaterialSelected(String studyMaterialSelected) {
        this.studyMaterialSelected = studyMaterialSelected;
    }

    public void setBookSelected(String bookSelected) {
        this.bookSelected = bookSelected;
    }

    public void setUpsellItems(String upsellItems) {
        this.upsellItems = upsellItems;
    }

    public void setUpsellPrice(String upsellPrice) {
        this.upsellPrice = upsellPrice;
    }

    public void setPricingPlanId(String pricingPlanId) {
        this.pricingPlanId = pricingPlanId;
    }

    public void setAddressPresent(String addressPresent) {
        this.addressPresent = addressPresent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }
}
