/*
 * One pass entry read by Gson: title, image, id and api_url; api_url is the only field with a
 * setter, so code can replace it after parsing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyPassDataModel {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    @SerializedName("id")
    private String id;

    @SerializedName("api_url")
    private String apiUrl;

    public String getId() {
        return id;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * Overwrites the parsed api_url on this same instance.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
