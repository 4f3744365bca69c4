/*
 * Gson reads one page of teachers into InstructorDataItem items, plus the reply's status, message
 * and total, all read-only afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/teacherlist: one page of teachers.
 */
public class InstructorResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<InstructorDataItem> data;
    /**
     * The total comes as text, so a page count needs it parsed first.
     */
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InstructorDataItem> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
