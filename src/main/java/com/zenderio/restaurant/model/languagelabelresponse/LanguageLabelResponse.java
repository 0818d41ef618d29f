/*
 * Holds the parsed reply for one language's labels: a status string and a list of code/value
 * entries. Gson fills both fields through reflection, since the class has only getters.
 */
package com.zenderio.restaurant.model.languagelabelresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the translated UI labels of one language.
 */
public class LanguageLabelResponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null, not an empty list, when the reply has no payload key.
     */
    @SerializedName("payload")
    @Expose
    private List<PayloadLanguageLabelResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadLanguageLabelResponse> getPayload() {
        return payload;
    }

}
