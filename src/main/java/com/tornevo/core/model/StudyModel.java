/*
 * One study item read by Gson, with every value, including price and the flags, kept as a string,
 * so callers parse or compare text rather than numbers.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("price")
    private String price;

    /**
     * free_status, purchased_status and save_flag arrive as strings, so checks on them compare
     * text; a missing key yields null, not a false or zero value.
     */
    @SerializedName("free_status")
    private String freeStatus;

    @SerializedName("purchased_status")
    private String purchasedStatus;

    @SerializedName("pdf_link")
    private String pdfLink;

    @SerializedName("demo_pdf")
    private String demoPdf;

    @SerializedName("save_flag")
    private String saveFlag;

    /**
     * A string amount like price; it is null when the JSON omits installment_amount.
     */
    @SerializedName("installment_amount")
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
