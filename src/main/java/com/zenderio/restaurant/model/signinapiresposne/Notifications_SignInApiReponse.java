/*
 * Holds four notification settings read by Gson from the keys in the @SerializedName annotations.
 * Each is kept as a plain string with no conversion to a boolean or other type. The getters and
 * setters pass values straight through, so any meaning of the strings is decided by the code that
 * reads them.
 */
package com.zenderio.restaurant.model.signinapiresposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications_SignInApiReponse {
    /**
     * Each field is null when its key is absent, which callers cannot tell apart from an explicit
     * JSON null.
     */
    @SerializedName("incoming_orders_notification")
    @Expose
    private String incomingOrdersNotification;
    @SerializedName("pending_order_notification")
    @Expose
    private String pendingOrderNotification;
    @SerializedName("live_chat_notification")
    @Expose
    private String liveChatNotification;
    @SerializedName("prestoeats_notification")
    @Expose
    private String prestoeatsNotification;

    public String getIncomingOrdersNotification() {
        return incomingOrdersNotification;
    }

    public void setIncomingOrdersNotification(String incomingOrdersNotification) {
        this.incomingOrdersNotification = incomingOrdersNotification;
    }

    public String getPendingOrderNotification() {
        return pendingOrderNotification;
    }

    public void setPendingOrderNotification(String pendingOrderNotification) {
        this.pendingOrderNotification = pendingOrderNotification;
    }

    public String getLiveChatNotification() {
        return liveChatNotification;
    }

    public void setLiveChatNotification(String liveChatNotification) {
        this.liveChatNotification = liveChatNotification;
    }

    public String getPrestoeatsNotification() {
        return prestoeatsNotification;
    }

    public void setPrestoeatsNotification(String prestoeatsNotification) {
        this.prestoeatsNotification = prestoeatsNotification;
    }

}
