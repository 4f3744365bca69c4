/*
 * One paid course read by Gson: an id, a name and images, prices as strings with and without GST,
 * a price_kicker line, an is_paid integer and five feature lines, plus a toString that shows four
 * of these fields.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TeacherPaidCourseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("exam_logo")
    private String examLogo;

    @SerializedName("price")
    private String price;

    /**
     * A separate string from price; nothing here computes one from the other, so both come
     * straight from the JSON.
     */
    @SerializedName("price_without_gst")
    private String priceWithoutGst;

    @SerializedName("price_kicker")
    private String priceKicker;

    /**
     * The only numeric field; a missing is_paid key leaves it at 0.
     */
    @SerializedName("is_paid")
    private int isPaid;

    /**
     * Five fixed slots rather than a list; any slot the JSON omits stays null, so callers check
     * each one.
     */
    @SerializedName("course_feature1")
    private String courseFeature1;

    @SerializedName("course_feature2")
    private String courseFeature2;

    @SerializedName("course_feature3")
    private String courseFeature3;

    @SerializedName("course_feature4")
    private String courseFeature4;

    @SerializedName("course_feature5")
    private String courseFeature5;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getExamLogo() {
        return examLogo;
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

    public int getIsPaid() {
        return isPaid;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    @Override
    public String toString() {
        // Prints only id, courseName, price and isPaid, and null values appear as the text null,
        // so an empty object prints TeacherPaidCourseModel{id=null, courseName=null, price=null,
        // isPaid=0}.
        return "TeacherPaidCourseModel{id=" + id
                + ", courseName=" + courseName
                + ", price=" + price
                + ", isPaid=" + isPaid
                + "}";
    }
}
