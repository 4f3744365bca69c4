/*
 * Holds one question's solution as Gson parses it from JSON, tied to its question by question_id.
 * Each field is a String that stays null when its key is missing, and the class offers only
 * getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestQuestionSolutionModel {

    @SerializedName("question_id")
    private String questionId;

    /** The right answer: the option number(s), comma-separated, or the number to type. */
    @SerializedName("answer")
    private String answer;

    @SerializedName("solution_text")
    private String solutionText;

    /**
     * The two image fields and the video field each hold one optional attachment, so callers check
     * each one for null separately.
     */
    @SerializedName("solution_image_1")
    private String solution_image_1;

    @SerializedName("solution_image_2")
    private String solution_image_2;

    @SerializedName("solution_video")
    private String solutionVideo;

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
