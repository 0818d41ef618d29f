package com.zenderio.restaurant.model.orderstatuschangedapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the accept and cancel order responses; only the status is read.
 */
public class OrderStatusChangedApiReponse {

    /**
     * Any other fields in the reply are ignored, since this model maps only status.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
