package com.zenderio.restaurant.model.additionalsettingsapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the additional order costs: currency, delivery fee and tax rates.
 */
public class AdditionalSettings {

    /**
     * The JSON keys come from SerializedName. Fields may be renamed, but the keys must stay.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the response has no payload key.
     */
    @SerializedName("payload")
    @Expose
    private Payload_AdditionalSettings payload;

    public String getStatus() {
        return status;
    }

    public Payload_AdditionalSettings getPayload() {
        return payload;
    }

}
