/*
 * Gson fills an item's id, title, price, status and option categories from the matching JSON keys.
 * setStatus is the only setter, so the screens can change an item's stock state locally while the
 * other fields stay as received.
 */
package com.zenderio.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One inventory item with its price, stock status and option categories.
 */
public class ItemListInventoryListResponse {

    @SerializedName("item_id")
    @Expose
    private String itemId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * A boxed Double that stays null when the key is missing, so unboxing it without a check would
     * throw.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * "active" or "inactive" (out of stock).
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null, not empty, when the item has no item_options key.
     */
    @SerializedName("item_options")
    @Expose
    private List<ItemOptionInventoryListResponse> itemOptions;

    public String getItemId() {
        return itemId;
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

    public List<ItemOptionInventoryListResponse> getItemOptions() {
        return itemOptions;
    }

}
