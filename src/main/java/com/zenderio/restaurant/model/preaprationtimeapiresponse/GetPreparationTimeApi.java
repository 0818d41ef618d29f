/*
 * Parsed reply shared by the read and update calls for preparation time: a status string and one
 * payload object, which is null when the reply carries none.
 */
package com.zenderio.restaurant.model.preaprationtimeapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for reading and updating the restaurant's preparation time.
 */
public class GetPreparationTimeApi {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_GetPreparationTimeApi payload;

    public String getStatus() {
        return status;
    }

    public Payload_GetPreparationTimeApi getPayload() {
        return payload;
    }

}
