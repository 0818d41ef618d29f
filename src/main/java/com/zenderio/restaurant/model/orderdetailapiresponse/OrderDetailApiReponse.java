/*
 * Parsed reply for one order's details: a status string plus a single payload object, which Gson
 * leaves null when the reply has none.
 */
package com.zenderio.restaurant.model.orderdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the full details of one order.
 */
public class OrderDetailApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_OrderDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_OrderDetailApiReponse getPayload() {
        return payload;
    }

}
