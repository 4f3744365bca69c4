package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's details, as get/get_user_dt returns them and the app keeps them under USER_DETAILS.
 * aadharStatus: 0 in progress, 1 verified.
 */
public class GeneralModel {
    @SerializedName("aadhar_image")
    private String aadharImage;
    @SerializedName("aadhar_status")
    private Integer aadharStatus;
    @SerializedName("referral_credits")
    private String referralCredits;

    public String getAadharImage() {
        return aadharImage;
    }

    public Integer getAadharStatus() {
        return aadharStatus;
    }

    public String getReferralCredits() {
        return referralCredits;
    }
}
