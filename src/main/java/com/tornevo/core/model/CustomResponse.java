package com.tornevo.core.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the endpoints that return no list of their own. data is whatever the endpoint
 * sends back (a link, a token, a list of qualities), read by the caller that knows its shape.
 */
public class CustomResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
