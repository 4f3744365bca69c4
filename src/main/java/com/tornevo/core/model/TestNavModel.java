/*
 * One navigation entry of a test: its section_id, question_id, question text and an integer state,
 * all set once in the constructor, with no setters afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestNavModel {

    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("question")
    private String question;

    /**
     * A plain int whose meaning comes from the code that builds the entry; nothing here limits its
     * range.
     */
    @SerializedName("state")
    private int state;

    public TestNavModel(String sectionId, String questionId, String question, int state) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
        this.state = state;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }
}
