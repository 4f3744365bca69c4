/*
 * One answer row of an OMR sheet: a question number, an ATTEMPTED or UNATTEMPTED state and the
 * option picked; the state and the option can change, but the number cannot.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestOmrAttemptModel {

    @SerializedName("question_no")
    private int questionNo;

    @SerializedName("state")
    private TestOmrAttemptState state;

    @SerializedName("option_selected")
    private String optionSelected;

    /**
     * A new row starts as UNATTEMPTED with no option selected, so optionSelected is null until it
     * is set.
     */
    public TestOmrAttemptModel(int questionNo) {
        this.questionNo = questionNo;
        this.state = TestOmrAttemptState.UNATTEMPTED;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public TestOmrAttemptState getState() {
        return state;
    }

    public void setState(TestOmrAttemptState state) {
        this.state = state;
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }
}
