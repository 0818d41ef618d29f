package com.zenderio.restaurant.model.preaprationtimeapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the preparation-time payload.
 */
public class Payload_GetPreparationTimeApi {

    /**
     * A String, matching the form field the update call sends.
     */
    @SerializedName("preparation_time")
    @Expose
    private String preparationTime;

    /**
     * A JSON number arrives here as its text, because Gson reads numbers into String fields.
     */
    public String getPreparationTime() {
        return preparationTime;
    }

}
