/*
 * Write-only sign-up request body. The constructor sets every field, and Gson serializes them
 * under the annotated keys, with no getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-up form of the extended sign-up screen.
 */
public class NewSignUpPostModel {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("optional")
    private String optional;
    @SerializedName("state")
    private String state;
    @SerializedName("district")
    private String district;
    @SerializedName("gender")
    private String gender;
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("dob")
    private String dob;

    /**
     * All eleven values are kept as strings, so height, weight and dob go out as given with no
     * parsing or checks. A null argument is left out of the JSON under Gson's default settings.
     */
    public NewSignUpPostModel(String email, String password, String phone, String name, String optional,
            String state, String district, String gender, String height, String weight, String dob) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.optional = optional;
        this.state = state;
        this.district = district;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dob = dob;
    }
}
