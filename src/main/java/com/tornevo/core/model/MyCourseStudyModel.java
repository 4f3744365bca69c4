/*
 * Read-only Gson holder for one subject. The fields keep the server's snake_case key names, and
 * the getters return them unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of a course.
 */
public class MyCourseStudyModel {
    /**
     * Ids are strings, so compare them with equals rather than ==.
     */
    @SerializedName("subjectid")
    private String subjectid;
    @SerializedName("subject_name")
    private String subject_name;
    @SerializedName("subject_logo")
    private String subject_logo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubject_logo() {
        return subject_logo;
    }
}
