package com.zenderio.restaurant.model.orderdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option chosen for an ordered item, with its extra price.
 */
public class ItemOptionList {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed, so an absent price reads as null rather than 0.0; check before unboxing.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

}
