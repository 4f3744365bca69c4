/*
 * Reads a status, a message and a list of CourseLiveDoubtSubject; since that type holds no fields,
 * the list gives only a count of elements, or null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseLiveDoubtSubjectResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CourseLiveDoubtSubject> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseLiveDoubtSubject> getData() {
        return data;
    }
}
