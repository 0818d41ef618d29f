package com.zenderio.restaurant.model.restaurantdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the restaurant profile: name, address and availability.
 */
public class Payload_RestaurantDetailApiReponse {

    /**
     * A plain string; callers show it as text.
     */
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Shown as text like name, and null when the reply omits the key.
     */
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * "online" or "offline".
     */
    @SerializedName("availability_status")
    @Expose
    private String availability_status;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Compare against "online" with equals, not ==, and allow for null when the key is missing.
     */
    public String getAvailability_status() {
        return availability_status;
    }

}
