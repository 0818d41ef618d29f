package com.zenderio.restaurant.model.signinapiresposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sign-in response. Several order actions reuse it and read only the status.
 */
public class SignInApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Only the sign-in call fills this. The order actions that reuse the model may leave it null.
     */
    @SerializedName("payload")
    @Expose
    private Payload_SignInApiReponse payload;

    public String getStatus() {
        return status;
    }

    public Payload_SignInApiReponse getPayload() {
        return payload;
    }

}
