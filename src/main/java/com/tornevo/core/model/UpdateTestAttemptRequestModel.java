/*
 * Request body whose fields Gson writes under test_id, user_id and sections. The constructor keeps
 * the caller's list itself rather than a copy, so changes made to it before the body is written
 * show up in the request.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTestAttemptRequestModel {

    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    /** The paper's sections with the answers given. */
    @SerializedName("sections")
    private List<TestSectionModel> sections;

    public UpdateTestAttemptRequestModel(String testId, String userId, List<TestSectionModel> sections) {
        this.testId = testId;
        this.userId = userId;
        this.sections = sections;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }
}
