/*
 * Models one option category inside an order detail, using the same JSON keys as the inventory
 * variant but building list elements as this package's ItemOptionList. Gson fills the fields from
 * the response, and the accessors only read and write them.
 */
package com.zenderio.restaurant.model.orderdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemOption {

    @Expose
    @SerializedName("title_cat")
    private String titleCat;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Stays null when "item_option_list" is missing, so check for null before iterating.
     */
    @Expose
    @SerializedName("item_option_list")
    private List<ItemOptionList> itemOptionList = null;
    /**
     * Boxed, so a missing "is_multi" key leaves null; getIsMulti returns that null, and automatic
     * unboxing at the call site would throw.
     */
    @Expose
    @SerializedName("is_multi")
    private Boolean isMulti;

    @Expose
    @SerializedName("item_option_category_id")
    private String itemOptionCategoryId;

    public Boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Boolean isMulti) {
        this.isMulti = isMulti;
    }

    public String getItemOptionCategoryId() {
        return itemOptionCategoryId;
    }

    public void setItemOptionCategoryId(String itemOptionCategoryId) {
        this.itemOptionCategoryId = itemOptionCategoryId;
    }
    public List<ItemOptionList> getItemOptionList() {
        return itemOptionList;
    }

    public void setItemOptionList(List<ItemOptionList> itemOptionList) {
        this.itemOptionList = itemOptionList;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getTitleCat() {
        return titleCat;
    }

    public void setTitleCat(String titleCat) {
        this.titleCat = titleCat;
    }

}
