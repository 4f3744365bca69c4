package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignUpModel {

    @SerializedName("userid")
    private String userid;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("token")
    private String token;

    /** The Aadhaar image and its check (0 in progress, 1 verified), kept with the user's details (GeneralModel). */
    @SerializedName("aadhar_image")
    private String aadharImage;

    @SerializedName("aadhar_status")
    private Integer aadharStatus;

    /** The user's referral credits, which the checkout offers (AVAILABLE_REFERRAL_CREDITS). */
    @SerializedName("referral_credits")
    private String referralCredits;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getReferralCredits() {
        return referralCredits;
    }
}
