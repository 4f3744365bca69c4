/*
 * Gson fills one offered item with id, title, image, price and discount price, all kept as text.
 * Items compare by value across these five fields. Together with Serializable, this lets an item
 * be passed whole between components and found again in collections by its contents.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * An item offered with a course: an up-sell, its study material or its book.
 */
public class CourseUpSellModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("price")
    private String price;

    /**
     * The JSON key discount_price maps to this field. Like price, it stays a string, so the caller
     * does any arithmetic.
     */
    @SerializedName("discount_price")
    private String discountPrice;

    public String getId() {
        return id;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Two items are equal when all five fields match through Objects.equals, and two null fields
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance is never equal to a plain item.
        if (o == null || getClass() != o.getClass()) return false;
        CourseUpSellModel that = (CourseUpSellModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(image, that.image)
                && Objects.equals(price, that.price)
                && Objects.equals(discountPrice, that.discountPrice);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal items always share a hash
        // code.
        return Objects.hash(id, title, image, price, discountPrice);
    }
}
