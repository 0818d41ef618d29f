/*
 * Gson fills status and payload from the JSON keys of the same names, leaving a field null when
 * its key is absent.
 */
package com.zenderio.restaurant.model.checksigninresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sign-in check response.
 */
public class CheckSignInApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_CheckSignInApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_CheckSignInApiReponse getPayload() {
        return payload;
    }

}
