/*
 * Gson fills status and maps the payload JSON array to a List of categories; a missing key leaves
 * the field null, not empty.
 */
package com.zenderio.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the restaurant's inventory: item categories with their items.
 */
public class InventoryListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private List<PayloadInventoryListResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadInventoryListResponse> getPayload() {
        return payload;
    }

}
