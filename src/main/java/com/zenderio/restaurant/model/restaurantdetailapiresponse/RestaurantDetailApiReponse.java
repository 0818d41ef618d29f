/*
 * Parsed reply for the restaurant profile: a status string and one payload object with name,
 * address and availability. Gson leaves the payload null when the reply omits it.
 */
package com.zenderio.restaurant.model.restaurantdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the restaurant's own profile.
 */
public class RestaurantDetailApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_RestaurantDetailApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_RestaurantDetailApiReponse getPayload() {
        return payload;
    }

}
