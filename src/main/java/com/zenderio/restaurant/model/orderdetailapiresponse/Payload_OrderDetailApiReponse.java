/*
 * Holds the full order-detail payload that Gson builds from JSON, covering amounts, tax, ratings,
 * order metadata, and consumer, restaurant and delivery-person contact and location data. It also
 * holds an "order_details" array of OrderDetail items. Every field is mapped by its
 * @SerializedName key, so Java names can change freely but the annotation strings must match the
 * server. Boxed fields read null when their key is absent, while the primitive int, boolean and
 * float fields fall back to 0, false and 0.0. No method computes anything; each accessor only
 * reads or writes one field.
 */
package com.zenderio.restaurant.model.orderdetailapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload_OrderDetailApiReponse {
    /**
     * Free-text strings such as this one and food_allergies_note are stored as received, with no
     * trimming or null replacement, so display code must handle null.
     */
    @Expose
    @SerializedName("special_instruction")
    private String special_instruction ;

    /**
     * Money values are Doubles taken as sent: "restaurant_earning": 12.75 gives 12.75, and a
     * missing key gives null.
     */
    @Expose
    @SerializedName("restaurant_earning")
    private Double restaurant_earning;

    @Expose
    @SerializedName("order_mode")
    private String order_mode ;

    /**
     * Date and time come in as two separate strings and are never parsed here, so any format check
     * or combination happens in the caller.
     */
    @Expose
    @SerializedName("order_date")
    private String order_date ;

    @Expose
    @SerializedName("order_time")
    private String order_time ;

    @Expose
    @SerializedName("order_type")
    private String order_type ;

    @Expose
    @SerializedName("table_number")
    private String table_number ;

    /**
     * A boxed Boolean, so an absent key means null, unlike is_order_verified below, which is a
     * primitive.
     */
    @Expose
    @SerializedName("is_order_first_time")
    private Boolean is_order_first_time;


    @Expose
    @SerializedName("food_allergies_note")
    private String food_allergies_note ;
    /**
     * A primitive int: "verify_pin": 4821 gives 4821, but a missing key gives 0, so a zero cannot
     * tell a missing pin from one actually sent as 0.
     */
    @Expose
    @SerializedName("verify_pin")
    private int verify_pin;
    /**
     * A primitive boolean, so a missing key reads as false; its getter is isIs_order_verified
     * because of the field name.
     */
    @Expose
    @SerializedName("is_order_verified")
    private boolean is_order_verified;

    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * The restaurant phone number and its country code are separate strings, and nothing here
     * joins them, so a caller needing a full number must combine both.
     */
    @Expose
    @SerializedName("restaurant_mobile_country_code")
    private String restaurantMobileCountryCode;

    @Expose
    @SerializedName("restaurant_mobile")
    private String restaurantMobile;
    /**
     * Gross, net, discount, fee and tax amounts are stored independently; this class does not
     * check that, say, a gross of 20.0 minus a 2.0 discount equals the net amount.
     */
    @Expose
    @SerializedName("gross_amount")
    private Double grossAmount;
    @Expose
    @SerializedName("is_restaurant_rated")
    private Boolean isRestaurantRated;

    @Expose
    @SerializedName("is_delivery_boy_rated")
    private Boolean isDeliveryBoyRated;
    /**
     * A plain string, with no fixed set of values enforced here.
     */
    @Expose
    @SerializedName("payment_with")
    private String paymentWith;

    @Expose
    @SerializedName("restaurant_discount")
    private Double restaurantDiscount;
    @Expose
    @SerializedName("delivery_boy_per_order_charge")
    private Double deliveryBoyPerOrderCharge;
    @Expose
    @SerializedName("delivery_fee")
    private Double deliveryFee;
    @Expose
    @SerializedName("coupon_discount")
    private Double couponDiscount;

    /**
     * The three ratings are floats: "avg_rating": 4.5 gives 4.5f, and a missing key gives 0.0f, so
     * a zero here does not by itself show whether a rating was sent.
     */
    @Expose
    @SerializedName("avg_rating")
    private float avgRating;
    @Expose
    @SerializedName("restaurant_rating")
    private float restaurantRating;
    @Expose
    @SerializedName("delivery_boy_rating")
    private float deliveryBoyRating;

    /**
     * Kept as a raw string rather than an enum, so any string value from the response is accepted.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("apt_name")
    private String aptName;

    /**
     * Identifiers are kept as Strings, so compare them with equals rather than ==.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("consumer_id")
    private String consumerId;
    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;
    @Expose
    @SerializedName("net_amount")
    private Double netAmount;
    @Expose
    @SerializedName("delivery_boy_id")
    private String deliveryBoyId;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("consumer_name")
    private String consumerName;
    @Expose
    @SerializedName("delivery_boy_name")
    private String deliveryBoyName;
    @Expose
    @SerializedName("restaurant_address")
    private String restaurantAddress;
    @Expose
    @SerializedName("consumer_mobile")
    private String consumerMobile;
    @Expose
    @SerializedName("consumer_mobile_country_code")
    private String consumerMobileCountryCode;
    /**
     * Address parts (deliver_to, apt_name, floor, landmark) are separate strings; any one of them
     * may be null, and nothing joins them here.
     */
    @Expose
    @SerializedName("deliver_to")
    private String deliverTo;

    /**
     * The annotation string is matched against the JSON key character for character, so it must
     * keep exactly this spelling for the field to be filled.
     */
    @Expose
    @SerializedName("delivery_boy_mobile_contry_code")
    private String delivery_boy_mobile_contry_code;
    /**
     * Starts at 0.0, so an absent key leaves 0.0 rather than null, because Gson creates the object
     * through the default constructor, which runs this initializer; an explicit JSON null still
     * overwrites it with null.
     */
    @Expose
    @SerializedName("total_tax_amount")
    private Double total_tax_amount=0.0;

    @Expose
    @SerializedName("floor")
    private String floor ;

    @Expose
    @SerializedName("landmark")
    private String landmark ;

    @Expose
    @SerializedName("delivery_boy_profile_photo")
    private String deliveryBoyProfilePhoto;
    @Expose
    @SerializedName("delivery_boy_mobile")
    private String deliveryBoyMobile;
    /**
     * Coordinates are boxed Doubles, null when missing; each key is read independently, so one of
     * a pair can be set while the other is null, and both must be checked before use.
     */
    @Expose
    @SerializedName("deliver_to_latitude")
    private Double deliverToLatitude;
    @Expose
    @SerializedName("deliver_to_longitude")
    private Double deliverToLongitude;
    @Expose
    @SerializedName("restaurant_latitude")
    private Double restaurantLatitude;
    @Expose
    @SerializedName("restaurant_longitude")
    private Double restaurantLongitude;
    @Expose
    @SerializedName("restaurant_cover_photo")
    private String restaurantCoverPhoto;
    /**
     * Another unparsed string, kept separate from order_date and order_time.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Each array element is built as an OrderDetail; an absent key leaves null, while an empty
     * array gives an empty list.
     */
    @Expose
    @SerializedName("order_details")
    private List<OrderDetail> orderDetails = null;

    /**
     * Returns 0.0 when the response omitted the key, because of the field initializer.
     */
    public Double getTotal_tax_amount() {
        return total_tax_amount;
    }

    public void setTotal_tax_amount(Double total_tax_amount) {
        this.total_tax_amount = total_tax_amount;
    }

    public Boolean getIs_order_first_time() {
        return is_order_first_time;
    }

    public void setIs_order_first_time(Boolean is_order_first_time) {
        this.is_order_first_time = is_order_first_time;
    }

    /**
     * A String, so values such as "A4" are kept as sent; it is null when the key is absent.
     */
    public String getTable_number() {
        return table_number;
    }

    public void setTable_number(String table_number) {
        this.table_number = table_number;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public Double getRestaurant_earning() {
        return restaurant_earning;
    }

    public void setRestaurant_earning(Double restaurant_earning) {
        this.restaurant_earning = restaurant_earning;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    public String getFood_allergies_note() {
        return food_allergies_note;
    }

    public void setFood_allergies_note(String food_allergies_note) {
        this.food_allergies_note = food_allergies_note;
    }

    /**
     * Returns 0 both for a missing pin and for a pin actually sent as 0.
     */
    public int getVerify_pin() {
        return verify_pin;
    }

    public void setVerify_pin(int verify_pin) {
        this.verify_pin = verify_pin;
    }

    /**
     * Named isIs_order_verified, following the is-prefix convention for a primitive boolean field
     * called is_order_verified.
     */
    public boolean isIs_order_verified() {
        return is_order_verified;
    }

    public void setIs_order_verified(boolean is_order_verified) {
        this.is_order_verified = is_order_verified;
    }

    public String getDelivery_boy_mobile_contry_code() {
        return delivery_boy_mobile_contry_code;
    }

    public void setDelivery_boy_mobile_contry_code(String delivery_boy_mobile_contry_code) {
        this.delivery_boy_mobile_contry_code = delivery_boy_mobile_contry_code;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * Returns 0.0f when avg_rating was absent.
     */
    public float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerMobile() {
        return consumerMobile;
    }

    public void setConsumerMobile(String consumerMobile) {
        this.consumerMobile = consumerMobile;
    }

    public String getConsumerMobileCountryCode() {
        return consumerMobileCountryCode;
    }

    public void setConsumerMobileCountryCode(String consumerMobileCountryCode) {
        this.consumerMobileCountryCode = consumerMobileCountryCode;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public Double getDeliverToLatitude() {
        return deliverToLatitude;
    }

    public void setDeliverToLatitude(Double deliverToLatitude) {
        this.deliverToLatitude = deliverToLatitude;
    }

    public Double getDeliverToLongitude() {
        return deliverToLongitude;
    }

    public void setDeliverToLongitude(Double deliverToLongitude) {
        this.deliverToLongitude = deliverToLongitude;
    }

    /**
     * Returns the list instance held by this object, so changes made through it affect this
     * payload.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through this
     * object.
     */
    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns null, not 0.0, when delivery_fee was absent.
     */
    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
    public Double getRestaurantDiscount() {
        return restaurantDiscount;
    }

    public void setRestaurantDiscount(Double restaurantDiscount) {
        this.restaurantDiscount = restaurantDiscount;
    }
    public Double getDeliveryBoyPerOrderCharge() {
        return deliveryBoyPerOrderCharge;
    }

    public void setDeliveryBoyPerOrderCharge(Double deliveryBoyPerOrderCharge) {
        this.deliveryBoyPerOrderCharge = deliveryBoyPerOrderCharge;
    }
    public Double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(Double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getDeliverTo() {
        return deliverTo;
    }

    public void setDeliverTo(String deliverTo) {
        this.deliverTo = deliverTo;
    }
    public String getAptName() {
        return aptName;
    }

    public void setAptName(String aptName) {
        this.aptName = aptName;
    }
    public String getPaymentWith() {
        return paymentWith;
    }

    public void setPaymentWith(String paymentWith) {
        this.paymentWith = paymentWith;
    }


    /**
     * Returns null, not false, when is_restaurant_rated was absent.
     */
    public Boolean getIsRestaurantRated() {
        return isRestaurantRated;
    }

    public void setIsRestaurantRated(Boolean isRestaurantRated) {
        this.isRestaurantRated = isRestaurantRated;
    }

    public Boolean getIsDeliveryBoyRated() {
        return isDeliveryBoyRated;
    }

    public void setIsDeliveryBoyRated(Boolean isDeliveryBoyRated) {
        this.isDeliveryBoyRated = isDeliveryBoyRated;
    }

    /**
     * Returns 0.0f when restaurant_rating was absent, the same value as a real zero.
     */
    public float getRestaurantRating() {
        return restaurantRating;
    }

    public void setRestaurantRating(float restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public float getDeliveryBoyRating() {
        return deliveryBoyRating;
    }

    public void setDeliveryBoyRating(float deliveryBoyRating) {
        this.deliveryBoyRating = deliveryBoyRating;
    }
    /**
     * Returns null when gross_amount was absent, so unboxing it for arithmetic needs a check
     * first.
     */
    public Double getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(Double grossAmount) {
        this.grossAmount = grossAmount;
    }
    public String getRestaurantMobile() {
        return restaurantMobile;
    }

    public void setRestaurantMobile(String restaurantMobile) {
        this.restaurantMobile = restaurantMobile;
    }
    public String getRestaurantMobileCountryCode() {
        return restaurantMobileCountryCode;
    }

    public void setRestaurantMobileCountryCode(String restaurantMobileCountryCode) {
        this.restaurantMobileCountryCode = restaurantMobileCountryCode;
    }
    public String getRestaurantCoverPhoto() {
        return restaurantCoverPhoto;
    }

    public void setRestaurantCoverPhoto(String restaurantCoverPhoto) {
        this.restaurantCoverPhoto = restaurantCoverPhoto;
    }

    public String getDeliveryBoyId() {
        return deliveryBoyId;
    }

    public void setDeliveryBoyId(String deliveryBoyId) {
        this.deliveryBoyId = deliveryBoyId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getDeliveryBoyName() {
        return deliveryBoyName;
    }

    public void setDeliveryBoyName(String deliveryBoyName) {
        this.deliveryBoyName = deliveryBoyName;
    }

    public String getDeliveryBoyProfilePhoto() {
        return deliveryBoyProfilePhoto;
    }

    public void setDeliveryBoyProfilePhoto(String deliveryBoyProfilePhoto) {
        this.deliveryBoyProfilePhoto = deliveryBoyProfilePhoto;
    }
    public String getDeliveryBoyMobile() {
        return deliveryBoyMobile;
    }

    public void setDeliveryBoyMobile(String deliveryBoyMobile) {
        this.deliveryBoyMobile = deliveryBoyMobile;
    }

    /**
     * Restaurant coordinates follow the same rule as the delivery ones and are null when absent.
     */
    public Double getRestaurantLatitude() {
        return restaurantLatitude;
    }

    public void setRestaurantLatitude(Double restaurantLatitude) {
        this.restaurantLatitude = restaurantLatitude;
    }
    public Double getRestaurantLongitude() {
        return restaurantLongitude;
    }

    public void setRestaurantLongitude(Double restaurantLongitude) {
        this.restaurantLongitude = restaurantLongitude;
    }
    /**
     * The amounts above are bare numbers, and this string is the only currency information in the
     * payload.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
