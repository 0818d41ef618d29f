/*
 * Wraps the "name" object's "EN" string, which Gson reads into eN and getEN returns.
 */
package com.zenderio.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name_AvailabilityStatus {
    @Expose
    @SerializedName("EN")
    private String eN;

    public String getEN() {
        return eN;
    }

    public void setEN(String eN) {
        this.eN = eN;
    }
}
