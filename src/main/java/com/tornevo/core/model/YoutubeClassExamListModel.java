/*
 * One exam of the class list as Gson reads it: id, name, logo and video count, all kept as
 * strings. equals and hashCode use all four fields, so two entries count as the same only when
 * every field agrees.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class YoutubeClassExamListModel {

    @SerializedName("id")
    private String id;

    @SerializedName("exam_name")
    private String exam_name;

    @SerializedName("exam_logo")
    private String exam_logo;

    @SerializedName("totalvideos")
    private String totalvideos;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_logo() {
        return exam_logo;
    }

    public String getTotalvideos() {
        return totalvideos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YoutubeClassExamListModel that = (YoutubeClassExamListModel) o;
        // Objects.equals treats two nulls as equal, so entries missing the same fields still
        // match.
        return Objects.equals(id, that.id) && Objects.equals(exam_name, that.exam_name) && Objects.equals(exam_logo, that.exam_logo) && Objects.equals(totalvideos, that.totalvideos);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal entries give equal hashes, as
        // HashSet and HashMap need.
        return Objects.hash(id, exam_name, exam_logo, totalvideos);
    }
}
