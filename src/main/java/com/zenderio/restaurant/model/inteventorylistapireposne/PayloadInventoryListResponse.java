/*
 * Represents one inventory category: Gson maps its title, status and id, plus an "itemList" array
 * whose elements it builds as ItemListInventoryListResponse objects.
 */
package com.zenderio.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayloadInventoryListResponse {
    /**
     * This key and "itemList" are camelCase while the others use underscores; each annotation
     * string must match the server key exactly, or that field silently stays null.
     */
    @SerializedName("categoryTitle")
    @Expose
    private String categoryTitle;

    @Expose
    @SerializedName("category_status")
    private String categoryStatus;

    @Expose
    @SerializedName("item_category_id")
    private String itemCategoryId;

    /**
     * Left null, not empty, when the response has no "itemList" key.
     */
    @Expose
    @SerializedName("itemList")
    private List<ItemListInventoryListResponse> itemList = null;


    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryStatus() {
        return categoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

    public String getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(String itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public List<ItemListInventoryListResponse> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListInventoryListResponse> itemList) {
        this.itemList = itemList;
    }



}
