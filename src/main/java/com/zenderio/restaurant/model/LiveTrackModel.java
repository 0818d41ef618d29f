/*
 * Holds the tracking state of one order as a delivery-person id and eight boolean stage flags,
 * each read and written through its own accessor pair. Nothing here enforces an order among the
 * stages or stops flags from contradicting each other, such as delivered and cancelled both being
 * true.
 */
package com.zenderio.restaurant.model;

public class LiveTrackModel {
    /**
     * Null until set; the no-argument constructor does not fill it.
     */
    String delivery_boy_id;

    boolean is_delivery_boy_arrived_at_destination;
    boolean is_delivery_boy_accepted;
    boolean is_delivery_boy_arrived_at_restaurant;
    boolean is_delivery_boy_delivered;
    boolean is_delivery_boy_pickedup;
    boolean is_restaurant_accepted;
    boolean is_restaurant_food_ready;
    /**
     * Unlike the other flags, this field's name carries an extra isIs prefix, but its accessors
     * below are named for is_restaurant_cancel, so accessor-based property naming gives it the
     * same form as the others.
     */
    boolean isIs_restaurant_cancel;

    /**
     * Leaves the id null and every flag false; the state is filled only through the setters.
     */
    public LiveTrackModel() {
    }

    public String getDelivery_boy_id() {
        return delivery_boy_id;
    }

    public void setDelivery_boy_id(String delivery_boy_id) {
        this.delivery_boy_id = delivery_boy_id;
    }

    /**
     * Because the field already begins with is_, the boolean getter takes the form isIs_, and
     * bean-style naming turns that back into the property name
     * is_delivery_boy_arrived_at_destination.
     */
    public boolean isIs_delivery_boy_arrived_at_destination() {
        return is_delivery_boy_arrived_at_destination;
    }

    public void setIs_delivery_boy_arrived_at_destination(boolean is_delivery_boy_arrived_at_destination) {
        this.is_delivery_boy_arrived_at_destination = is_delivery_boy_arrived_at_destination;
    }

    public boolean isIs_delivery_boy_accepted() {
        return is_delivery_boy_accepted;
    }

    public void setIs_delivery_boy_accepted(boolean is_delivery_boy_accepted) {
        this.is_delivery_boy_accepted = is_delivery_boy_accepted;
    }

    public boolean isIs_delivery_boy_arrived_at_restaurant() {
        return is_delivery_boy_arrived_at_restaurant;
    }

    public void setIs_delivery_boy_arrived_at_restaurant(boolean is_delivery_boy_arrived_at_restaurant) {
        this.is_delivery_boy_arrived_at_restaurant = is_delivery_boy_arrived_at_restaurant;
    }

    public boolean isIs_delivery_boy_delivered() {
        return is_delivery_boy_delivered;
    }

    public void setIs_delivery_boy_delivered(boolean is_delivery_boy_delivered) {
        this.is_delivery_boy_delivered = is_delivery_boy_delivered;
    }

    public boolean isIs_delivery_boy_pickedup() {
        return is_delivery_boy_pickedup;
    }

    public void setIs_delivery_boy_pickedup(boolean is_delivery_boy_pickedup) {
        this.is_delivery_boy_pickedup = is_delivery_boy_pickedup;
    }

    public boolean isIs_restaurant_accepted() {
        return is_restaurant_accepted;
    }

    public void setIs_restaurant_accepted(boolean is_restaurant_accepted) {
        this.is_restaurant_accepted = is_restaurant_accepted;
    }

    public boolean isIs_restaurant_food_ready() {
        return is_restaurant_food_ready;
    }

    public void setIs_restaurant_food_ready(boolean is_restaurant_food_ready) {
        this.is_restaurant_food_ready = is_restaurant_food_ready;
    }

    public boolean isIs_restaurant_cancel() {
        return isIs_restaurant_cancel;
    }

    public void setIs_restaurant_cancel(boolean is_restaurant_cancel) {
        this.isIs_restaurant_cancel = is_restaurant_cancel;
    }
}
