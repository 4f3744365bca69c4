/*
 * One option of a question and whether the user picked it; selected is false after construction
 * and changes only through setSelected.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestOmrOptionModel {

    @SerializedName("option")
    private String option;

    @SerializedName("selected")
    private boolean selected;

    public TestOmrOptionModel(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
