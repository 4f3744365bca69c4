/*
 * Gson envelope for OTP sign-in, with status and message describing the call and data holding the
 * signed-in user.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of get/otpverify and get/otpverifywithoutuser: the signed-in user.
 */
public class OTPSignInResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * A single object, not a list, and null when the response has no data key.
     */
    @SerializedName("data")
    private SignUpModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignUpModel getData() {
        return data;
    }
}
