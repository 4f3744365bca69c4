package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UpdateTestAttemptRequestModel {

    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    public UpdateTestAttemptRequestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }
}
