/*
 * Holds one menu category with its ids, a selection flag the screens flip through
 * setCategorySelect, and the list of SubInventoryModel items it was given, stored as the same list
 * object rather than a copy.
 */
package com.zenderio.restaurant.model.Inventory;

import java.util.ArrayList;

/**
 * A sample menu category with its sub-items, used by the demo inventory screens.
 */
public class InventoryModel {
    /**
     * id has no getter, so only categoryId, the name, the flag and the item list can be read out.
     */
    int id;
    int categoryId;
    String category;
    boolean categorySelect;
    ArrayList<SubInventoryModel> alSubInventory;

    public InventoryModel(int id, int categoryId, String category, boolean categorySelect,
                          ArrayList<SubInventoryModel> alSubInventory) {
        this.id = id;
        this.categoryId = categoryId;
        this.category = category;
        this.categorySelect = categorySelect;
        this.alSubInventory = alSubInventory;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCategorySelect() {
        return categorySelect;
    }

    public void setCategorySelect(boolean categorySelect) {
        this.categorySelect = categorySelect;
    }

    public ArrayList<SubInventoryModel> getAlSubInventory() {
        return alSubInventory;
    }
}
