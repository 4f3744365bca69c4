/*
 * A PDF test as Gson reads it, with every value kept as a string: counts, marks, time, flags, the
 * PDF link and date-times. TestOmrModel reads its id, time and questions to build a new answer
 * sheet.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestPdfModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    /**
     * A count stored as text; TestOmrModel runs Integer.parseInt on it, so a non-numeric value
     * throws NumberFormatException there, while null or empty gives no rows.
     */
    @SerializedName("questions")
    private String questions;

    @SerializedName("marks")
    private String marks;

    /**
     * Minutes stored as text; TestOmrModel multiplies the value by 60 for the seconds left, so
     * "30" becomes "1800".
     */
    @SerializedName("time")
    private String time;

    /**
     * Marks are strings too, so any arithmetic with them needs parsing first.
     */
    @SerializedName("positive_mark")
    private String positiveMark;

    @SerializedName("negative_mark")
    private String negativeMark;

    @SerializedName("option_count")
    private String optionCount;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("save_flag")
    private String saveFlag;

    @SerializedName("show_result")
    private String showResult;

    @SerializedName("pdf_url")
    private String pdfUrl;

    /**
     * Date-times are kept as the raw strings from the JSON, with no parsing here.
     */
    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("end_date_time")
    private String endDateTime;

    @SerializedName("upcoming_date_time")
    private String upcomingDateTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getQuestions() {
        return questions;
    }

    public String getMarks() {
        return marks;
    }

    public String getTime() {
        return time;
    }

    public String getPositiveMark() {
        return positiveMark;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public String getOptionCount() {
        return optionCount;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getUpcomingDateTime() {
        return upcomingDateTime;
    }
}
