/*
 * Pairs an exam name with an integer category; built by its constructor or by Gson, and unchanged
 * afterward, since there are no setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizExam {

    @SerializedName("exam")
    private String exam;

    @SerializedName("category")
    private int category;

    public QuizExam(String exam, int category) {
        this.exam = exam;
        this.category = category;
    }

    public String getExam() {
        return exam;
    }

    public int getCategory() {
        return category;
    }
}
