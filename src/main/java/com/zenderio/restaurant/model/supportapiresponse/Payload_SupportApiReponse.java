/*
 * Holds the support contact details that Gson fills from a JSON payload: an email, a phone number
 * and a name for each of three groups, consumer, restaurant and deliveryBoy. Each field is bound
 * to its JSON key by @SerializedName, and @Expose marks it for Gson setups that skip unexposed
 * fields. The class has no logic beyond getters and setters, so a key absent from the JSON leaves
 * its field null.
 */
package com.zenderio.restaurant.model.supportapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_SupportApiReponse {

    /**
     * The key strings mix snake case with camel-case parts such as phoneNumber, and each must
     * match the server's key exactly. A key that differs by even one character leaves its field
     * null instead of failing.
     */
    @SerializedName("consumer_support_email")
    @Expose
    private String consumerSupportEmail;
    @SerializedName("consumer_support_phoneNumber")
    @Expose
    private String consumerSupportPhoneNumber;
    @SerializedName("consumer_support_name")
    @Expose
    private String consumerSupportName;
    @SerializedName("restaurant_support_email")
    @Expose
    private String restaurantSupportEmail;
    @SerializedName("restaurant_support_phoneNumber")
    @Expose
    private String restaurantSupportPhoneNumber;
    @SerializedName("restaurant_support_name")
    @Expose
    private String restaurantSupportName;
    /**
     * The deliveryBoy keys start with a camel-case prefix. The Java field can be renamed freely,
     * because Gson reads only the annotation string.
     */
    @SerializedName("deliveryBoy_support_email")
    @Expose
    private String deliveryBoySupportEmail;
    @SerializedName("deliveryBoy_support_phoneNumber")
    @Expose
    private String deliveryBoySupportPhoneNumber;
    @SerializedName("deliveryBoy_support_name")
    @Expose
    private String deliveryBoySupportName;

    /**
     * Getters hand back the stored value as is, null included, with no trimming or checks.
     */
    public String getConsumerSupportEmail() {
        return consumerSupportEmail;
    }

    public void setConsumerSupportEmail(String consumerSupportEmail) {
        this.consumerSupportEmail = consumerSupportEmail;
    }

    public String getConsumerSupportPhoneNumber() {
        return consumerSupportPhoneNumber;
    }

    public void setConsumerSupportPhoneNumber(String consumerSupportPhoneNumber) {
        this.consumerSupportPhoneNumber = consumerSupportPhoneNumber;
    }

    public String getConsumerSupportName() {
        return consumerSupportName;
    }

    public void setConsumerSupportName(String consumerSupportName) {
        this.consumerSupportName = consumerSupportName;
    }

    public String getRestaurantSupportEmail() {
        return restaurantSupportEmail;
    }

    public void setRestaurantSupportEmail(String restaurantSupportEmail) {
        this.restaurantSupportEmail = restaurantSupportEmail;
    }

    public String getRestaurantSupportPhoneNumber() {
        return restaurantSupportPhoneNumber;
    }

    public void setRestaurantSupportPhoneNumber(String restaurantSupportPhoneNumber) {
        this.restaurantSupportPhoneNumber = restaurantSupportPhoneNumber;
    }

    public String getRestaurantSupportName() {
        return restaurantSupportName;
    }

    public void setRestaurantSupportName(String restaurantSupportName) {
        this.restaurantSupportName = restaurantSupportName;
    }

    public String getDeliveryBoySupportEmail() {
        return deliveryBoySupportEmail;
    }

    public void setDeliveryBoySupportEmail(String deliveryBoySupportEmail) {
        this.deliveryBoySupportEmail = deliveryBoySupportEmail;
    }

    public String getDeliveryBoySupportPhoneNumber() {
        return deliveryBoySupportPhoneNumber;
    }

    public void setDeliveryBoySupportPhoneNumber(String deliveryBoySupportPhoneNumber) {
        this.deliveryBoySupportPhoneNumber = deliveryBoySupportPhoneNumber;
    }

    public String getDeliveryBoySupportName() {
        return deliveryBoySupportName;
    }

    public void setDeliveryBoySupportName(String deliveryBoySupportName) {
        this.deliveryBoySupportName = deliveryBoySupportName;
    }

}
