package com.tornevo.core.model;

/**
 * One row of a live poll leaderboard.
 */
public class PollLeaderboardModel {
}
