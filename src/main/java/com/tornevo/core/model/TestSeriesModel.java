/*
 * Holds one test series as Gson parses it: identity, display text, pricing, feature lines, PDF
 * fields, and nested lists of PDF and subjective tests. Every scalar is kept as a String, so
 * prices and flags reach callers unparsed, and any arithmetic or comparison needs a conversion
 * first. The paid flag is the only value that can change after parsing, through setPaid. Both
 * getIsPaid and isPaid read that same field.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestSeriesModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("logo")
    private String logo;

    @SerializedName("exam_name")
    private String examName;

    /**
     * The amount fields arrive as text, so converting them to numbers throws on null or
     * non-numeric input.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("offer_price")
    private String offerPrice;

    @SerializedName("price_without_gst")
    private String priceWithoutGst;

    @SerializedName("price_kicker")
    private String priceKicker;

    @SerializedName("installment_amount")
    private String installmentAmount;

    @SerializedName("is_paid")
    private String isPaid;

    /**
     * The three feature lines are independent strings, and any of them may be null.
     */
    @SerializedName("feature1")
    private String feature1;

    @SerializedName("feature2")
    private String feature2;

    @SerializedName("feature3")
    private String feature3;

    @SerializedName("free_test")
    private String freeTest;

    @SerializedName("total_test_title")
    private String totalTestTitle;

    @SerializedName("free_testpdf")
    private String freeTestpdf;

    @SerializedName("paid_testpdf")
    private String paidTestpdf;

    @SerializedName("totaltestpdf")
    private String totaltestpdf;

    @SerializedName("offline_test")
    private String offlineTest;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getExamName() {
        return examName;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    /**
     * Returns the same field as getIsPaid, so either getter reflects a value set through setPaid.
     */
    public String isPaid() {
        return isPaid;
    }

    /**
     * Overwrites the parsed is_paid value in place, so every holder of this instance then sees the
     * new value through either getter.
     */
    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    /** The series' PDF tests; get/test_series_by_id sends them, the list endpoints do not. */
    @SerializedName("test_pdf")
    private List<TestPdfModel> testPdf;

    public List<TestPdfModel> getTestPdf() {
        return testPdf;
    }

    /**
     * This list is null when the key is absent, as with testPdf.
     */
    @SerializedName("test_subjective")
    private List<TestSubjectiveModel> testSubjective;

    public List<TestSubjectiveModel> getTestSubjective() {
        return testSubjective;
    }
}
