/*
 * Pairs a SocialTypes value with its text; it can be built in code through the constructor or read
 * by Gson from the type and text keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SocialHelpModel {

    @SerializedName("type")
    private SocialTypes type;

    @SerializedName("text")
    private String text;

    public SocialHelpModel(SocialTypes type, String text) {
        this.type = type;
        this.text = text;
    }

    public SocialTypes getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
