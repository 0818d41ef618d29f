/*
 * Holds a text under the JSON key EN; the getter and setter named EN read and write the english
 * field.
 */
package com.zenderio.restaurant.model.restaurantdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("EN")
    @Expose
    private String english;

    public String getEN() {
        return english;
    }

    public void setEN(String EN) {
        this.english = EN;
    }

}
