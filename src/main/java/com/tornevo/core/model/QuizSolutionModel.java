/*
 * Result of a submitted quiz: score comes as a string, and answers reuses
 * QuizQuestionResponseModel pairs of question id and option.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizSolutionModel {

    @SerializedName("score")
    private String score;

    @SerializedName("answers")
    private List<QuizQuestionResponseModel> answers;

    public String getScore() {
        return score;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }
}
