/*
 * Holds one menu item with its category and sub-category ids, name, price text and a selection
 * flag the screens flip through setSubCategorySelect.
 */
package com.zenderio.restaurant.model.Inventory;

/**
 * A sample menu item belonging to an InventoryModel category, used by the demo inventory screens.
 */
public class SubInventoryModel {
    /**
     * id and price have no getters; only the ids, name and selection flag are read out.
     */
    int id;
    int categoryId;
    int subCategoryId;
    String subCategory;
    /**
     * Price is kept as text, not a number, so it is shown as given and never used in arithmetic
     * here.
     */
    String price;
    boolean subCategorySelect;

    public SubInventoryModel(int id, int categoryId, int subCategoryId, String subCategory,
                             String price, boolean subCategorySelect) {
        this.id = id;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subCategory = subCategory;
        this.price = price;
        this.subCategorySelect = subCategorySelect;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public boolean isSubCategorySelect() {
        return subCategorySelect;
    }

    public void setSubCategorySelect(boolean subCategorySelect) {
        this.subCategorySelect = subCategorySelect;
    }
}
