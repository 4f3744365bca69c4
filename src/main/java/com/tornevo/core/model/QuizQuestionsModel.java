/*
 * One quiz question as Gson maps it: question text and image, five option texts with five matching
 * option images, the answer, and a text and a video solution. Every value is a String, so deciding
 * which options and images are present is left to the reader. Values are only read through
 * getters; there is no constructor or setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionsModel {

    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("question_image")
    private String questionImage;

    /**
     * Options 1 to 5 line up by number with option_image1 to option_image5; any key the reply
     * leaves out stays null here.
     */
    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("option4")
    private String option4;

    @SerializedName("option5")
    private String option5;

    @SerializedName("option_image1")
    private String optionImage1;

    @SerializedName("option_image2")
    private String optionImage2;

    @SerializedName("option_image3")
    private String optionImage3;

    @SerializedName("option_image4")
    private String optionImage4;

    @SerializedName("option_image5")
    private String optionImage5;

    /**
     * answer is kept as a raw string; matching it to one of the five options is up to the caller.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("solution_text")
    private String solutionText;

    @SerializedName("solution_video")
    private String solutionVideo;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
