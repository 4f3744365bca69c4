package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the payment sheet shows beside the price: the handling fee in percent (kicker), the price
 * without GST and the item's image.
 */
public class PaymentDetailsModel {
    @SerializedName("kicker")
    private String kicker;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("image")
    private String image;

    public PaymentDetailsModel(String kicker, String priceWithoutGst, String image) {
        this.kicker = kicker;
        this.priceWithoutGst = priceWithoutGst;
        this.image = image;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getImage() {
        return image;
    }

    public String getKicker() {
        return kicker;
    }
}
