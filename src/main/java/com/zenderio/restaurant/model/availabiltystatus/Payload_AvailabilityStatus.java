/*
 * Models today's availability payload: Gson maps the daily totals, the status string and a nested
 * "name" object onto these fields, building that object as a Name_AvailabilityStatus. All values
 * are boxed, so missing keys read back as null.
 */
package com.zenderio.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_AvailabilityStatus {

    @SerializedName("today_earned")
    @Expose
    private Double todayEarned;

    /**
     * Minutes online and total hours arrive as separate keys, and nothing here converts one into
     * the other; 90 minutes and 1.5 hours agree only if both are sent that way.
     */
    @Expose
    @SerializedName("today_mins_online")
    private Double todayMinsOnline;

    @Expose
    @SerializedName("today_total_hours")
    private Double todayTotalHours;

    /**
     * An Integer, so a whole-number count such as 12 maps directly, while a missing key yields
     * null that callers must check before unboxing.
     */
    @Expose
    @SerializedName("today_total_order")
    private Integer todayTotalOrder;

    @Expose
    @SerializedName("name")
    private Name_AvailabilityStatus name;

    @Expose
    @SerializedName("availability_status")
    private String availabilityStatus;

    public Double getTodayEarned() {
        return todayEarned;
    }

    public void setTodayEarned(Double todayEarned) {
        this.todayEarned = todayEarned;
    }

    public Double getTodayMinsOnline() {
        return todayMinsOnline;
    }

    public void setTodayMinsOnline(Double todayMinsOnline) {
        this.todayMinsOnline = todayMinsOnline;
    }
    public Integer getTodayTotalOrder() {
        return todayTotalOrder;
    }

    public void setTodayTotalOrder(Integer todayTotalOrder) {
        this.todayTotalOrder = todayTotalOrder;
    }

    public Name_AvailabilityStatus getName() {
        return name;
    }

    public void setName(Name_AvailabilityStatus name) {
        this.name = name;
    }

    public String getAvailabilityStatus() {
        return availabilityStatus;
    }

    public void setAvailabilityStatus(String availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public Double getTodayTotalHours() {
        return todayTotalHours;
    }

    public void setTodayTotalHours(Double todayTotalHours) {
        this.todayTotalHours = todayTotalHours;
    }
}
