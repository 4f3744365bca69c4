package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPaperModel {

    @SerializedName("id")
    private String id;

    @SerializedName("sections")
    private List<TestSectionModel> sections;

    public String getId() {
        return id;
    }

    public List<TestSectionModel> getSections() {
        return sections;
    }
}
