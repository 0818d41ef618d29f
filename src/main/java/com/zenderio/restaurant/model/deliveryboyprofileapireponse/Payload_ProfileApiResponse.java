/*
 * Read-only holder that Gson fills from the keys name, profile_photo, mobile and
 * mobile_country_code; any missing key leaves its field null.
 */
package com.zenderio.restaurant.model.deliveryboyprofileapireponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the delivery boy's name, photo and phone number.
 */
public class Payload_ProfileApiResponse {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * The country code comes separately from mobile, so the two strings must be joined to form a
     * full number.
     */
    @SerializedName("mobile_country_code")
    @Expose
    private String mobileCountryCode;

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

}
