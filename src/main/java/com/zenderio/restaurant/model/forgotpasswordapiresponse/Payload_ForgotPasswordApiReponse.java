package com.zenderio.restaurant.model.forgotpasswordapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the forgot-password payload, carrying the OTP sent to the phone.
 */
public class Payload_ForgotPasswordApiReponse {

    /**
     * As a String, leading zeros survive when the backend sends the code quoted.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getOtp() {
        return otp;
    }

}
