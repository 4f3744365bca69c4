/*
 * Envelope whose data is one UpcomingLiveModel object, not a list; status defaults to 0 and data
 * to null when the reply leaves them out.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RecordedUpcomingResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private UpcomingLiveModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
