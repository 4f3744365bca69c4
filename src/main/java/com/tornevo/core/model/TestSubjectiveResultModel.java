/*
 * Holds one result's response_pdf_link as a String, which is null when the server omits it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectiveResultModel {

    @SerializedName("response_pdf_link")
    private String responsePdfLink;

    public String getResponsePdfLink() {
        return responsePdfLink;
    }
}
