/*
 * One chosen answer, pairing a question id with the selected option string; QuizSolutionModel
 * reuses this shape for its answers list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionResponseModel {

    @SerializedName("qid")
    private String qid;

    @SerializedName("option")
    private String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
