/*
 * Gson envelope for one page of PDF notes, with status and message describing the call, data
 * holding the notes and total giving the overall count.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/notes2_list: one page of PDF notes.
 */
public class PDFNotesDynamicListResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    private List<PDFNotesDynamicListDataModel> data;
    /**
     * Text, not a number, so parse it before any paging math.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
