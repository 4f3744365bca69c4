/*
 * Read-only Gson holder for one PDF note, with a title, a link to the file, and save and validity
 * values.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One PDF note.
 */
public class PDFNotesDynamicListDataModel {
    @SerializedName("title")
    private String title;
    @SerializedName("pdf_link")
    private String pdfLink;
    /**
     * saveFlag and validity are kept as text, and nothing here interprets them.
     */
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("validity")
    private String validity;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getValidity() {
        return validity;
    }
}
