/*
 * Parsed reply for an order list: a status string and a payload array with one entry per order. A
 * missing payload leaves the list null rather than empty.
 */
package com.zenderio.restaurant.model.orderlistapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the current or past order list.
 */
public class OrderListApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private List<Payload_OrderListApiReponse> payload;

    public String getStatus() {
        return status;
    }

    public List<Payload_OrderListApiReponse> getPayload() {
        return payload;
    }

}
