/*
 * Holds five sound alert settings mapped by Gson from their JSON keys into strings, kept separate
 * from the notification settings in the same package. Values are stored and returned unchanged,
 * with no parsing, defaults or validation, so interpreting each string is up to the caller.
 */
package com.zenderio.restaurant.model.signinapiresposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoundAlerts_SignInApiReponse {

    /**
     * All five fields are strings, so a key absent from the JSON leaves null rather than a false
     * or zero default.
     */
    @SerializedName("incoming_orders")
    @Expose
    private String incomingOrders;
    @SerializedName("order_cancelled")
    @Expose
    private String orderCancelled;
    @SerializedName("pickup_confirmation")
    @Expose
    private String pickupConfirmation;
    @SerializedName("pending_order_alert")
    @Expose
    private String pendingOrderAlert;
    /**
     * The JSON key must match exactly; a mismatch is not an error and just leaves this field null.
     */
    @SerializedName("prestoeats_notification_alert")
    @Expose
    private String prestoeatsNotificationAlert;

    public String getIncomingOrders() {
        return incomingOrders;
    }

    public void setIncomingOrders(String incomingOrders) {
        this.incomingOrders = incomingOrders;
    }

    public String getOrderCancelled() {
        return orderCancelled;
    }

    public void setOrderCancelled(String orderCancelled) {
        this.orderCancelled = orderCancelled;
    }

    public String getPickupConfirmation() {
        return pickupConfirmation;
    }

    public void setPickupConfirmation(String pickupConfirmation) {
        this.pickupConfirmation = pickupConfirmation;
    }

    public String getPendingOrderAlert() {
        return pendingOrderAlert;
    }

    public void setPendingOrderAlert(String pendingOrderAlert) {
        this.pendingOrderAlert = pendingOrderAlert;
    }

    public String getPrestoeatsNotificationAlert() {
        return prestoeatsNotificationAlert;
    }

    public void setPrestoeatsNotificationAlert(String prestoeatsNotificationAlert) {
        this.prestoeatsNotificationAlert = prestoeatsNotificationAlert;
    }

}
