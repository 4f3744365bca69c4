/*
 * One test series entry of a course, filled by Gson: id, title, logo and the freetest,
 * totaltesttitle, freetestpdf and paidtestpdf values, all read as plain strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseTestSeriesDataModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("logo")
    private String logo;

    /**
     * Kept as a String, so the caller must parse it to use it as a number; a missing key leaves it
     * null rather than zero or empty.
     */
    @SerializedName("freetest")
    private String freetest;

    @SerializedName("totaltesttitle")
    private String totaltesttitle;

    @SerializedName("freetestpdf")
    private String freetestpdf;

    @SerializedName("paidtestpdf")
    private String paidtestpdf;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }
}
