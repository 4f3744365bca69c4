/*
 * Envelope whose data is a single ShareDetailsModel object; data is null and status 0 when the
 * reply omits those keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ShareDetailResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ShareDetailsModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ShareDetailsModel getData() {
        return data;
    }
}
