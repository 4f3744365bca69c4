package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One course of an offline centre. isPaid is 1 when the user owns it; bookId above 0 with a book means
 * the course comes with a book. Its price (with GST), price without GST and handling fee fill the payment sheet.
 */
public class OfflineCenterCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("is_paid")
    private int isPaid;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("book_id")
    private String bookId;
    @SerializedName("book")
    private Object book;
    @SerializedName("installment_amount")
    private String installmentAmount;
    @SerializedName("price")
    private String price;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("price_kicker")
    private String priceKicker;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getBookId() {
        return bookId;
    }

    public Object getBook() {
        return book;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    @Override
    public String toString() {
        return "OfflineCenterCourseModel{id='" + id + "'"
                + ", courseName='" + courseName + "'"
                + ", isPaid=" + isPaid
                + ", testSeriesId='" + testSeriesId + "'"
                + ", bookId='" + bookId + "'"
                + ", book=" + book
                + ", installmentAmount='" + installmentAmount + "'"
                + "}";
    }
}
