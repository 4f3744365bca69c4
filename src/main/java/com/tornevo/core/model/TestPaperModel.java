package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPaperModel {

    @SerializedName("id")
    private String id;

    @SerializedName("sections")
    private List<TestSectionModel> sections;

    /** Whether this attempt of the test has been submitted. */
    @SerializedName("completed")
    private boolean completed;

    public String getId() {
        return id;
    }

    public List<TestSectionModel> getSections() {
        return sections;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
