/*
 * Holds one course pricing plan that Gson fills from JSON: an id, a selling price, an MRP, a
 * validity and its validity type, all kept as text. Two plans are equal only when all five fields
 * match, and hashCode uses the same five fields, so equal plans also hash alike in sets and maps.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CoursePricingPlansModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("validity")
    private String validity;

    @SerializedName("validity_type")
    private String validity_type;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidity_type() {
        return validity_type;
    }

    /**
     * Compares every field with Objects.equals, so two null values count as a match; plans with
     * the same id but different prices are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass never equals a plain plan, even
        // when its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        CoursePricingPlansModel that = (CoursePricingPlansModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(price, that.price)
                && Objects.equals(mrp, that.mrp)
                && Objects.equals(validity, that.validity)
                && Objects.equals(validity_type, that.validity_type);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so a plan with none of its keys in the JSON still
        // hashes without error.
        return Objects.hash(id, price, mrp, validity, validity_type);
    }
}
