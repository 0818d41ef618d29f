/*
 * Carries the sign-in check result: Gson maps "status" to a string and "restaurant_pin" to an
 * Integer, and both are null when their key is absent.
 */
package com.zenderio.restaurant.model.checksigninresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_CheckSignInApiReponse {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed, so an absent pin stays null instead of defaulting to 0.
     */
    @Expose
    @SerializedName("restaurant_pin")
    private Integer restaurantPin;

    public Integer getRestaurantPin() {
        return restaurantPin;
    }

    public void setRestaurantPin(Integer restaurantPin) {
        this.restaurantPin = restaurantPin;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
