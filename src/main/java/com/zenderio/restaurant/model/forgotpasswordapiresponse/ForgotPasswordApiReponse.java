/*
 * Gson fills status and payload from the JSON keys of the same names; a missing payload key leaves
 * the OTP holder null.
 */
package com.zenderio.restaurant.model.forgotpasswordapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the forgot-password (OTP request) response.
 */
public class ForgotPasswordApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_ForgotPasswordApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_ForgotPasswordApiReponse getPayload() {
        return payload;
    }

}
