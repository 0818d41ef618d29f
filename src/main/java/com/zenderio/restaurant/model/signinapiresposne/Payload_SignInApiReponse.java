/*
 * Holds the account data returned by sign-in, which Gson fills through reflection because the
 * class has only getters. Every field is a reference type, so any key missing from the reply reads
 * back as null. The nested app settings object is parsed into its own model.
 */
package com.zenderio.restaurant.model.signinapiresposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the signed-in restaurant's account data.
 */
public class Payload_SignInApiReponse {

    /**
     * A String, so "" + id never turns into "12.0"; it becomes USER_ID and the Firebase key.
     */
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;

    /**
     * Integer, not int: a missing PIN gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("restaurant_pin")
    @Expose
    private Integer restaurantPin;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Dialling code kept apart from the number. Both are Strings, so leading zeros or a plus sign
     * are kept exactly as received.
     */
    @SerializedName("mobile_country_code")
    @Expose
    private String mobileCountryCode;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("app_settings")
    @Expose
    private AppSettings_SignInApiReponse appSettings;

    @SerializedName("login_log_id")
    @Expose
    private String loginLogId;

    /**
     * "online" or "offline".
     */
    @SerializedName("availability_status")
    @Expose
    private String availability_status;

    public String getRestaurantId() {
        return restaurantId;
    }

    public Integer getRestaurantPin() {
        return restaurantPin;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getLogo() {
        return logo;
    }

    public AppSettings_SignInApiReponse getAppSettings() {
        return appSettings;
    }

    public String getLoginLogId() {
        return loginLogId;
    }

    public String getAvailability_status() {
        return availability_status;
    }

}
