/*
 * Gson envelope for the pop-ups to show, with status and message describing the call.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response of get/popupslider: the pop-ups to show.
 */
public class PopUpResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The data key maps to this field despite its Java name. It is an ArrayList, and null when
     * data is absent.
     */
    @SerializedName("data")
    private ArrayList<PopUpModel> popUpModelArrayList;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }
}
