/*
 * Nests Request and Files so Gson can follow request.files.progressive in the JSON. Each level is
 * null when its key is missing, so reaching the list needs a null check at every step.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The player config Vimeo serves for a video: request.files.progressive holds the MP4 files.
 */
public class VimeoVideoRequestResponse {

    @SerializedName("request")
    private Request request;

    public Request getRequest() {
        return request;
    }

    public static class Request {

        @SerializedName("files")
        private Files files;

        public Files getFiles() {
            return files;
        }
    }

    public static class Files {

        @SerializedName("progressive")
        private List<Progressive> progressive;

        public List<Progressive> getProgressive() {
            return progressive;
        }
    }
}
