/*
 * Holds one order from an order list response as read by Gson. Each field is bound to the JSON key
 * in its @SerializedName annotation rather than to the Java field name. The class only stores
 * values: getters and setters read and write the fields directly, with no checks, conversions or
 * derived totals, and no call order matters. Money values arrive as numbers, while dates, times,
 * status, type and mode stay as raw strings. The line items of the order sit in a nested list of
 * OrderDetail objects.
 */
package com.zenderio.restaurant.model.orderlistapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetail;

import java.util.List;

public class Payload_OrderListApiReponse {
    /**
     * The JSON key, not the field name, decides what is read. A field can be renamed freely, but
     * the annotation string must match the server key exactly or the field stays at its default.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * As a primitive boolean this reads as false when the key is absent, so a missing value cannot
     * be told apart from an explicit false.
     */
    @SerializedName("is_order_first_time")
    @Expose
    private boolean is_order_first_time;
    @SerializedName("consumer_id")
    @Expose
    private String consumerId;
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;
    /**
     * The tax and gross amounts are primitive doubles and fall back to 0.0 when the key is
     * missing, unlike netAmount below.
     */
    @SerializedName("total_tax_amount")
    @Expose
    private double total_tax_amount;
    /**
     * This is a boxed Double, so it stays null when net_amount is missing or null in the JSON.
     * Unboxing the result of getNetAmount into a double would then throw a NullPointerException.
     */
    @SerializedName("net_amount")
    @Expose
    private Double netAmount;
    @SerializedName("gross_amount")
    @Expose
    private double gross_amount;
    @SerializedName("consumer_name")
    @Expose
    private String consumer_name;
    @SerializedName("restaurant_name")
    @Expose
    private String restaurant_name;
    @SerializedName("restaurant_mobile")
    @Expose
    private String restaurant_mobile;
    @SerializedName("restaurant_mobile_country_code")
    @Expose
    private String restaurant_mobile_country_code;
    @SerializedName("order_type")
    @Expose
    private String order_type;
    @SerializedName("order_mode")
    @Expose
    private String order_mode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Date, time and created_at are kept as the server's text with no parsing here, so any
     * formatting or comparison is left to the caller.
     */
    @SerializedName("order_date")
    @Expose
    private String order_date;
    @SerializedName("order_time")
    @Expose
    private String order_time;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Defaults to false when absent, like the other boolean flags in this class.
     */
    @SerializedName("is_order_ready_by_restaurant")
    @Expose
    private boolean is_order_ready_by_restaurant;

    /**
     * Each of the following location strings is null when its key is missing from the JSON.
     * Nothing here checks which of them apply to a given order type.
     */
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("apt_name")
    @Expose
    private String apt_name;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("table_number")
    @Expose
    private String table_number;
    @SerializedName("deliver_to")
    @Expose
    private String deliver_to;

    @SerializedName("food_allergies_note")
    @Expose
    private String food_allergies_note;

    @SerializedName("payment_with")
    @Expose
    private String payment_with;

    @SerializedName("special_instruction")
    @Expose
    private String special_instruction;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * The field name starts with is, so the accessors are isOrderVerified and setOrderVerified
     * rather than the isIs_ form used for the other flags.
     */
    @SerializedName("is_order_verified")
    @Expose
    private boolean isOrderVerified;


    /**
     * Starts as null and stays null if order_details is missing, so callers should check for null
     * rather than expect an empty list.
     */
    @SerializedName("order_details")
    @Expose
    private List<OrderDetail> orderDetails = null;

    public double getTotal_tax_amount() {
        return total_tax_amount;
    }

    public void setTotal_tax_amount(double total_tax_amount) {
        this.total_tax_amount = total_tax_amount;
    }

    public double getGross_amount() {
        return gross_amount;
    }

    public void setGross_amount(double gross_amount) {
        this.gross_amount = gross_amount;
    }

    public String getTable_number() {
        return table_number;
    }

    public void setTable_number(String table_number) {
        this.table_number = table_number;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public String getRestaurant_mobile() {
        return restaurant_mobile;
    }

    public void setRestaurant_mobile(String restaurant_mobile) {
        this.restaurant_mobile = restaurant_mobile;
    }

    public String getRestaurant_mobile_country_code() {
        return restaurant_mobile_country_code;
    }

    public void setRestaurant_mobile_country_code(String restaurant_mobile_country_code) {
        this.restaurant_mobile_country_code = restaurant_mobile_country_code;
    }

    public String getConsumer_name() {
        return consumer_name;
    }

    public void setConsumer_name(String consumer_name) {
        this.consumer_name = consumer_name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getApt_name() {
        return apt_name;
    }

    public void setApt_name(String apt_name) {
        this.apt_name = apt_name;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getDeliver_to() {
        return deliver_to;
    }

    public void setDeliver_to(String deliver_to) {
        this.deliver_to = deliver_to;
    }

    public String getFood_allergies_note() {
        return food_allergies_note;
    }

    public void setFood_allergies_note(String food_allergies_note) {
        this.food_allergies_note = food_allergies_note;
    }

    public String getPayment_with() {
        return payment_with;
    }

    public void setPayment_with(String payment_with) {
        this.payment_with = payment_with;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    /**
     * The accessor name repeats "is" because the field name already starts with is_.
     */
    public boolean isIs_order_first_time() {
        return is_order_first_time;
    }

    public void setIs_order_first_time(boolean is_order_first_time) {
        this.is_order_first_time = is_order_first_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public boolean isIs_order_ready_by_restaurant() {
        return is_order_ready_by_restaurant;
    }

    public void setIs_order_ready_by_restaurant(boolean is_order_ready_by_restaurant) {
        this.is_order_ready_by_restaurant = is_order_ready_by_restaurant;
    }

    public boolean isOrderVerified() {
        return isOrderVerified;
    }

    public void setOrderVerified(boolean orderVerified) {
        isOrderVerified = orderVerified;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this object
     * too.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    /**
     * Stores the given reference without copying and accepts null, which getOrderDetails will then
     * return.
     */
    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
