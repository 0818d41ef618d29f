/*
 * Gson fills status and maps the payload JSON array to a List of languages; a missing key leaves
 * either field null.
 */
package com.zenderio.restaurant.model.getlanguagelistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of available app languages.
 */
public class GetLanguageListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private List<PayloadGetLanguageListResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadGetLanguageListResponse> getPayload() {
        return payload;
    }

}
