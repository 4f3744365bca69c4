/*
 * Holds one section of a test as Gson parses it: its id, two titles, the questions in it and a cap
 * on attempts, all read through getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestSectionModel {

    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("part_title")
    private String partTitle;

    /**
     * This list is null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("test_question_model_array_list")
    private ArrayList<TestQuestionModel> testQuestionModelArrayList;

    /** How many of the section's questions may be answered; 0 means all of them. */
    @SerializedName("max_attempts")
    private int maxAttempts;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public ArrayList<TestQuestionModel> getTestQuestionModelArrayList() {
        return testQuestionModelArrayList;
    }

    /**
     * The field is a primitive int, so a missing key reads as 0.
     */
    public int getMaxAttempts() {
        return maxAttempts;
    }
}
