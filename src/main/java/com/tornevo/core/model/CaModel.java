/*
 * Holds an entry's id, title, type and pdf_link strings as Gson reads them; type is free text
 * here, with no fixed set of values checked.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CaModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("pdf_link")
    private String pdfLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
