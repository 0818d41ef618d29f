package com.zenderio.restaurant.model.getaccesstokenresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the access-token response; the payload is the token string itself.
 */
public class GetAceessTokenResponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A JSON object here makes parsing fail, so the token must come as a plain string.
     */
    @SerializedName("payload")
    @Expose
    private String payload;

    public String getStatus() {
        return status;
    }

    public String getPayload() {
        return payload;
    }

}
