package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesDataModel {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
