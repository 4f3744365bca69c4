/*
 * Holds one test question as Gson reads it or as the test screens store it: its ids and number,
 * heading, directive, text, up to three images, the answer, a list of options, a state and the
 * time spent. Only answer, state and timeConsumed have setters; the other fields have only
 * getters, so they keep their parsed values.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question of a test as the test screens hold it. Its options use TestOmrOptionModel: the
 * option text and whether the user picked it.
 */
public class TestQuestionModel {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("question_number")
    private int questionNumber;

    @SerializedName("question_heading")
    private String questionHeading;

    @SerializedName("directive")
    private String directive;

    @SerializedName("question")
    private String question;

    @SerializedName("image_link1")
    private String imageLink1;

    @SerializedName("image_link2")
    private String imageLink2;

    @SerializedName("image_link3")
    private String imageLink3;

    @SerializedName("answer")
    private String answer;

    /**
     * Gson fills the options from the test_option_model_array_list key; each TestOmrOptionModel
     * keeps its own selected flag, so picking an option changes that object inside this list.
     */
    @SerializedName("test_option_model_array_list")
    private ArrayList<TestOmrOptionModel> testOptionModelArrayList;

    /**
     * A plain int with no range check here.
     */
    @SerializedName("state")
    private int state;

    /** Milliseconds spent on the question so far. */
    @SerializedName("time_consumed")
    private long timeConsumed;

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionHeading() {
        return questionHeading;
    }

    public String getDirective() {
        return directive;
    }

    public String getQuestion() {
        return question;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getTimeConsumed() {
        return timeConsumed;
    }

    /**
     * Replaces the total rather than adding to it, so callers pass the running sum: 4000 ms
     * already spent plus 2500 more means calling setTimeConsumed(6500).
     */
    public void setTimeConsumed(long timeConsumed) {
        this.timeConsumed = timeConsumed;
    }

    public ArrayList<TestOmrOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The question id under the short name that the solution lookup uses.
     */
    public String getQid() {
        // Returns the same value as getQuestionId.
        return questionId;
    }
}
