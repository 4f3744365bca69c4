/*
 * Gson envelope for one page of study material, with status and message describing the call and
 * data holding the items.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/pdfsection, get/notes_list and get/studymaterialbytype: one page of study material.
 */
public class MaterialResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<StudyModel> data;
    /**
     * total arrives as text, not a number, so parse it before any paging math.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
