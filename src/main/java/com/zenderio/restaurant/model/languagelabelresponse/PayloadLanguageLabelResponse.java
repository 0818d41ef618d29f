/*
 * Holds one entry of the label list: code is the lookup key and value the text to show. Either is
 * null when missing from the JSON.
 */
package com.zenderio.restaurant.model.languagelabelresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One translated label: the label key and its text.
 */
public class PayloadLanguageLabelResponse {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("value")
    @Expose
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

}
