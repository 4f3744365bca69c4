package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllTopicModel {

    @SerializedName("topicid")
    private String topicid;

    public String getTopicid() {
        return topicid;
    }
}
