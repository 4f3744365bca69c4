/*
 * Gson fills this from a currency rates reply: a status code, a message and a list of
 * CurrencyModel rows.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrenciesResponseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<CurrencyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrencyModel> getData() {
        return data;
    }
}
