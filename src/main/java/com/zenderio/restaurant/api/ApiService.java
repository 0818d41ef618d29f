/*
 * Declares the Retrofit endpoints the app calls: sign-in and password flows, order listing and
 * status changes, item and category availability toggles, preparation time, restaurant
 * availability, profile, language, feedback, support and token generation. The string constants
 * hold the wire names of form fields and query parameters, and each method's annotations reference
 * them, because annotation values must be compile-time constants. Each method only describes a
 * request; Retrofit builds the implementation, and with an RxJava 2 call adapter the returned
 * Observable sends the request when subscribed. Most requests also carry a code parameter.
 */
package com.zenderio.restaurant.api;

import com.zenderio.restaurant.model.additionalsettingsapiresponse.AdditionalSettings;
import com.zenderio.restaurant.model.availabiltystatus.AvailabilityStatus;
import com.zenderio.restaurant.model.checksigninresponse.CheckSignInApiReponse;
import com.zenderio.restaurant.model.deliveryboyprofileapireponse.ProfileApiResponse;
import com.zenderio.restaurant.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.zenderio.restaurant.model.getaccesstokenresponse.GetAceessTokenResponse;
import com.zenderio.restaurant.model.getlanguagelistresponse.GetLanguageListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.InventoryListResponse;
import com.zenderio.restaurant.model.languagelabelresponse.LanguageLabelResponse;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.zenderio.restaurant.model.orderlistapiresponse.OrderListApiReponse;
import com.zenderio.restaurant.model.orderstatuschangedapiresponse.OrderStatusChangedApiReponse;
import com.zenderio.restaurant.model.preaprationtimeapiresponse.GetPreparationTimeApi;
import com.zenderio.restaurant.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.zenderio.restaurant.model.signinapiresposne.SignInApiReponse;
import com.zenderio.restaurant.model.supportapiresponse.SupportApiReponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

  public String availability_status ="availability_status";
  public String availability_log_id ="availability_log_id";
  public String login_address ="login_address";
  public String login_longitude ="login_longitude";
  public String login_latitude ="login_latitude";
  public String device_id ="device_id";
  public String login_log_id ="login_log_id";
  /**
   * Key used by most methods in this interface; only the language list and the two token calls
   * omit it.
   */
  public String code ="code";
  public String password = "password";
  public String device_name = "device_name";
  public String device_type = "device_type";
  public String device_token = "device_token";
  public String user_type = "user_type";
  public String user_id = "user_id";
  public String type = "type";
  public String otp = "otp";
  public String mobile = "mobile";
  public String request_type = "request_type";
  public String preparation_time = "preparation_time";
  public String month = "month";
  public String year = "year";
  public String order_id = "order_id";
  public String status = "status";
  public String item_category_id = "item_category_id";
  public String item_option_category_id = "item_option_category_id";
  public String item_option_id = "item_option_id";
  public String item_id = "item_id";
  public String verify_pin = "verify_pin";
  public String action = "action";
  public String delivery_boy_id = "delivery_boy_id";
  public String restaurant_id = "restaurant_id";
  public String feedback = "feedback";
  public String mobile_country_code = "mobile_country_code";
  public String pin = "pin";
  public String old_password = "old_password";
  public String new_password = "new_password";
  /**
   * Key for the confirmation password in callChangePassword; the value must match the server's key
   * exactly.
   */
  public String conform_password = "conform_password";


    @FormUrlEncoded
    @POST("auth/check-sign-in")
    io.reactivex.Observable<Response<CheckSignInApiReponse>> callCheckSignInApi(@Field(type) String stype,
                                                                                @Field(mobile_country_code) String smobileCountryCode,
                                                                                @Field(mobile) String smobile,
                                                                                @Field(code) String scode);

  /**
   * The reply is parsed into VerifyOtpApiResponse, the same model reused by several other
   * status-change and account calls in this interface.
   */
  @FormUrlEncoded
  @POST("common/add-feedback")
  io.reactivex.Observable<Response<VerifyOtpApiResponse>> callPostFeedbackApi(@Field(user_type) String suserType,
                                                                                          @Field(user_id) String suserId,
                                                                                          @Field(feedback) String sfeedback,
                                                                                          @Field(code) String scode);

  /**
   * For a GET, both values are appended as URL query parameters in declaration order. Retrofit
   * leaves a null argument out of the URL instead of sending an empty value.
   */
  @GET("common/get-contact-details")
  io.reactivex.Observable<Response<SupportApiReponse>> callgetSupportApi(@Query(action) String saction,
                                                                                  @Query(code) String scode);

  @GET("order/get-order-details")
  io.reactivex.Observable<Response<OrderDetailApiReponse>> callOrderDetailApi(@Query(order_id) String sid,
                                                                                  @Query(code) String scode);

    /**
     * Sends the order id together with the entered verify_pin so the server can check the pin.
     */
    @FormUrlEncoded
    @POST("order/order-verify")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callVerifyOrderPinApi(@Field(order_id) String sorderId,
                                                                                  @Field(verify_pin) String sverifyPin,
                                                                                  @Field(code) String scode);

  /**
   * The path uses camelCase, unlike the hyphenated routes around it, and must match the server
   * route exactly. The reply reuses the SignInApiReponse model.
   */
  @FormUrlEncoded
  @POST("restaurant/deliverOrderDoLater")
  io.reactivex.Observable<Response<SignInApiReponse>> callDeliveredScheduleApi(@Field(order_id) String sid,
                                                                             @Field(code) String scode);

    /**
     * Same account/get-profile path as callDisplayProfileApi, but with parameters in the order
     * user_id, type, code. Retrofit parses the reply into whichever model the calling method
     * declares, here ProfileApiResponse.
     */
    @GET("account/get-profile")
    io.reactivex.Observable<Response<ProfileApiResponse>> callDeliveryBoyProfileDataApi(@Query(user_id) String sid,
                                                                                                @Query(type) String stype,
                                                                                                @Query(code) String scode);

    /**
     * The parameter names shadow the interface constants, so the annotations name the constants
     * through ApiService. The keys sent are therefore "action" and "code".
     */
    @GET("order/get-additional-cost")
    io.reactivex.Observable<Response<AdditionalSettings>> callAdditionalSettingsApi(@Query(ApiService.action) String action,
                                                                                              @Query(ApiService.code) String code);

    /**
     * Accepts and delivers an order in a single request that sends only the order id and code.
     */
    @FormUrlEncoded
    @POST("order/accept-and-deliver-order")
    io.reactivex.Observable<Response<SignInApiReponse>> callAcceptDeliverOrderApi(@Field(order_id) String sorderid, @Field(code) String scode);

    /**
     * Loads the item category list for one restaurant. The four status POSTs that follow each
     * change one level: category, item, option category or option.
     */
    @GET("item/get-item-category-list")
    io.reactivex.Observable<Response<InventoryListResponse>> callInventoryListApi(@Query(restaurant_id) String srestaurantId, @Query(code) String scode);

    /**
     * Only the category id and status are sent; the status string is passed through exactly as the
     * caller gives it.
     */
    @FormUrlEncoded
    @POST("item/change-item-category-status")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemCategoryAPI(@Field(item_category_id) String sitemCategoryId,
                                                                                                          @Field(status) String sstatus,
                                                                                                          @Field(code) String scode);

    @FormUrlEncoded
    @POST("item/change-item-status")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemAPI(@Field(item_id) String sitemId,
                                                                                                @Field(status) String sstatus,
                                                                                                @Field(code) String scode);

    /**
     * An option category is identified together with its item_id, so both ids are sent with the
     * status.
     */
    @FormUrlEncoded
    @POST("item/change-item-option-cateogy-status")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemOptionCategoryAPI(@Field(item_id) String sitemId,
                                                                                                               @Field(item_option_category_id) String sitemOptionCategoryId,
                                                                                                               @Field(status) String sstatus,
                                                                                                               @Field(code) String scode);

    /**
     * Arguments run option id, item id, then option category id, an order that differs from the
     * previous method. Because every parameter is a String, swapped arguments still compile and
     * are sent under the wrong keys.
     */
    @FormUrlEncoded
    @POST("item/change-item-option-status")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangeStatusItemOptionsAPI(@Field(item_option_id) String sitemOptionId,
                                                                                                       @Field(item_id) String sitemId,
                                                                                                       @Field(item_option_category_id) String sitemOptionCategoryId,
                                                                                                       @Field(status) String sstatus,
                                                                                                       @Field(code) String scode);

    /**
     * request_type, month and year are passed through as strings. A null month or year is dropped
     * from the URL rather than sent empty.
     */
    @GET("restaurant/order-list")
    io.reactivex.Observable<Response<OrderListApiReponse>> callOrderListApi(@Query(restaurant_id) String restaurantId,
                                                                                    @Query(request_type) String requesttype,
                                                                                    @Query(code) String scode,
                                                                                    @Query(month) String smonth,
                                                                                    @Query(year) String syear);



    /**
     * Sends twelve form fields in one request. All parameters are String, so the compiler cannot
     * catch swapped arguments such as latitude and longitude; callers must follow this exact
     * order.
     */
    @FormUrlEncoded
    @POST("auth/sign-in")
    io.reactivex.Observable<Response<SignInApiReponse>> callSignInApi(@Field(request_type) String srequesttype,
                                                                               @Field(pin) String spin,
                                                                               @Field(password) String spassword,
                                                                               @Field(type) String stype,
                                                                               @Field(code) String scode,
                                                                               @Field(device_id) String sdeviceId,
                                                                               @Field(device_token) String sdevicetoken,
                                                                               @Field(device_type) String sdeviceType,
                                                                               @Field(device_name) String sdeviceName,
                                                                               @Field(login_latitude) String sloginlatitude,
                                                                               @Field(login_longitude) String sloginlongtitude,
                                                                               @Field(login_address) String sloginaddress );

    /**
     * Submits the OTP for the mobile number given by mobile_country_code and mobile, along with
     * request_type and type.
     */
    @FormUrlEncoded
    @POST("auth/verify-mobile-otp")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callverifyOtpApi(@Field(request_type) String srequesttype,
                                                                                      @Field(type) String stype,
                                                                                      @Field(mobile_country_code) String smobileCountryCode,
                                                                                      @Field(mobile) String smobile,
                                                                                      @Field(otp) String sotp,
                                                                                      @Field(code) String scode);

    /**
     * Sends the same identity fields as OTP verification, minus the otp itself.
     */
    @FormUrlEncoded
    @POST("auth/forgot-pass")
    io.reactivex.Observable<Response<ForgotPasswordApiReponse>> callForgotPasswordApi(@Field(request_type) String srequesttype,
                                                                                 @Field(type) String stype,
                                                                                 @Field(mobile_country_code) String smobileCountryCode,
                                                                                 @Field(mobile) String smobile,
                                                                                 @Field(code) String scode);

    /**
     * Identifies the account by user_id and sends the old, new and confirmation passwords
     * together. No comparison between new and confirmation happens in this interface.
     */
    @FormUrlEncoded
    @POST("auth/change-password")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangePassword(@Field(user_id) String suserid,
                                                                                 @Field(old_password) String soldpassword,
                                                                                 @Field(new_password) String snewpassowrd,
                                                                                 @Field(conform_password) String sconformpasscode,
                                                                                 @Field(type) String stype,
                                                                                 @Field(code) String scode);


    /**
     * Parameter order here is code first and type second, the reverse of the profile calls.
     */
    @GET("language/get-language-labels")
    io.reactivex.Observable<Response<LanguageLabelResponse>> callLanguageLabelListApi(@Query(code) String scode,
                                                                                                @Query(type) String stype);

    /**
     * Apart from the token calls, this is the only request that sends no code parameter.
     */
    @GET("language/get-languages")
    io.reactivex.Observable<Response<GetLanguageListResponse>> callLanguageListApi(@Query(action) String saction);



  /**
   * Sends the user type and id together with the code to store as that user's default.
   */
  @FormUrlEncoded
  @POST("common/change-default-lng-code")
  io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangeLanguageCodeApi(@Field(user_type) String suserType,
                                                                             @Field(user_id) String suserid,
                                                                             @Field(code) String scode);

    /**
     * Unlike callChangePassword, this call identifies the account by mobile number and country
     * code rather than user_id, and sends no old password.
     */
    @FormUrlEncoded
    @POST("auth/update-password")
    io.reactivex.Observable<Response<VerifyOtpApiResponse>> callChangePasswordApi(@Field(request_type) String srequesttype,
                                                                                         @Field(type) String stype,
                                                                                         @Field(new_password) String snewpassword,
                                                                                         @Field(mobile_country_code) String smobilecountrycode,
                                                                                         @Field(mobile) String smobile,
                                                                                         @Field(code) String scde);

  /**
   * The parameter is named code and shadows the constant, so the annotation must qualify it as
   * ApiService.code. An unqualified code would refer to the parameter, which is not a constant,
   * and the annotation would not compile.
   */
  @GET("restaurant/get-preparation-time")
  io.reactivex.Observable<Response<GetPreparationTimeApi>> callGetpreparationTimeApi(@Query(restaurant_id) String restaurantId,
                                                                                     @Query(ApiService.code) String code);

  /**
   * The reply is parsed into the same GetPreparationTimeApi model as the read call above. As
   * there, the parameter named code forces the qualified constant.
   */
  @FormUrlEncoded
  @POST("restaurant/update-preparation-time")
  io.reactivex.Observable<Response<GetPreparationTimeApi>> callUpdatePreparationTimeApi(@Field(restaurant_id) String restaurantId,
                                                                                      @Field(preparation_time) String preparationTime,
                                                                                      @Field(ApiService.code) String code);

  /**
   * Cancel and confirm both return OrderStatusChangedApiReponse, while the scheduled confirm below
   * returns SignInApiReponse.
   */
  @FormUrlEncoded
  @POST("restaurant/cancel-order")
  io.reactivex.Observable<Response<OrderStatusChangedApiReponse>> callCancelOrderApi(@Field(order_id) String soderId,
                                                                               @Field(code) String scode);

  @FormUrlEncoded
  @POST("restaurant/conform-order")
  io.reactivex.Observable<Response<OrderStatusChangedApiReponse>> callAcceptOrderApi(@Field(order_id) String soderId,
                                                                                     @Field(code) String scode);

  /**
   * Scheduled ("do later") counterpart of callAcceptOrderApi, taking the same two fields.
   */
  @FormUrlEncoded
  @POST("restaurant/conform-order-do-later")
  io.reactivex.Observable<Response<SignInApiReponse>> callAccpetScheduleApi(@Field(order_id) String soderId,
                                                                 @Field(code) String scode);


  /**
   * restaurant_id and availability_status are both parameter names and constants, hence the
   * qualified ApiService names. code is not shadowed here, so it stays unqualified.
   */
  @FormUrlEncoded
  @POST("restaurant/set-availability-status")
  io.reactivex.Observable<Response<AvailabilityStatus>> callSetAvailabilityStatusAPI(@Field(ApiService.restaurant_id)String restaurant_id,
                                                                                    @Field(ApiService.availability_status) String availability_status,
                                                                                    @Field(code) String scode);


  /**
   * Same path as callDeliveryBoyProfileDataApi, but with type before user_id; the reply is parsed
   * as RestaurantDetailApiReponse.
   */
  @GET("account/get-profile")
  io.reactivex.Observable<Response<RestaurantDetailApiReponse>> callDisplayProfileApi(@Query(type) String stype,
                                                                              @Query(user_id) String suserid,
                                                                             @Query(code) String scode);

  /**
   * Sends the device token together with the login and availability log ids. Three parameter names
   * shadow constants, so those three annotations are qualified.
   */
  @FormUrlEncoded
  @POST("auth/logout-user")
  io.reactivex.Observable<Response<VerifyOtpApiResponse>> callLogOutApi(@Field(type) String stype,
                                                                        @Field(user_id)String suserid,
                                                                      @Field(device_token)String sdeviceToken,
                                                                      @Field(ApiService.login_log_id)String login_log_id,
                                                                      @Field(ApiService.availability_status)String availability_status,
                                                                      @Field(ApiService.availability_log_id)String availability_log_id,
                                                                      @Field(code)String scode);


  /**
   * Reports an order's food as ready using only the order id and code; the reply reuses
   * SignInApiReponse.
   */
  @FormUrlEncoded
  @POST("restaurant/food-ready")
  io.reactivex.Observable<Response<SignInApiReponse>> callFoodReadyApi( @Field(order_id) String orderId,
                                                                        @Field(code) String scode);

  /**
   * Reactive and Call variants of the same token/generate-token request; both send only user_id.
   */
  @FormUrlEncoded
  @POST("token/generate-token")
  io.reactivex.Observable<Response<GetAceessTokenResponse>> callGetAccessToken(@Field(user_id) String userId);

  /**
   * A Call runs either synchronously with execute() or asynchronously with enqueue(), and each
   * instance runs only once, so clone() it to repeat the request. This form suits code that must
   * block for the token instead of subscribing.
   */
  @FormUrlEncoded
  @POST("token/generate-token")
  Call<GetAceessTokenResponse> callGetAccessTokenRetrofit(@Field(user_id) String userId);

}
