/*
 * Parsed reply for the support contact details: a status string and one payload object, which
 * stays null if the reply omits it.
 */
package com.zenderio.restaurant.model.supportapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the support contact details.
 */
public class SupportApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_SupportApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_SupportApiReponse getPayload() {
        return payload;
    }

}
