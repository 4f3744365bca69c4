/*
 * One question's result in an OMR result: an AttemptType and a nested Solution that holds the
 * question number and the solution text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestOmrResultAttemptModel {

    @SerializedName("solution")
    private Solution solution;

    @SerializedName("type")
    private AttemptType type;

    public Solution getSolution() {
        return solution;
    }

    public AttemptType getType() {
        return type;
    }

    public static class Solution {

        /**
         * The question number arrives as a string here, unlike the int in TestOmrAttemptModel, so
         * matching the two needs a conversion.
         */
        @SerializedName("question_no")
        private String question_no;

        @SerializedName("solution")
        private String solution;

        public String getQuestion_no() {
            return question_no;
        }

        public String getSolution() {
            return solution;
        }
    }
}
