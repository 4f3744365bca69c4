/*
 * Holds one subject of a test series with its id, name and logo, compared by value so separately
 * parsed copies count as equal.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TestSeriesSubjectDataModel {

    @SerializedName("subjectid")
    private String subjectid;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("subject_logo")
    private String subjectLogo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }

    /**
     * Returns true only for an object of exactly this class whose three fields all match;
     * Objects.equals lets two null fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestSeriesSubjectDataModel that = (TestSeriesSubjectDataModel) o;
        return Objects.equals(subjectid, that.subjectid) && Objects.equals(subjectName, that.subjectName) && Objects.equals(subjectLogo, that.subjectLogo);
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances hash alike in sets and
     * maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(subjectid, subjectName, subjectLogo);
    }
}
