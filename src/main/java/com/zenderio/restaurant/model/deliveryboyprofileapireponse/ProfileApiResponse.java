/*
 * Gson fills status and payload from the JSON keys of the same names, leaving a field null when
 * its key is absent.
 */
package com.zenderio.restaurant.model.deliveryboyprofileapireponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a delivery boy's profile.
 */
public class ProfileApiResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_ProfileApiResponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_ProfileApiResponse getPayload() {
        return payload;
    }

}
