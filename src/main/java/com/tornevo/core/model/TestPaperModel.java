package com.tornevo.core.model;

import com.google.gson.JsonObject;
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

    /** The server's result of the submitted attempt (score, max_score, rank ...). */
    @SerializedName("result")
    private JsonObject result;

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

    public JsonObject getResult() {
        return result;
    }

    public void setResult(JsonObject result) {
        this.result = result;
    }
}
