package com.zenderio.restaurant.model.verifyotpapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the OTP verification response, also shared by the plain status-only calls, so
 * their payload must be an object or absent.
 */
public class VerifyOtpApiResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_VerifyOtpApiResponse payload;

    /**
     * Callers call equalsIgnoreCase("200") on this. It is null when the key is absent, and that
     * call then throws.
     */
    public String getStatus() {
        return status;
    }

    public Payload_VerifyOtpApiResponse getPayload() {
        return payload;
    }

}
