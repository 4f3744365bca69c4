/*
 * Holds one class as Gson reads it from the reply: plain strings for links and flags, an int
 * stream source, a nested course and a list of stream qualities. There are no setters, so an
 * instance keeps the values it was read with. Because the class is Serializable, Java
 * serialization writes every non-transient field, so the nested course and each stream entry must
 * be serializable too; LiveStreamModel is.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One live class of a course. ytFlag: 0 own stream, 1 YouTube, 2 Vimeo. Passed to the player as the
 * "mainModel" extra.
 */
public class LiveVideoModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("file_link")
    private String fileLink;
    /**
     * A primitive int, so a reply without yt_flag yields 0, which the class comment maps to the
     * own stream.
     */
    @SerializedName("yt_flag")
    private int ytFlag;
    @SerializedName("live_type")
    private String liveType;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("video_id")
    private String videoId;
    /**
     * Two download links and two PDF links are kept separately; each is null when its key is
     * absent.
     */
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("download_link2")
    private String downloadLink2;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("pdf_link2")
    private String pdfLink2;
    /**
     * These flags arrive as Strings, not booleans, so checks on them compare text, and a missing
     * key gives null.
     */
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("free_flag")
    private String freeFlag;
    @SerializedName("chat_status")
    private String chatStatus;
    /**
     * The quiz ids are Strings like the other ids, and absent keys leave them null.
     */
    @SerializedName("live_quiz_id")
    private String liveQuizId;
    @SerializedName("quiz_title_id")
    private String quizTitleId;
    @SerializedName("is_premiere")
    private String isPremiere;
    @SerializedName("recording_schedule")
    private String recordingSchedule;
    @SerializedName("live_rewind_enable")
    private String liveRewindEnable;
    /**
     * A full course nested in the class; Gson builds it from the JSON object under special_course.
     */
    @SerializedName("special_course")
    private CourseModel specialCourse;
    /**
     * One entry per stream quality; null when the reply carries no live_stream_links.
     */
    @SerializedName("live_stream_links")
    private List<LiveStreamModel> liveStreamLinks;
    /**
     * Kept as the server's text and not parsed into a date here.
     */
    @SerializedName("date_and_time")
    private String dateAndTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public CourseModel getSpecialCourse() {
        return specialCourse;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    /**
     * Concatenates every field: nulls print as null, the nested course and the stream list use
     * their own toString, and ytFlag is printed without quotes. With id "9" and title "Intro", the
     * text begins LiveVideoModel{id='9', title='Intro'.
     */
    @Override
    public String toString() {
        return "LiveVideoModel{id='" + id + "'"
                + ", title='" + title + "'"
                + ", thumbnail='" + thumbnail + "'"
                + ", fileLink='" + fileLink + "'"
                + ", ytFlag=" + ytFlag
                + ", liveType='" + liveType + "'"
                + ", courseId='" + courseId + "'"
                + ", videoId='" + videoId + "'"
                + ", downloadLink='" + downloadLink + "'"
                + ", downloadLink2='" + downloadLink2 + "'"
                + ", pdfLink='" + pdfLink + "'"
                + ", pdfLink2='" + pdfLink2 + "'"
                + ", saveFlag='" + saveFlag + "'"
                + ", freeFlag='" + freeFlag + "'"
                + ", chatStatus='" + chatStatus + "'"
                + ", liveQuizId='" + liveQuizId + "'"
                + ", quizTitleId='" + quizTitleId + "'"
                + ", isPremiere='" + isPremiere + "'"
                + ", recordingSchedule='" + recordingSchedule + "'"
                + ", liveRewindEnable='" + liveRewindEnable + "'"
                + ", specialCourse=" + specialCourse
                + ", liveStreamLinks=" + liveStreamLinks
                + ", dateAndTime='" + dateAndTime + "'"
                + "}";
    }
}
