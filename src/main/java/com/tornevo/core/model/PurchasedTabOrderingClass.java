/*
 * Fourteen boolean tab switches, read from or written to JSON under the keys shown. A key missing
 * from the reply leaves its flag false. After construction only recordedAsFirst can change.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which tabs a purchased course shows and which come first.
 */
public class PurchasedTabOrderingClass {
    /**
     * The three as-first flags choose which tab leads; nothing here stops more than one of them
     * being true, so the code that reads them must settle which one wins.
     */
    @SerializedName("demo_as_first")
    private boolean demoAsFirst;
    @SerializedName("vod_as_first")
    private boolean vodAsFirst;
    @SerializedName("recorded_as_first")
    private boolean recordedAsFirst;
    /**
     * The flags from live_and_upcoming to quiz each switch one tab on or off, independent of the
     * as-first choice.
     */
    @SerializedName("live_and_upcoming")
    private boolean liveAndUpcoming;
    @SerializedName("test")
    private boolean test;
    @SerializedName("recorded_upcoming")
    private boolean recordedUpcoming;
    @SerializedName("only_upcoming")
    private boolean onlyUpcoming;
    @SerializedName("telegram")
    private boolean telegram;
    @SerializedName("all_doubts")
    private boolean allDoubts;
    @SerializedName("my_doubts")
    private boolean myDoubts;
    @SerializedName("feed")
    private boolean feed;
    @SerializedName("live_doubts")
    private boolean liveDoubts;
    @SerializedName("video_doubts")
    private boolean videoDoubts;
    @SerializedName("quiz")
    private boolean quiz;

    /**
     * Arguments follow field declaration order; all fourteen are booleans, so swapping two still
     * compiles but turns on the wrong tab.
     */
    public PurchasedTabOrderingClass(boolean demoAsFirst, boolean vodAsFirst, boolean recordedAsFirst, boolean liveAndUpcoming, boolean test, boolean recordedUpcoming, boolean onlyUpcoming, boolean telegram, boolean allDoubts, boolean myDoubts, boolean feed, boolean liveDoubts, boolean videoDoubts, boolean quiz) {
        this.demoAsFirst = demoAsFirst;
        this.vodAsFirst = vodAsFirst;
        this.recordedAsFirst = recordedAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.test = test;
        this.recordedUpcoming = recordedUpcoming;
        this.onlyUpcoming = onlyUpcoming;
        this.telegram = telegram;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.feed = feed;
        this.liveDoubts = liveDoubts;
        this.videoDoubts = videoDoubts;
        this.quiz = quiz;
    }

    public boolean getDemoAsFirst() {
        return demoAsFirst;
    }

    public boolean getVodAsFirst() {
        return vodAsFirst;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    /**
     * recordedAsFirst is the only flag with a setter; every other flag keeps the value it was
     * built or deserialized with.
     */
    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public boolean getTest() {
        return test;
    }

    public boolean getRecordedUpcoming() {
        return recordedUpcoming;
    }

    public boolean getOnlyUpcoming() {
        return onlyUpcoming;
    }

    public boolean getTelegram() {
        return telegram;
    }

    public boolean getAllDoubts() {
        return allDoubts;
    }

    public boolean getMyDoubts() {
        return myDoubts;
    }

    public boolean getFeed() {
        return feed;
    }

    public boolean getLiveDoubts() {
        return liveDoubts;
    }

    public boolean getVideoDoubts() {
        return videoDoubts;
    }

    public boolean getQuiz() {
        return quiz;
    }
}
