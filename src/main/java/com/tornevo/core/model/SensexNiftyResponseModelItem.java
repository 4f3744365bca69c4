/*
 * One row of the ticker array that SensexNiftyResponseModel holds: title, value and today_value,
 * all strings, so any arithmetic needs parsing first.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SensexNiftyResponseModelItem {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    @SerializedName("today_value")
    private String today_value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getToday_value() {
        return today_value;
    }
}
