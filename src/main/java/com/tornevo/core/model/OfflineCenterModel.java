/*
 * Read-only Gson holder whose only field is the centre's name text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One offline centre.
 */
public class OfflineCenterModel {
    @SerializedName("offline_center")
    private String offlineCenter;

    public String getOfflineCenter() {
        return offlineCenter;
    }
}
