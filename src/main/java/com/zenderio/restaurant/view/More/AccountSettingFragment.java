/*
 * Settings screen for the restaurant account, with two switches (accepting orders, auto-print
 * receipts), a change-password row and a back button. onViewCreated binds the views and attaches a
 * database listener on the user's record. It then draws both switches from the cached strings
 * "AVAILABILITYSTATUS" and "AUTOPRINTENABLE" and fills the labels from the stored language
 * strings. Tapping the availability switch sends the opposite status to the server through
 * callSetAvailabilityStatusAPI. The switch and the cached status change only when that request
 * succeeds or the database listener reports a new value. onDestroyView cancels any pending request
 * and detaches the listener.
 */
package com.zenderio.restaurant.view.More;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.UserModel;
import com.zenderio.restaurant.model.availabiltystatus.AvailabilityStatus;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AccountSettingFragment extends BaseFragment {

    /**
     * Holds the inflated layout returned from onCreateView.
     */
    View rootView;

    @BindView(R.id.switchAcceptOrders)
    SwitchCompat switchAcceptOrders;
    @BindView(R.id.switchAutoPrintReceipt)
    SwitchCompat switchAutoPrintReceipt;
    @BindView(R.id.tvAccountSetting)
    TextView tvAccountSetting;
    @BindView(R.id.tvAcceptOrdersLBL)
    TextView tvAcceptOrdersLBL;
    @BindView(R.id.tvResAdd)
    TextView tvResAdd;
    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.tvAutoPrintReceiptLBL)
    TextView tvAutoPrintReceiptLBL;
    @BindView(R.id.tvAutoPrintReceiptDesc)
    TextView tvAutoPrintReceiptDesc;

    /**
     * Points at "userdata/<user id>"; kept so the listener can be detached from the same path in
     * onDestroyView and in onDataChange.
     */
    private DatabaseReference restaurantData;
    /**
     * Kept in a field so the same instance that was added can later be passed to
     * removeEventListener.
     */
    private ValueEventListener valueEventListener;

    /**
     * One dialog object shows while an availability request runs; onNext, onError and onComplete
     * each dismiss it.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Collects the subscription of each availability request so onDestroyView can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_account_setting, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because each of the next three calls writes to the bound
        // switches or labels.
        ButterKnife.bind(this, view);
        setFirebaseListenerForStatus();
        initiliase();
        setLabel();

    }

    /**
     * Each label is looked up by key in the stored language strings; appending "" turns a null
     * lookup into the text "null" instead of passing null to setText.
     */
    private void setLabel() {

        tvAccountSetting.setText(appPrefrence.getLanguageString("LBL_ACCOUNT_SETTINGS")+"");
        tvAcceptOrdersLBL.setText(appPrefrence.getLanguageString("LBL_ACCEPTING_ORDERS")+"");
        tvResAdd.setText(appPrefrence.getLanguageString("LBL_IF_YOU_CLOSE_YOU_CONTINUE_RECEIVE_ORDER_BUT_NOT_VISIBLE")+"");
        tvChangePassword.setText(appPrefrence.getLanguageString("LBL_CHANGE_PASSWORD")+"");
        tvAutoPrintReceiptLBL.setText(appPrefrence.getLanguageString("LBL_AUTOPTINT_TITLE")+"");
        tvAutoPrintReceiptDesc.setText(appPrefrence.getLanguageString("LBL_AUTOPTINT_DESC")+"");

    }


    /**
     * Only the exact cached value "online" shows the order switch as on, and only "true" turns
     * auto-print on; any other value shows off. The track and thumb drawables are swapped together
     * with the checked state so both always match.
     */
    private void initiliase() {

        if (appPrefrence.getString("AVAILABILITYSTATUS").equals("online")) {
            switchAcceptOrders.setChecked(true);
            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        }else{
            switchAcceptOrders.setChecked(false);
            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        if (appPrefrence.getString("AUTOPRINTENABLE").equals("true")) {
            switchAutoPrintReceipt.setChecked(true);
            switchAutoPrintReceipt.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
            switchAutoPrintReceipt.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        }else{
            switchAutoPrintReceipt.setChecked(false);
            switchAutoPrintReceipt.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
            switchAutoPrintReceipt.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

    }

    /**
     * Starts true and onDestroy sets it false; a database callback that then arrives resets it to
     * true, detaches the listener and returns without touching the views.
     */
    private boolean isrunning = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isrunning = false;
    }

    /**
     * One handler for all four bound clicks, told apart by view id.
     */
    @OnClick({R.id.switchAcceptOrders, R.id.imgAccountSetting, R.id.llChangePassword,R.id.switchAutoPrintReceipt})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.imgAccountSetting:
                mActivity.onBackPressed();
                break;

            case R.id.llChangePassword:

                mActivity.setFragment(new ChangePasswordFrag(), true);
                break;

            case R.id.switchAutoPrintReceipt:

                // The cached auto-print flag flips between "true" and "false", the drawables
                // follow it, and base is told to enable or disable its auto-accept listener. The
                // switch's checked state itself is left as the tap set it.
                if (appPrefrence.getString("AUTOPRINTENABLE").equals("true")) {
                    appPrefrence.putString("AUTOPRINTENABLE", "false");
                    switchAutoPrintReceipt.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                    switchAutoPrintReceipt.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
                    base.disableFirebaseListenerForAutoAcceptOrder();
                }else{
                    appPrefrence.putString("AUTOPRINTENABLE", "true");
                    switchAutoPrintReceipt.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                    switchAutoPrintReceipt.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
                    base.enableFirebaseListenerForAutoAcceptOrder();
                }

                break;

            case R.id.switchAcceptOrders:

                // The switch is only the trigger here: the tap's toggle is undone at once, so a
                // failed request leaves the stored status shown; its checked state and the cached
                // status change in onNext after the server confirms, or through the database
                // listener.
                switchAcceptOrders.setChecked(appPrefrence.getString("AVAILABILITYSTATUS").equals("online"));
                // The request asks for the opposite of the cached status: cached "online" sends
                // "offline", and any other cached value sends "online".
                if (appPrefrence.getString("AVAILABILITYSTATUS").equals("online")) {
                    callSetAvailabilityStatusAPI(appPrefrence.getUserId(), "offline");
                } else {
                    callSetAvailabilityStatusAPI(appPrefrence.getUserId(), "online");
                }
                break;
        }

    }

    private void setFirebaseListenerForStatus() {
        // The path is built from the stored user id, e.g. id 42 gives "userdata/42".
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId());

        //listener for update
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("lksdkfl","running==>"+isrunning);
                if(!isrunning){
                    isrunning = true;
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }
                // The snapshot is mapped onto UserModel; with no data at the path this gives null
                // and the callback changes nothing.
                UserModel userModel = dataSnapshot.getValue(UserModel.class);
                if (userModel != null) {
                    // An empty or missing availability, or any value other than "online" or
                    // "offline", leaves the switch and the cached status unchanged.
                    if(userModel.getAvailability_status() != null && !TextUtils.isEmpty(userModel.getAvailability_status())){
                        if(userModel.getAvailability_status().equals("online")){
                            switchAcceptOrders.setChecked(true);
                            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
                            appPrefrence.putString("AVAILABILITYSTATUS", "online");
                        }else if(userModel.getAvailability_status().equals("offline")){
                            switchAcceptOrders.setChecked(false);
                            switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                            switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
                            appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                        }
                    }


                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // From here the listener fires for every change at the path until it is removed in
        // onDestroyView or by the isrunning check.
        restaurantData.addValueEventListener(valueEventListener);
    }


    /**
     * Sends a status change and, on success, applies it to the switch and the cache. Without a
     * connection it only shows a dialog and sends nothing, so the switch keeps the status it was
     * reset to.
     */
    private void callSetAvailabilityStatusAPI(String userId, final String availStatus) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity,
                    appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET") + "",
                    appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // A new service is created from NetworkManager's Retrofit instance on each call.
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<AvailabilityStatus>> observable = service.callSetAvailabilityStatusAPI(
                    userId, availStatus,
                    appPrefrence.getLanguageString("LANGUAGE_CODE"));

            // The request runs on the I/O scheduler and its callbacks run on the main thread,
            // because they touch the switch and show dialogs.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabilityStatus>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");

                        }

                        @Override
                        public void onNext(Response<AvailabilityStatus> response) {
                            progressBar.getDialog().dismiss();
                            // Success needs both HTTP 200 and a body status of "200". E.g. HTTP
                            // 200 with body status "400" only closes the dialog: nothing changes
                            // and no message appears.
                            if (response.code() == 200) {
                                if (response.body() != null &&
                                        response.body().getStatus().equalsIgnoreCase("200")) {

                                    // The status that was requested is applied; the response body
                                    // is not read for the new value.
                                    if (availStatus.equals("online")) {
                                        switchAcceptOrders.setChecked(true);
                                        switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                                        switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_green_on_thumb));
                                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                                    } else {
                                        switchAcceptOrders.setChecked(false);
                                        switchAcceptOrders.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                                        switchAcceptOrders.setThumbDrawable(base.getResources().getDrawable(R.drawable.switch_off_default_thumb));
                                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                                    }


                                }
                            } else {
                                // A non-200 reply shows the server's error body. If reading that
                                // body throws, a generic server-problem dialog is shown instead;
                                // with no error body nothing is shown.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM") + "",
                                            appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures end here: the dialog closes and a
                            // generic message appears, and the switch and cache are left
                            // unchanged.
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the response has been delivered, so the dialog is
                            // dismissed a second time here.
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's request before the views go away.
        disposables.clear();
        // Detaching here stops database updates from reaching the switch after its view is gone.
        restaurantData.removeEventListener(valueEventListener);

    }
}
