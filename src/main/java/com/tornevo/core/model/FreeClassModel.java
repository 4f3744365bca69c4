package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One free (YouTube) class. pdf_link is "0" or empty when the class has no PDF.
 */
public class FreeClassModel {
    @SerializedName("title")
    private String title;
    @SerializedName("file_link")
    private String file_link;
    @SerializedName("pdf_link")
    private String pdf_link;
    @SerializedName("date_and_time")
    private String date_and_time;

    public String getTitle() {
        return title;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getDate_and_time() {
        return date_and_time;
    }
}
