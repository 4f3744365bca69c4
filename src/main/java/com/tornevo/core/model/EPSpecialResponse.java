package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/examspecialv2: one page of exam special videos. total is the count of all videos, as
 * text.
 */
public class EPSpecialResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<ExamSpecialModel> data;
    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ExamSpecialModel> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
