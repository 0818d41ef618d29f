/*
 * Holds the additional-settings payload that Gson fills from JSON. Each snake_case key, such as
 * "delivery_fee", is mapped to a field through @SerializedName. Every field is boxed, so a key
 * missing from the response leaves its getter returning null rather than zero.
 */
package com.zenderio.restaurant.model.additionalsettingsapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_AdditionalSettings {
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("delivery_fee")
    @Expose
    private Double deliveryFee;

    @Expose
    @SerializedName("gst_percentage")
    private Double gstPercentage;

    @Expose
    @SerializedName("qst_percentage")
    private Double qstPercentage;

    /**
     * Unlike its neighbours, this field keeps the JSON key's underscore name, so its accessors are
     * getVat_percentage and setVat_percentage; renaming the Java field alone would not change the
     * mapping, because Gson reads the annotation string.
     */
    @Expose
    @SerializedName("vat_percentage")
    private Double vat_percentage;

    public Double getVat_percentage() {
        return vat_percentage;
    }

    public void setVat_percentage(Double vat_percentage) {
        this.vat_percentage = vat_percentage;
    }

    public String getCurrency() {
        return currency;
    }


    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(Double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public Double getQstPercentage() {
        return qstPercentage;
    }

    public void setQstPercentage(Double qstPercentage) {
        this.qstPercentage = qstPercentage;
    }
}
