/*
 * Gson-mapped record of one purchased course, read only through getters; with no declared
 * constructor or setter, instances start empty and Gson fills them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchased course. The app also reads it back as a CourseModel, so the keys are CourseModel's.
 */
public class PurchasedCourseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    /**
     * Both extended validity values are plain strings and stay null when the reply omits them.
     */
    @SerializedName("extended_validity")
    private String extendedValidity;
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;
    /**
     * The key here is testid with no underscore, unlike the test_id key in the purchase and report
     * bodies.
     */
    @SerializedName("testid")
    private String testid;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public String getTestid() {
        return testid;
    }
}
