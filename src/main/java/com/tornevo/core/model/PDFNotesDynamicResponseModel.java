/*
 * Gson envelope listing PDF note categories, with status and message describing the call.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/notes2_unique_categories: the PDF note categories.
 */
public class PDFNotesDynamicResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<PDFNotesDynamicDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicDataModel> getData() {
        return data;
    }
}
