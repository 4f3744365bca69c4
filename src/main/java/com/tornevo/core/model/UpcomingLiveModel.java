/*
 * Gson form of a data object holding two lists of LiveVideoModel, read from the live and upcoming
 * keys; a missing key leaves its list null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingLiveModel {

    @SerializedName("live")
    private List<LiveVideoModel> live;

    @SerializedName("upcoming")
    private List<LiveVideoModel> upcoming;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
