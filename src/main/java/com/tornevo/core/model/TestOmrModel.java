package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The OMR sheet of one PDF test: the test time in minutes, the seconds left, the question
 * count, and one answer per question.
 */
public class TestOmrModel {

    @SerializedName("test_id")
    private String testId;

    @SerializedName("time")
    private String time;

    @SerializedName("time_remaining")
    private String timeRemaining;

    @SerializedName("questions")
    private String questions;

    @SerializedName("completed")
    private boolean completed;

    @SerializedName("test_attempt")
    private List<TestOmrAttemptModel> testAttempt;

    public TestOmrModel(TestPdfModel testPdfModel) {
        this.testId = testPdfModel.getId();
        this.time = testPdfModel.getTime();
        this.questions = testPdfModel.getQuestions();
        // A new sheet starts with the whole time left (minutes turned into seconds) and one
        // unattempted answer per question.
        if (time != null && !time.isEmpty()) {
            this.timeRemaining = String.valueOf(Long.parseLong(time) * 60);
        }
        this.testAttempt = new ArrayList<>();
        int count = questions == null || questions.isEmpty() ? 0 : Integer.parseInt(questions);
        for (int i = 1; i <= count; i++) {
            testAttempt.add(new TestOmrAttemptModel(i));
        }
    }

    public String getTestId() {
        return testId;
    }

    public String getTime() {
        return time;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getQuestions() {
        return questions;
    }

    public boolean getCompleted() {
        return completed;
    }

    public List<TestOmrAttemptModel> getTestAttempt() {
        return testAttempt;
    }
}
