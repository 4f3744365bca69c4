/*
 * Gson fills this from a tiles reply. Its data is a single TilesModel object, not a list, so
 * callers read the tiles through getData().
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DynamicTilesModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TilesModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TilesModel getData() {
        return data;
    }
}
