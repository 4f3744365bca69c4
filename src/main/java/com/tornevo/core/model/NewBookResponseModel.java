/*
 * Gson envelope whose status and message describe the call and whose data holds the store products
 * returned.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of get/getallproductbycatandsubcat: the books of a category and subcategory.
 */
public class NewBookResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Items are ProductDataItem, which compare equal by id alone. Null when the response has no
     * data key.
     */
    @SerializedName("data")
    private List<ProductDataItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDataItem> getData() {
        return data;
    }
}
