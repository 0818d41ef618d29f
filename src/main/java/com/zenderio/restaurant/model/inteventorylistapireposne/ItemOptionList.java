/*
 * Gson fills one option choice's id, title, price and status from the matching JSON keys.
 * setStatus is the only setter, so a choice's active state can be changed locally while the rest
 * stays as received.
 */
package com.zenderio.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice inside an inventory item's option category.
 */
public class ItemOptionList {

    @SerializedName("item_option_id")
    @Expose
    private String itemOptionId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * A boxed Double, null when the key is missing, so callers must check it before unboxing.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * "active" or "inactive".
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getItemOptionId() {
        return itemOptionId;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
