/*
 * Request body holding a single search string, written by Gson under the key search.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SearchRequestModel {

    @SerializedName("search")
    private String search;

    public SearchRequestModel(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
