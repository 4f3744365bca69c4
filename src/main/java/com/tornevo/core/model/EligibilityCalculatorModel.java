/*
 * Starts empty and is filled through its three setters as the user moves through the form. Since
 * all three fields are Strings, the object can be serialized whole.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The eligibility calculator's form, filled step by step, passed to the result screen and posted to
 * get/eligible_items.
 */
public class EligibilityCalculatorModel implements Serializable {
    @SerializedName("state")
    private String state;
    @SerializedName("dob")
    private String dob;
    @SerializedName("attempt_history")
    private String attemptHistory;

    public void setState(String state) {
        this.state = state;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }

    /**
     * Only attemptHistory has a getter, so code outside the class reads state and dob only through
     * toString or through Gson.
     */
    public String getAttemptHistory() {
        return attemptHistory;
    }

    /**
     * Unset fields print as 'null'. For example, with only dob set to "2000-01-01" the result is
     * EligibilityCalculatorModel{state='null', dob='2000-01-01', attemptHistory='null'}.
     */
    @Override
    public String toString() {
        return "EligibilityCalculatorModel{state='" + state + "'"
                + ", dob='" + dob + "'"
                + ", attemptHistory='" + attemptHistory + "'"
                + "}";
    }
}
