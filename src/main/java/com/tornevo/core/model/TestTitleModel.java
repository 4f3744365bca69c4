/*
 * Holds one test of a series as Gson parses it: ids, title, the ui_type that picks its screen,
 * flags, and links for questions, solutions and a PDF. It also holds a start and end time and
 * whether the user attempted or completed the test. Flags and times are Strings passed to callers
 * unparsed, while attempted and completed are booleans.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestTitleModel {

    @SerializedName("id")
    private String id;

    @SerializedName("test_series_id")
    private String testSeriesId;

    @SerializedName("title")
    private String title;

    /**
     * Holds the value that a TestUiTypes constant carries, such as "2" for SECTIONS, when the app
     * draws the screen itself.
     */
    @SerializedName("ui_type")
    private String uiType;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("save_flag")
    private String saveFlag;

    @SerializedName("pdf_url")
    private String pdfUrl;

    @SerializedName("test_question_url")
    private String testQuestionUrl;

    @SerializedName("test_solutions_video")
    private String testSolutionsVideo;

    /** Where the test's solutions are served (for the user's submitted attempt). */
    @SerializedName("test_solution_url")
    private String testSolutionUrl;

    @SerializedName("show_result")
    private String showResult;

    @SerializedName("show_section_selector")
    private String showSectionSelector;

    /**
     * Both times are kept as raw text in whatever format the server sends, so parse them before
     * comparing.
     */
    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("end_date_time")
    private String endDateTime;

    /**
     * Primitive booleans read as false when their keys are missing, so an absent flag looks the
     * same as a false one.
     */
    @SerializedName("attempted")
    private boolean attempted;

    @SerializedName("completed")
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getTestSolutionUrl() {
        return testSolutionUrl;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Prints the ids, title, ui type, free flag, both times and the two booleans, and leaves out
     * the URLs and the other flags.
     */
    @Override
    public String toString() {
        return "TestTitleModel{id=" + id
                + ", testSeriesId=" + testSeriesId
                + ", title=" + title
                + ", uiType=" + uiType
                + ", freeFlag=" + freeFlag
                + ", dateTime=" + dateTime
                + ", endDateTime=" + endDateTime
                + ", attempted=" + attempted
                + ", completed=" + completed
                + "}";
    }
}
