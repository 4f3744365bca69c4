/*
 * One ranked entry of a top-scorers list as Gson reads it: rank is a number, while name, marks and
 * photo stay as the strings the server sends.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TopScorerItem {

    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("marks")
    private String marks;

    @SerializedName("photo")
    private String photo;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getMarks() {
        return marks;
    }

    public String getPhoto() {
        return photo;
    }
}
