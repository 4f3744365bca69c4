/*
 * Gson fills the topic name, logo and id from the annotated keys, which have no underscores and
 * must match the reply exactly; an absent key leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllTopicModel {
    @SerializedName("topicname")
    private String topicname;
    @SerializedName("topiclogo")
    private String topiclogo;

    @SerializedName("topicid")
    private String topicid;

    public String getTopicid() {
        return topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getTopiclogo() {
        return topiclogo;
    }
}
