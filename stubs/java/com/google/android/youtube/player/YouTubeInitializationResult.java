package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (nothing here serves
 * that API). Why a player could not be made; the stand-in fragment always makes one, so it never
 * reports a result.
 */
public enum YouTubeInitializationResult {
}
