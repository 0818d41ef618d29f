/*
 * Describes one item-option category in the inventory listing. Gson fills its title, status, id
 * and multi flag, and builds each element of "item_option_list" as an ItemOptionList from the same
 * package.
 */
package com.zenderio.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemOptionInventoryListResponse {

    @SerializedName("title_cat")
    @Expose
    private String titleCat;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("item_option_category_id")
    @Expose
    private String itemOptionCategoryId;

    /**
     * A boxed Boolean has three states: true, false, or null when the key is missing; unboxing it
     * straight into a boolean throws on null.
     */
    @Expose
    @SerializedName("is_multi")
    private Boolean isMulti;

    /**
     * The null initializer stays when the key is absent, so callers must test for null before
     * looping, not just for an empty list.
     */
    @Expose
    @SerializedName("item_option_list")
    private List<ItemOptionList> itemOptionList = null;


    public String getTitleCat() {
        return titleCat;
    }

    public void setTitleCat(String titleCat) {
        this.titleCat = titleCat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Boolean isMulti) {
        this.isMulti = isMulti;
    }

    public List<ItemOptionList> getItemOptionList() {
        return itemOptionList;
    }

    public void setItemOptionList(List<ItemOptionList> itemOptionList) {
        this.itemOptionList = itemOptionList;
    }

    public String getItemOptionCategoryId() {
        return itemOptionCategoryId;
    }

    public void setItemOptionCategoryId(String itemOptionCategoryId) {
        this.itemOptionCategoryId = itemOptionCategoryId;
    }
}
