package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyPassDataModel {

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

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
