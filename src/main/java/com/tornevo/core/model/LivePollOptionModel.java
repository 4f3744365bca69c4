package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a live poll.
 */
public class LivePollOptionModel {
    @SerializedName("option")
    private String option;

    public String getOption() {
        return option;
    }
}
