/*
 * Gson form of a help reply: status, message, a total kept as a string, and data left as an
 * untyped JsonElement. Callers must check whether data is an object, array or null before reading
 * it.
 */
package com.tornevo.core.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class UserHelpResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    @SerializedName("total")
    private String total;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}
