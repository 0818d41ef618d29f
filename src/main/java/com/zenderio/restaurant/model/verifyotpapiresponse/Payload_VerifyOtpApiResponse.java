/*
 * Carries the single is_verify flag Gson reads from an OTP verification response; as a boxed
 * Boolean it stays null when the key is missing.
 */
package com.zenderio.restaurant.model.verifyotpapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_VerifyOtpApiResponse {

    @SerializedName("is_verify")
    @Expose
    private Boolean isVerify;

    public Boolean getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(Boolean isVerify) {
        this.isVerify = isVerify;
    }

}
