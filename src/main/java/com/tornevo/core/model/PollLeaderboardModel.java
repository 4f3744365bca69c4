/*
 * Read-only Gson holder for one leaderboard row.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a live poll leaderboard.
 */
public class PollLeaderboardModel {

    /**
     * rank and score are ints, so a missing key leaves them at 0.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private int score;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }
}
