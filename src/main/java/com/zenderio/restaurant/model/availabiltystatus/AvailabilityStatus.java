/*
 * Gson fills status and payload from the JSON keys of the same names, leaving a field null when
 * its key is absent.
 */
package com.zenderio.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the set-availability-status response.
 */
public class AvailabilityStatus {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_AvailabilityStatus payload;

    public String getStatus() {
        return status;
    }

    public Payload_AvailabilityStatus getPayload() {
        return payload;
    }

}
