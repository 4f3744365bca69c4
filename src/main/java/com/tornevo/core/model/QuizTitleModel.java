/*
 * One quiz's header data, all strings: title, id, exam, time, an attempt check and three show
 * flags. Serializable works here because every field is a String; adding a field of a type that is
 * not Serializable would make serializing it fail.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizTitleModel implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private String id;

    @SerializedName("exam")
    private String exam;

    @SerializedName("time")
    private String time;

    @SerializedName("checkattempt")
    private String checkattempt;

    /**
     * The three show_* values are strings, not booleans, so their meaning depends on the exact
     * text the server sends.
     */
    @SerializedName("show_solutions")
    private String showSolutions;

    @SerializedName("show_instant_solution")
    private String showInstantSolution;

    @SerializedName("show_explanation")
    private String showExplanation;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getTime() {
        return time;
    }

    public String getCheckattempt() {
        return checkattempt;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowInstantSolution() {
        return showInstantSolution;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    @Override
    public String toString() {
        // Lists every field except title, in declaration order starting from id.
        return "QuizTitleModel{id=" + id
                + ", exam=" + exam
                + ", time=" + time
                + ", checkattempt=" + checkattempt
                + ", showSolutions=" + showSolutions
                + ", showInstantSolution=" + showInstantSolution
                + ", showExplanation=" + showExplanation
                + "}";
    }

    public String getTitle() {
        return title;
    }
}
