/*
 * Second step of sign-in: the ID field is prefilled, the user types a password, the device's
 * location and address are gathered, then the app signs in and fetches an access token before
 * opening the dashboard. When the view is created, labels are filled from language strings, device
 * identity is read and the location chain starts: permission check, GPS check, a settings dialog
 * if needed, then readLocation, which stores latitude, longitude and a geocoded address in fields.
 * The sign-in button is refused until those fields hold a fix, so location must finish before
 * callSignInApi runs. A successful sign-in saves the profile to preferences, writes a status
 * record to Firebase and calls callGetAccessTokenApi, which closes the shared progress bar and
 * starts the dashboard. Request subscriptions and the polling timer are kept in fields and cleared
 * in onDestroyView.
 */
package com.zenderio.restaurant.view.Login;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.locationService.GPSTracker;
import com.zenderio.restaurant.model.UserModel;
import com.zenderio.restaurant.model.getaccesstokenresponse.GetAceessTokenResponse;
import com.zenderio.restaurant.model.signinapiresposne.SignInApiReponse;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class SignInPasswordFragment extends BaseFragment {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_pass_visible)
    ImageView img_pass_visible;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.tv_EnterNewPwd)
    TextView tv_EnterNewPwd;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_signin_btn)
    TextView txt_signin_btn;
    @BindView(R.id.txt_forgot_password)
    TextView txt_forgot_password;
    /**
     * Map reused by each updateFirebasedata call; its three keys are overwritten every time, so it
     * never grows past three entries.
     */
    HashMap<String, Object> updates = new HashMap<>();
    Context context;
    View rootView;
    private String getedText;
    private String mDeviceId;
    /**
     * Starts empty so the TextUtils.isEmpty checks in getDeviceInfo and callSignInApi can tell
     * that no token has been found yet.
     */
    private String mDeviceToken = "";
    private String mDeviceName;
    private String mDeviceType;
    /**
     * request_type and type are sent unchanged with every sign-in, while code is replaced in
     * onViewCreated by the stored LANGUAGE_CODE before any request can be made.
     */
    private String request_type = "pin",type = "restaurant",code = "";

    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds the subscriptions of both network calls, so that onDestroyView can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Firebase node name and map keys used by updateFirebasedata; username is not read anywhere in
     * this class.
     */
    String userdata = "userdata";
    String username = "user_name";
    String user_status = "status";
    String userdeviceID = "user_deviceID";

    /**
     * Request code for the fine-location permission dialog, matched again in
     * onRequestPermissionsResult.
     */
    public int LOCATION_PERMISSION_CODE = 40;
    /**
     * Request code passed to startResolutionForResult for the location settings dialog, and
     * checked in onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 0x1;
    private GPSTracker gpsTracker;
    /**
     * Zero means no fix yet; the sign-in button checks latitude, longitude and address against 0
     * and empty before sending anything.
     */
    private double latitude = 0;
    private double longitude = 0;
    private CountDownTimer countDownTimer;
    private ProgressDialog gpsPrg;
    /**
     * Filled by getAddreeByLatLong; stays empty if geocoding fails, which also blocks sign-in.
     */
    private String address = "";
    boolean is_password_visible = false;
    String number;

    public SignInPasswordFragment() {
    }

    /**
     * The number goes into the arguments Bundle, not a field, because the system restores
     * arguments when it recreates a fragment through the empty constructor; onCreate reads it
     * back.
     */
    public SignInPasswordFragment(String number){
        Bundle args = new Bundle();
        args.putString("number", number);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ID that the constructor stored, so it is available again after re-creation.
        number = getArguments().getString("number");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The Context is captured once the fragment is attached, for later use by the view code.
        rootView = inflater.inflate(R.layout.fragment_sign_in_password, container, false);
        context  = getContext();
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initiliase, because everything after it reads or writes the
        // bound views.
        ButterKnife.bind(this, view);
        // A tracker is made here but is replaced in readLocation before any reading is taken.
        gpsTracker = new GPSTracker(signINContext);
        // The language code is read before initiliase so it is in place before any sign-in
        // request.
        code = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
    }

    /**
     * Order matters: device info and labels are set first, the ID is filled in, and only then does
     * the location chain start.
     */
    private void initiliase() {
        getDeviceInfo();
        setLabel();
        // Setting the text before the watcher is attached means this prefilled number does not
        // trigger it, so the check icon keeps its layout state until the user edits the field.
        edt_email.setText(number);
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getedText = edt_email.getText().toString();
                if (getedText.length() != 0) {
                    img_check.setVisibility(View.VISIBLE);
                } else {
                    img_check.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        checkLocationPemisison();
    }
    /**
     * Every visible label and hint comes from the stored language strings instead of fixed
     * resources, so the screen follows the language chosen earlier.
     */
    private void setLabel() {
        tv_EnterNewPwd.setText(appPrefrence.getLanguageString("LBL_ENTER_YOUR_PASSWORD"));
        txt_forgot_password.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        edt_email.setHint(appPrefrence.getLanguageString("LBL_YOUR_ID"));
        edt_password.setHint(appPrefrence.getLanguageString("LBL_PASSWORD"));
        txt_signin_btn.setText(appPrefrence.getLanguageString("LBL_SIGN_IN"));
    }
    /**
     * Collects the four device values that callSignInApi sends; the ANDROID_ID is also saved as
     * DEVICE_ID, which updateFirebasedata reads back later.
     */
    private void getDeviceInfo() {
        mDeviceType = "android";
        mDeviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        appPrefrence.putString("DEVICE_ID", mDeviceId);
        mDeviceName = GlobalMethods.getDeviceName();
        // A stored push token is used when present; otherwise callSignInApi fills in the token
        // just before sending.
        if (!TextUtils.isEmpty(AppPrefrence.getDeviceToken(signINContext))) {
            mDeviceToken = AppPrefrence.getDeviceToken(signINContext);
        }
    }
    /**
     * If permission is held, GPS is checked: on, go straight to readLocation; off, show the
     * settings request. Without permission, the system dialog is shown and
     * onRequestPermissionsResult carries the chain on.
     */
    private void checkLocationPemisison() {
        if (isLocationAllowed()) {
            // On Android 6.0 and later the permission is checked a second time through
            // GlobalMethods; on older versions the permission granted at install is enough.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

                if (!GlobalMethods.isPermissionGranted(signINContext, PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, LOCATION_PERMISSION_CODE);
                } else {
                    if (checkGPSStatus()) {
                        Log.e("FirstTime", "FirstTime");

                        readLocation();
                    } else {
                        displayLocationSettingsRequest(signINContext);
                    }
                }
            } else {
                if (checkGPSStatus()) {
                    Log.e("FirstTime", "FirstTimeSecondTime");

                    readLocation();
                } else {
                    displayLocationSettingsRequest(signINContext);
                }
            }

        } else {
            requestLocationPermission();
        }
    }
    /**
     * Only the GPS provider counts here, so a device with just network location enabled is still
     * sent to the settings request.
     */
    public boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) signINContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * One handler for four views, dispatched on the view id.
     */
    @OnClick({R.id.img_back, R.id.txt_signin_btn, R.id.txt_forgot_password, R.id.img_pass_visible})
    public void OnClicke(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.img_pass_visible:
                passwordVisibility();
                break;
            case R.id.txt_signin_btn:
                // Checks run in order (ID, then password, then location), and only the first
                // failure is reported, with focus moved to the empty field where one applies.
                if (TextUtils.isEmpty(edt_email.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_ENTER_RESTAURANT_PIN"),appPrefrence.getLanguageString("LBL_OK"));
                    edt_email.requestFocus();
                } else if (TextUtils.isEmpty(edt_password.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_PASSWORD"),appPrefrence.getLanguageString("LBL_OK"));
                    edt_password.requestFocus();
                } else if (latitude == 0 || longitude == 0 || TextUtils.isEmpty(address)) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_SORRY_NOT_ABLE_TO_FETCH_YOUR_LOCATION"), "" + appPrefrence.getLanguageString("LBL_OK"));
                } else {
                    callSignInApi(request_type,edt_email.getText().toString(),edt_password.getText().toString(),type,code);
                }
                break;
            case R.id.txt_forgot_password:
                // Opens the forgot-password screen through the host's setFragment; the two boolean
                // flags are passed on as they stand.
                signINContext.setFragment(new ForgotMobileFragment(),true,true);
        }
    }
    /**
     * Builds the sign-in request from the form values, the stored device info and the current
     * location, runs it on the io scheduler and handles the result on the main thread.
     */
    public void callSignInApi(String request_type,String pin,String password,String type,String code) {
        Log.e("callSignInApi", "request_type==>" + request_type);
        Log.e("callSignInApi", "pin==>" + pin);
        Log.e("callSignInApi", "type==>" + type);
        Log.e("callSignInApi", "code==>" + code);
        Log.e("callSignInApi", "mDeviceId==>" + mDeviceId);
        Log.e("callSignInApi", "mDeviceToken==>" + mDeviceToken);
        Log.e("callSignInApi", "mDeviceType==>" + mDeviceType);
        Log.e("callSignInApi", "mDeviceName==>" + mDeviceName);
        // Falls back first to the Firebase instance token and then to a fixed literal, so the
        // token parameter is never sent empty.
        if (TextUtils.isEmpty(mDeviceToken)) {
            mDeviceToken = FirebaseInstanceId.getInstance().getToken();
        }
        if (TextUtils.isEmpty(mDeviceToken)) {
            mDeviceToken = "test123";
        }
        // With no connection, nothing is sent and no progress bar is shown; the user only sees a
        // message.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class).callSignInApi(request_type,pin,password,type,code,mDeviceId,
                    mDeviceToken,mDeviceType, mDeviceName, "" + latitude, "" + longitude, "" + address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<SignInApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    // The progress bar shown here stays open across both requests; on success it
                    // is closed only in callGetAccessTokenApi.
                    progressBar.show(signINContext, "");
                }

                @Override
                public void onNext(Response<SignInApiReponse> response) {
                    // Only HTTP 200 with a body whose status is "200" counts as success. Any other
                    // body status dismisses the progress bar and shows a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("200")) {
                                // The whole payload is written into preferences, each value turned
                                // into a string by "" + concatenation, so a null field is stored
                                // as the text "null".
                                appPrefrence.putString("USER_ID", "" + response.body().getPayload().getRestaurantId());
                                appPrefrence.putString("USER_PIN", "" + response.body().getPayload().getRestaurantPin());
                                appPrefrence.putString("USER_NAME", "" + response.body().getPayload().getName());
                                appPrefrence.putString("USER_EMAIL", "" + response.body().getPayload().getEmail());
                                appPrefrence.putString("USER_MOBILE", "" + response.body().getPayload().getMobile());
                                appPrefrence.putString("USER_MOBILECOUNTRYCODE", "" + response.body().getPayload().getMobileCountryCode());
                                appPrefrence.putString("USER_PROFILEPHOTO", "" + response.body().getPayload().getLogo());
                                appPrefrence.putString("USER_LANGUAGEID", "" + response.body().getPayload().getAppSettings().getLanguageId());
                                appPrefrence.putString("USER_CURRENCYID", "" + response.body().getPayload().getAppSettings().getCurrencyId());
                                appPrefrence.putString("USER_INCOMINGORDERNOTIFICATION", "" + response.body().getPayload().getAppSettings().getNotifications().getIncomingOrdersNotification());
                                appPrefrence.putString("USER_PENDINGORDERNOTIFICATION", "" + response.body().getPayload().getAppSettings().getNotifications().getPendingOrderNotification());
                                appPrefrence.putString("USER_LOGINLOGID", "" + response.body().getPayload().getLoginLogId());
                                appPrefrence.putString("AVAILABILITYSTATUS", "" + response.body().getPayload().getAvailability_status());
                                // Auto-print starts as "false" at every sign-in, whatever was
                                // stored before.
                                appPrefrence.putString("AUTOPRINTENABLE", "false");


                                // The Firebase write happens before the token request and is not
                                // awaited; the token call reads the USER_ID that was just saved.
                                updateFirebasedata("" + response.body().getPayload().getAvailability_status());
                                callGetAccessTokenApi(signINContext,appPrefrence.getUserId());

                            } else {
                                progressBar.getDialog().dismiss();
                                GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }
                    } else {
                        progressBar.getDialog().dismiss();
                        try {
                            if (response.errorBody() != null) {
                                // A non-200 reply with an error body is handed to
                                // GlobalMethods.errorResponseMsg; if reading the body throws, the
                                // generic server message is shown.
                                GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"),appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Writes device id, the status "active" and the availability status under userdata/<USER_ID>;
     * setValue replaces everything at that child, so any other keys stored there are removed.
     */
    public void updateFirebasedata(String availability_status) {
        DatabaseReference userdataRef = FirebaseDatabase.getInstance().getReference(userdata);
        UserModel usermodel = new UserModel(appPrefrence.getString("DEVICE_ID"), "active",availability_status);
        updates.put(userdeviceID, usermodel.getUser_deviceID());
        updates.put(user_status, usermodel.getStatus());
        updates.put("availability_status", usermodel.getAvailability_status());
        userdataRef.child(appPrefrence.getUserId()).setValue(updates);
    }

    /**
     * Toggles between masked and plain password text and swaps the eye icon to match; the
     * selection is moved to the end each time so the cursor stays after the last character.
     */
    public void passwordVisibility() {
        if (is_password_visible) {
            is_password_visible = false;
            img_pass_visible.setImageResource(R.drawable.ic_eye);
            edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edt_password.setSelection(edt_password.getText().toString().length());
        } else {
            img_pass_visible.setImageResource(R.drawable.ic_eye_visible);
            edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            is_password_visible = true;
            edt_password.setSelection(edt_password.getText().toString().length());
        }
    }

    /**
     * Second half of login: exchanges the user id for an access token and, on success, marks the
     * user logged in and replaces the task with the dashboard.
     */
    public void callGetAccessTokenApi(Context context,String userId) {

        // With no connection nothing is sent; the progress bar from sign-in is closed and a
        // message shown.
        if (GlobalMethods.isInternetAvailable(context)) {
            NetworkManager.createRetrofit().create(ApiService.class).callGetAccessToken(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetAceessTokenResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(Response<GetAceessTokenResponse> response) {
                    // The progress bar is dismissed before any checks, so every response closes
                    // it, including a non-200 code, which ends with no message.
                    progressBar.getDialog().dismiss();
                    if (response.code() == 200) {
                        // Success needs all three: a body, status "200" and a non-empty token
                        // payload; otherwise the server message is shown and the user stays on
                        // this screen.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && !TextUtils.isEmpty(response.body().getPayload())) {
                                appPrefrence.putString("ACCESSTOKEN", response.body().getPayload());
                                // IS_LOGIN is written only after the token is stored, so the
                                // logged-in flag never appears without a token.
                                appPrefrence.putString("IS_LOGIN", "true");
                                edt_email.setText("");
                                edt_password.setText("");
                                Intent intent = new Intent(signINContext, DashboardActivity.class);
                                signINContext.startActivity(intent);
                                // finishAffinity closes every activity in this task below the
                                // dashboard, so pressing back does not return to the login
                                // screens.
                                signINContext.finishAffinity();
                        } else {
                            GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }
                @Override
                public void onError(Throwable e) {
                    progressBar.getDialog().dismiss();
                    GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {
                    // Called after onNext, so the dialog may already be closed here; this second
                    // dismiss covers a stream that completes without emitting.
                    progressBar.getDialog().dismiss();
                }
            });
        } else {
            progressBar.getDialog().dismiss();
            GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; coarse location alone counts as not allowed.
     */
    private boolean isLocationAllowed() {
        return (ContextCompat.checkSelfPermission(signINContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Always shows the system permission dialog with the same request code, whose answer arrives
     * in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] permissionRequests = {Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissions(permissionRequests, LOCATION_PERMISSION_CODE);
    }

    /**
     * Asks Play services whether the current settings meet a high-accuracy request (every 10 s, at
     * fastest every 5 s). If they do, reading starts; if they can be fixed, the system dialog is
     * shown and its answer returns through onActivityResult.
     */
    public void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Always shows the dialog, without a "never" choice.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is needed only for this one check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("ContentValues", "All location settings are satisfied.");
                        Log.e("FirstTime", "FirstTimeThirdTime");

                        readLocation();

                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("ContentValues", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // The context must be an Activity here; callers in this class pass
                            // signINContext.
                            status.startResolutionForResult(
                                    (Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("ContentValues", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // No dialog can fix the settings, so the chain stops here and latitude and
                        // longitude stay at 0, which blocks sign-in.
                        Log.i("ContentValues", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        if (permsRequestCode == LOCATION_PERMISSION_CODE) {
            // Only the first result is checked, because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkGPSStatus()) {
                    Log.e("FirstTime", "FirstTimeFourTime");

                    readLocation();
                } else {
                    displayLocationSettingsRequest(signINContext);
                }
            } else {
                Toast.makeText(signINContext, "" + appPrefrence.getLanguageString("MSG_LOCATION_PERMISSION_REQUIRED"), Toast.LENGTH_SHORT).show();
                // After "don't ask again" the system refuses at once, so the request is only made
                // again while the system would still show it.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    checkLocationPemisison();
                }
            }
        }
    }
    /**
     * If the tracker already has a fix, the values are read after 500 ms. If not, a dialog that
     * cannot be dismissed is shown and a new tracker is polled once a second for up to 60 seconds
     * (about 60 ticks), and the first non-zero fix is stored 500 ms later.
     */
    public void readLocation() {
        gpsTracker = new GPSTracker(signINContext);
        // A zero in either coordinate is treated as no fix.
        if (gpsTracker.getLatitude() == 0 || gpsTracker.getLongitude() == 0) {
            gpsPrg = new ProgressDialog(signINContext);
            gpsPrg.setMessage("" + appPrefrence.getLanguageString("LBL_GETTING_LOCATION"));
            gpsPrg.setCancelable(false);
            gpsPrg.show();
            // Poll every second for up to a minute until a location fix is available
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    GPSTracker tGpsTracker = new GPSTracker(signINContext);
                    if (tGpsTracker.canGetLocation()) {
                        if (tGpsTracker.getLatitude() != 0 && tGpsTracker.getLongitude() != 0) {
                            if (countDownTimer != null) {
                                // Cancelling inside onTick stops the remaining ticks, so onFinish
                                // does not run after a fix has been found.
                                countDownTimer.cancel();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Yet another tracker is made after the delay, so the
                                        // stored values come from a fresh reading, not the one
                                        // that ended the polling.
                                        gpsTracker = new GPSTracker(signINContext);
                                        if (gpsTracker != null) {
                                            latitude = gpsTracker.getLatitude();
                                            longitude = gpsTracker.getLongitude();
                                            address = getAddreeByLatLong(signINContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                                            Log.e("ContentValues", "run: " + latitude + "==" + longitude + "==" + address);
                                        }
                                    }
                                }, 500);
                                // The dialog is closed at once, while the values arrive in the
                                // delayed runnable 500 ms later.
                                gpsPrg.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // After 60 seconds with no fix, only the dialog is closed; latitude and
                    // longitude keep their earlier values, 0 on the first run, so sign-in will ask
                    // for location.
                    Log.e("Fail", "ok");
                    gpsPrg.dismiss();
                }

            }.start();
        } else {
            // Permission is checked again because readLocation is also entered from the settings
            // callbacks, not only after a permission check.
            if (isLocationAllowed()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gpsTracker != null) {
                            latitude = gpsTracker.getLatitude();
                            longitude = gpsTracker.getLongitude();
                            address = getAddreeByLatLong(signINContext, gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            Log.e("ContentValues", "run: " + latitude + "==" + longitude + "==" + address);
                        }
                    }
                }, 500);
            } else {
                requestLocationPermission();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, for any request code, shows the settings request again, so a
        // user who declines is asked again.
        if (resultCode == Activity.RESULT_OK) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                readLocation();
            }
        } else {
            displayLocationSettingsRequest(signINContext);
        }
    }
    /**
     * Reverse-geocodes one result and joins all of its address lines, each followed by a newline;
     * for example two lines "A" and "B" give "A\nB\n".
     */
    private static String getAddreeByLatLong(Context cntx, double lat, double lng) {
        Geocoder geocoder;
        List<Address> addresses;
        String address = "";
        geocoder = new Geocoder(cntx, Locale.getDefault());
        try {
            // Asks for at most one match; if this call or get(0) on an empty list throws, the
            // exception is caught and the empty string is returned.
            addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                address = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return address;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This disposes only this fragment's requests, so that callbacks do not reach views that
        // have been destroyed; the location polling stops too and starts again with the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        disposables.clear();
    }
}
