/*
 * Mirrors the nesting of the reply with static nested classes so Gson can map it: id.videoId gives
 * the video id, and snippet.thumbnails.medium.url gives the medium thumbnail link. Several Java
 * names differ from their JSON keys (snippet is held as youtubeChannelVideoSnippetModel,
 * thumbnails and medium likewise), so only the SerializedName values tie them to the reply. Any
 * level is null when the reply omits it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a YouTube Data API search reply; the keys are that API's own.
 */
public class YoutubeChannelVideoItemModel {

    @SerializedName("id")
    private Id id;

    @SerializedName("snippet")
    private Snippet youtubeChannelVideoSnippetModel;

    public Id getId() {
        return id;
    }

    public Snippet getYoutubeChannelVideoSnippetModel() {
        return youtubeChannelVideoSnippetModel;
    }

    public static class Id {

        /**
         * Read from videoId; left null when the key is absent, for example when the entry's id
         * carries no videoId.
         */
        @SerializedName("videoId")
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {

        @SerializedName("title")
        private String title;

        @SerializedName("thumbnails")
        private Thumbnails youtubeChannelVideoThumbnailModel;

        public String getTitle() {
            return title;
        }

        public Thumbnails getYoutubeChannelVideoThumbnailModel() {
            return youtubeChannelVideoThumbnailModel;
        }
    }

    public static class Thumbnails {

        @SerializedName("medium")
        private Thumbnail youtubeChannelVideoThumbnailMedium;

        public Thumbnail getYoutubeChannelVideoThumbnailMedium() {
            return youtubeChannelVideoThumbnailMedium;
        }
    }

    public static class Thumbnail {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
