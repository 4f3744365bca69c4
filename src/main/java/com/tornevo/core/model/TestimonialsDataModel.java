/*
 * Holds one testimonial with its name, image, text and rating, compared by value across all four
 * fields.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TestimonialsDataModel {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("testimonial")
    private String testimonial;

    /**
     * The rating is kept as text, so using it as a number needs a parse first.
     */
    @SerializedName("rating")
    private String rating;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTestimonial() {
        return testimonial;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Returns true only for an object of exactly this class whose four fields all match, with null
     * matching null through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestimonialsDataModel that = (TestimonialsDataModel) o;
        return Objects.equals(name, that.name) && Objects.equals(image, that.image) && Objects.equals(testimonial, that.testimonial) && Objects.equals(rating, that.rating);
    }

    /**
     * Hashes the same four fields that equals checks, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, image, testimonial, rating);
    }
}
