/*
 * Holds the single redirect_url string of a reply's data object; null when absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class BharatXDataModel {

    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
