/*
 * Holds one course as strings read by Gson and exposes them through getters; toString prints every
 * field for logging.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One Google Drive course. isPaid is "1" when the user owns it.
 */
public class GoogleDriveCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("teacher_name")
    private String teacherName;
    @SerializedName("teacher_image")
    private String teacherImage;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("exam_logo")
    private String examLogo;
    /**
     * Kept as text rather than a boolean, so a check for ownership compares the string with "1"; a
     * missing key leaves it null.
     */
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * price is text too, so arithmetic on it needs parsing first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("sub_exam_category")
    private String subExamCategory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as null inside the quotes:
     * with id "7" and no title, the output begins GoogleDriveCourseModel{id='7', title='null'.
     */
    @Override
    public String toString() {
        return "GoogleDriveCourseModel{id='" + id + "'"
                + ", title='" + title + "'"
                + ", teacherName='" + teacherName + "'"
                + ", teacherImage='" + teacherImage + "'"
                + ", thumbnail='" + thumbnail + "'"
                + ", examLogo='" + examLogo + "'"
                + ", isPaid='" + isPaid + "'"
                + ", price='" + price + "'"
                + ", subExamCategory='" + subExamCategory + "'"
                + "}";
    }
}
