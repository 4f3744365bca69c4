/*
 * One concept as Gson reads it from the server, a name and a logo, with getters only.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllConceptModel {

    @SerializedName("concept_name")
    private String concept_name;

    @SerializedName("concept_logo")
    private String concept_logo;

    public String getConcept_name() {
        return concept_name;
    }

    public String getConcept_logo() {
        return concept_logo;
    }
}
