/*
 * Read-only Gson holder for a store product, whose identity is its id alone, so copies with the
 * same id dedupe in sets and maps.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

/**
 * One store product.
 */
public class ProductDataItem {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("id")
    private String id;

    /**
     * Equal when the ids match, including when both are null. Title, image, price and mrp are
     * ignored, so the same product at two prices still counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDataItem)) {
            return false;
        }
        ProductDataItem that = (ProductDataItem) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes only id, in step with equals. Example: id "7" has String hash 55, so the result is 31
     * + 55 = 86.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }
}
