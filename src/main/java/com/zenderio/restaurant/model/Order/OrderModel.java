package com.zenderio.restaurant.model.Order;

/**
 * A sample order built by the demo code in the order screen.
 */
public class OrderModel {
    /**
     * The fields have no access modifier and no getters, so only classes in this package can read
     * them.
     */
    int id;
    String status;
    String time;
    String orderNumber;
    String itemTitle;
    int minutes;
    boolean selected;

    public OrderModel(int id, String status, String time, String orderNumber, String itemTitle,
                      int minutes, boolean selected) {
        this.id = id;
        this.status = status;
        this.time = time;
        this.orderNumber = orderNumber;
        this.itemTitle = itemTitle;
        this.minutes = minutes;
        this.selected = selected;
    }
}
