/*
 * Gson maps the three JSON keys onto the fields; a missing key leaves status at 0 and message or
 * data null, so check getData() before use.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/** The answer of get/configuration: the app's configuration in "data". */
public class ConfigurationResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ConfigurationModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ConfigurationModel getData() {
        return data;
    }
}
