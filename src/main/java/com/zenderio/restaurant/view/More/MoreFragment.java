/*
 * Shows a restaurant's more screen. It displays the name and address from the profile request, an
 * online/offline switch, and rows that open the preparation time, account settings, past orders,
 * contact, printer and language screens or start logout. onViewCreated reads saved preferences and
 * then starts three independent loads: the language list, the profile, and a Firebase listener on
 * the user's node that copies availability into AVAILABILITYSTATUS. Picking a language saves the
 * code on the server and fetches its labels; LabelLoader writes them into preferences off the main
 * thread, then relabels this screen and the dashboard and reloads the profile. Every request
 * shares one progress dialog and one CompositeDisposable, and onDestroyView clears both the
 * requests and the Firebase listener before unbinding the views.
 */
package com.zenderio.restaurant.view.More;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.UserModel;
import com.zenderio.restaurant.model.availabiltystatus.AvailabilityStatus;
import com.zenderio.restaurant.model.getlanguagelistresponse.GetLanguageListResponse;
import com.zenderio.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;
import com.zenderio.restaurant.model.languagelabelresponse.LanguageLabelResponse;
import com.zenderio.restaurant.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.zenderio.restaurant.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.utilis.SetFontTypeFace;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.More.PastOrder.ManagePrinterFragment;
import com.zenderio.restaurant.view.More.PastOrder.PastOrderFragment;
import com.zenderio.restaurant.view.More.adapter.LanguageAdapter;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Bound fields are null until onCreateView binds them and null again after onDestroyView unbinds
 * them. Network callbacks arrive on the main thread, and the profile callback guards against the
 * unbound case by checking tvRestaurantName.
 */
public class MoreFragment extends BaseFragment {
    @BindView(R.id.tvResAdd)
    TextView tvResAdd;
    /**
     * Holds the inflated layout that onCreateView returns and binds against.
     */
    View rootView;
    @BindView(R.id.imglanguage)
    ImageView imglanguage;
    @BindView(R.id.imgManagePrinters)
    ImageView imgManagePrinters;
    @BindView(R.id.llPreparationTime)
    LinearLayout llPreparationTime;
    @BindView(R.id.llAccountSettings)
    LinearLayout llAccountSettings;
    @BindView(R.id.llPastOrders)
    LinearLayout llPastOrders;
    @BindView(R.id.llManagePrinters)
    LinearLayout llManagePrinters;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.tvRestaurantName)
    TextView tvRestaurantName;
    @BindView(R.id.tvPreparationTime)
    TextView tvPreparationTime;
    @BindView(R.id.tvAccountSettings)
    TextView tvAccountSettings;
    @BindView(R.id.tvPastOrders)
    TextView tvPastOrders;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvContactUs)
    TextView tvContactUs;
    @BindView(R.id.tvManagePrinters)
    TextView tvManagePrinters;
    @BindView(R.id.tvSelectedLanguage)
    TextView tvSelectedLanguage;
    /**
     * Kept so that another tap on logout dismisses and replaces the earlier confirmation dialog
     * instead of stacking a second one.
     */
    Dialog dialoglogout;
    /**
     * Comes from the bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Looked up by id in onViewCreated rather than bound by annotation. Its checked state and both
     * drawables are set from the profile response.
     */
    SwitchCompat tb_offline;
    /**
     * One progress dialog serves every request here. Each subscribe shows it, and the response or
     * error path dismisses it, except on label success, where LabelLoader dismisses it after
     * storing the labels.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Collects the Disposable of each request at subscribe time. onDestroyView uses clear rather
     * than dispose, so the container stays usable and requests made after the view is recreated
     * can still be added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent as the type argument of the profile, language change, logout and label requests.
     */
    String type = "restaurant";
    /**
     * Empty unless preferences hold a device token when the view is created. callLogOutUser works
     * out its own fallback when this value is empty.
     */
    String device_token = "";
    private TextView txtSelectLanguage, txtCancel;
    private RecyclerView rvLanguage;
    Dialog languageDialog;
    /**
     * Filled by getLanguageList and shared with the dialog and LanguageAdapter. Each item's
     * selected flag is changed in place, so the same item objects and their flags are reused every
     * time the dialog opens.
     */
    private List<PayloadGetLanguageListResponse> languageSelectionList = new ArrayList<>();
    /**
     * Holds the code/value pairs of the last non-empty label response until LabelLoader copies
     * them into preferences.
     */
    private List<PayloadLanguageLabelResponse> arrayList_language_label = new ArrayList<>();
    /**
     * The reference and the listener are kept together so that onDestroyView and the listener
     * itself can remove the same registration.
     */
    private DatabaseReference restaurantData;
    private ValueEventListener valueEventListener;
    /**
     * Cleared in onDestroy and read by the Firebase listener, so the listener can detach itself on
     * its next update after the fragment is gone; onDestroyView also removes it directly.
     */
    boolean isrunning = true;

    /**
     * Inflates without attaching to the container, as a fragment must, and binds the annotated
     * fields to this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        tb_offline = view.findViewById(R.id.tb_offline);
        // The tap's toggle is undone at once and the new status is sent; the switch and the stored
        // status change when the server confirms, through the reloaded profile.
        tb_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the switch showed offline and the tap flipped it to checked, so it is
                // set back to unchecked and online is requested. A tap from online runs the
                // reverse and requests offline.
                if (tb_offline.isChecked()) {
                    tb_offline.setChecked(false);
                    callSetAvailabilityStatusAPI("online");
                } else {
                    tb_offline.setChecked(true);
                    callSetAvailabilityStatusAPI("offline");
                }
            }
        });
        // The labels come from preference strings saved by an earlier label load, so the rows show
        // the current language before any request returns.
        setLabel();

        // The field stays empty when no token is stored.
        if (!TextUtils.isEmpty(appPrefrence.getDeviceToken(mActivity)))
            device_token = appPrefrence.getDeviceToken(mActivity);
        // The chosen language's title appears only when an earlier selection saved one.
        if (TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_TITLE"))) {
            tvSelectedLanguage.setVisibility(View.GONE);
        } else {
            tvSelectedLanguage.setVisibility(View.VISIBLE);
            tvSelectedLanguage.setText("" + appPrefrence.getLanguageString("LANGUAGE_TITLE"));
        }
        // The string is passed as the request's action. The list must arrive before the language
        // row can open its dialog.
        getLanguageList("language/get-languages");
        // Loads the name, address and availability. The availability also sets the switch and
        // AVAILABILITYSTATUS.
        callDisplayProfile(type, appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE"));
        // Registered after the profile request starts. The two run independently, and either one
        // may write AVAILABILITYSTATUS last.
        setFirebaseListiner();

    }

    /**
     * Called at startup and again by LabelLoader after new labels are stored. The empty-string
     * prefix turns a null lookup into the text null instead of throwing.
     */
    private void setLabel() {
        tvPreparationTime.setText("" + appPrefrence.getLanguageString("LBL_PREPARATION_TIME"));
        tvAccountSettings.setText("" + appPrefrence.getLanguageString("LBL_ACCOUNT_SETTINGS"));
        tvPastOrders.setText("" + appPrefrence.getLanguageString("LBL_PAST_ORDERS"));
        tvContactUs.setText("" + appPrefrence.getLanguageString("LBL_CONTACT_US"));
        tvLogout.setText("" + appPrefrence.getLanguageString("LBL_LOGOUT"));
        tvLanguage.setText("" + appPrefrence.getLanguageString("LBL_LANGUAGE"));
        tvManagePrinters.setText("" + appPrefrence.getLanguageString("LBL_MANAGE_PRINTER"));
    }

    /**
     * ButterKnife routes taps on the seven listed rows here. The navigation rows push a new
     * fragment through the host activity, passing true as the second argument.
     */
    @OnClick({R.id.llPreparationTime, R.id.llAccountSettings,
            R.id.llPastOrders, R.id.llManagePrinters, R.id.llContactUs,
            R.id.llLogout, R.id.llLanguage})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llPreparationTime:
                mActivity.setFragment(new PreparationTimeFragment(), true);
                break;
            case R.id.llAccountSettings:
                mActivity.setFragment(new AccountSettingFragment(), true);
                break;
            case R.id.llPastOrders:
                mActivity.setFragment(new PastOrderFragment(), true);
                break;
            case R.id.llContactUs:
                mActivity.setFragment(new ContactUsFragment(), true);
                break;
            case R.id.llLanguage:
                // The language row does nothing until getLanguageList has filled the list with at
                // least one entry.
                if (languageSelectionList.size() > 0 && languageSelectionList != null) {
                    languageDialog(languageSelectionList);
                }
                break;
            case R.id.llLogout:
                // Opens only the confirmation dialog. The server call waits for the yes button.
                logOut();
                break;
            case R.id.llManagePrinters:
                mActivity.setFragment(new ManagePrinterFragment(), true);
                break;
        }
    }

    /**
     * Builds a fresh bottom-anchored dialog on every call. The parameter shadows the field, and
     * the only caller passes the field itself, so selection-flag changes land in the shared list.
     */
    private void languageDialog(List<PayloadGetLanguageListResponse> languageSelectionList) {
        // Any earlier dialog is dismissed and dropped first, so only one language dialog is open
        // at a time.
        if (languageDialog != null) {
            if (languageDialog.isShowing()) {
                languageDialog.dismiss();
            }
            languageDialog = null;
        }
        languageDialog = new Dialog(getActivity());
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.dialog_language);
        languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        txtSelectLanguage = languageDialog.findViewById(R.id.txtSelectLanguage);
        txtCancel = languageDialog.findViewById(R.id.txtCancel);
        rvLanguage = languageDialog.findViewById(R.id.rvLanguage);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(base, LinearLayoutManager.VERTICAL, false);
        rvLanguage.setLayoutManager(linearLayoutManager);

        txtCancel.setText("" + appPrefrence.getLanguageString("LBL_CANCEL"));
        txtSelectLanguage.setText("" + appPrefrence.getLanguageString("LBL_CHOOSE_YOUR_LANGUAGE"));
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (languageDialog != null && languageDialog.isShowing()) {
                    languageDialog.dismiss();
                    languageDialog = null;
                }
            }
        });

        // Preselect the saved language, or the first one when none is saved
        if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
            // Marks each item whose code equals the saved code. Other items keep whatever flag
            // they already had from earlier openings.
            for (int i = 0; i < languageSelectionList.size(); i++) {
                if (appPrefrence.getLanguageString("LANGUAGE_CODE").equals(languageSelectionList.get(i).getCode())) {
                    languageSelectionList.get(i).setSelected(true);
                }
            }
        } else {
            // The only caller opens the dialog with a non-empty list, so index 0 exists here.
            languageSelectionList.get(0).setSelected(true);
        }

        // The adapter wraps the same list object, so changing flags and calling
        // notifyDataSetChanged redraws the rows.
        LanguageAdapter languageAdapter = new LanguageAdapter(languageSelectionList);
        rvLanguage.setAdapter(languageAdapter);

        // A tap makes the tapped row the only selected one, redraws the list, and then fires two
        // independent requests: one stores the code for the user on the server, and the other
        // fetches the labels. The saved code, the title and the labels change only if the label
        // request succeeds, so a failed label fetch leaves the old language in use while the
        // server may already hold the new code.
        languageAdapter.setLanguageListner(new LanguageAdapter.LanguageSelection() {
            @Override
            public void setOnClickLanguage(int position) {
                if (languageSelectionList.size() > 0 && languageSelectionList != null) {
                    for (int i = 0; i < languageSelectionList.size(); i++) {
                        if (i == position) {
                            languageSelectionList.get(position).setSelected(true);
                        } else {
                            languageSelectionList.get(i).setSelected(false);
                        }
                    }
                    languageAdapter.notifyDataSetChanged();
                    callChangeLanguageCodeApi(type, AppPrefrence.appPrefrence.getUserId(), languageSelectionList.get(position).getCode());
                    // type ("restaurant") fills the type parameter of the label request.
                    getLanguageLabelListApi(languageSelectionList.get(position).getCode(), type, position);
                }
            }
        });
        // Sets full width, wrapped height, bottom gravity and the dialog animation style.
        // setAttributes must follow the edits to wlp for them to take effect.
        Window window = languageDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        languageDialog.show();
    }

    /**
     * Stores the chosen language code for the user on the server. Nothing on screen changes on
     * success, and onError is empty, so a failed call shows no message.
     */
    public void callChangeLanguageCodeApi(String type, String user_id, String language_code) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // Each request here builds a Retrofit service, runs the call on the io scheduler and
            // delivers the callbacks on the main thread. This is why the callbacks can touch views
            // and dialogs directly.
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callChangeLanguageCodeApi(type, user_id, "" + language_code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // This request shows no progress dialog; the label request started
                            // alongside it does.
                            disposables.add(d);

                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> apiResponse) {
                            // Only HTTP 200 reads the body. Other codes hand the error body's text
                            // to GlobalMethods.errorResponseMsg.
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    apiResponse.body().getStatus().equalsIgnoreCase("200");
                                }
                            } else {
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, apiResponse.errorBody().string(),
                                                "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    // If reading the error body throws, the no-internet dialog is
                                    // shown instead.
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Flags the Firebase listener, which onDestroyView has already removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isrunning = false;
    }

    /**
     * Watches userdata/<user id> in the Realtime Database. A value listener fires once with the
     * current value and again on every change. Only preferences are updated here, not the switch,
     * so the switch catches up the next time the profile is loaded.
     */
    private void setFirebaseListiner() {
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.e("lksdkfl", "running==>" + isrunning);
                // After the fragment is destroyed, detach the listener on the next update
                if (isrunning == false) {
                    isrunning = true;
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }
                // A missing node maps to null, and the callback ends without touching preferences.
                UserModel userModel = dataSnapshot.getValue(UserModel.class);
                if (userModel == null) {
                    return;
                }
                // Only the exact lowercase values online and offline are copied. Any other value,
                // and empty or null, leave AVAILABILITYSTATUS as it was.
                if (userModel.getAvailability_status() != null && !TextUtils.isEmpty(userModel.getAvailability_status())) {
                    if (userModel.getAvailability_status().equals("online")) {
                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                    } else if (userModel.getAvailability_status().equals("offline")) {
                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                    }
                }

            }

            // A cancelled read leaves preferences as they are and shows nothing.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // Registered once per created view; onDestroyView removes this registration.
        restaurantData.addValueEventListener(valueEventListener);

    }

    /**
     * Shows a centred yes/no confirmation built on the shared message layout. Yes dismisses the
     * dialog and calls callLogOutUser with the login log id from preferences; no only dismisses
     * it.
     */
    private void logOut() {
        // Same replace-the-previous pattern as the language dialog, so repeated taps never stack
        // confirmations.
        if (dialoglogout != null) {
            if (dialoglogout.isShowing()) {
                dialoglogout.dismiss();
            }
            dialoglogout = null;
        }
        dialoglogout = new Dialog(mActivity);
        dialoglogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglogout.setContentView(R.layout.dialog_common_message);
        dialoglogout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_dialog_msg = dialoglogout.findViewById(R.id.txt_dialog_msg);
        TextView txt_dialog_msg2 = dialoglogout.findViewById(R.id.txt_dialog_msg2);
        TextView txt_no = dialoglogout.findViewById(R.id.txt_cancel);
        TextView txt_yes = dialoglogout.findViewById(R.id.txt_btn1);
        txt_dialog_msg.setText("" + appPrefrence.getLanguageString("LBL_LOGOUT"));
        // The title text is set but hidden, so only the second message line is visible.
        txt_dialog_msg.setVisibility(View.GONE);
        txt_dialog_msg2.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_LOGOUT"));
        txt_yes.setText("" + appPrefrence.getLanguageString("LBL_YES"));
        txt_no.setText("" + appPrefrence.getLanguageString("LBL_NO"));

        txt_dialog_msg.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txt_dialog_msg2.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txt_yes.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txt_no.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
                callLogOutUser(type, appPrefrence.getUserId(), device_token, appPrefrence.getString("USER_LOGINLOGID"));
            }
        });
        // Centred here, unlike the bottom-anchored language dialog. setAttributes applies the
        // edited parameters.
        Window window = dialoglogout.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialoglogout.show();
    }

    /**
     * Sends the status chosen with the header switch, then reloads the profile on a 200 status so
     * the switch and AVAILABILITYSTATUS show what the server now holds.
     */
    private void callSetAvailabilityStatusAPI(String availStatus) {
        // Without a connection no request is sent, and the switch stays as the tap handler
        // reverted it.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callSetAvailabilityStatusAPI(appPrefrence.getUserId(), availStatus, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabilityStatus>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<AvailabilityStatus> apiResponse) {
                            // Dismissed before the result is inspected, so every HTTP outcome
                            // closes the progress dialog.
                            progressBar.getDialog().dismiss();
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    // Example: a tap from offline sends online. On a 200 body
                                    // status the profile is reloaded, its availability checks the
                                    // switch and stores online. Any other body status shows
                                    // nothing and leaves the switch reverted.
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        callDisplayProfile(type, appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE"));
                                    }
                                }
                            } else {
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, apiResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            // Network or parsing failures show the server-problem dialog, and the
                            // switch keeps its reverted state.
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Tells the server the user is leaving and, on success, clears preferences and restarts at
     * sign-in. The token comes from the argument, else the Firebase instance token, else a fixed
     * literal, so the request never carries an empty token. The parameter shadows the field, so
     * the field keeps its earlier value.
     */
    private void callLogOutUser(String type, String id, String device_token, String login_log_id) {

        if (TextUtils.isEmpty(device_token)) {
            device_token = FirebaseInstanceId.getInstance().getToken();
        }
        if (TextUtils.isEmpty(device_token)) {
            device_token = "test123";
        }
        Log.e("userid", "userid " + id);
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            // Without a connection the user stays logged in and preferences are untouched.
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callLogOutApi(type, id, device_token, login_log_id, "offline", "", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> apiResponse) {
                            progressBar.getDialog().dismiss();
                            // A 200 response whose body status is not 200 shows nothing and leaves
                            // the user logged in. Non-200 codes show the server's error body.
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        Toast.makeText(mActivity, "" + appPrefrence.getLanguageString("MSG_LOGOUT_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                        // The session's preferences, the user id among them, are
                                        // wiped before opening sign-in; the language stays.
                                        appPrefrence.clear();
                                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                                        // These flags start sign-in as the root of a fresh task,
                                        // clearing the existing back stack, and the host activity
                                        // is finished as well.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }
                            } else {
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, apiResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed logout request only closes the progress dialog, with no
                            // message, and the user stays logged in.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }



    /**
     * Copies the fetched labels into preferences on a background thread. Back on the main thread
     * it closes the progress dialog, relabels this screen and the dashboard, and reloads the
     * profile. It reads arrayList_language_label without copying it, so the list must not change
     * while it runs; it is started only from the label response after the list is refilled.
     */
    class LabelLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each label code becomes a preference key holding its text. These are the same keys
            // that setLabel and the dialogs read, such as LBL_LOGOUT.
            for (PayloadLanguageLabelResponse data : arrayList_language_label) {
                appPrefrence.putLanguageString(data.getCode(), data.getValue());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the progress dialog that the label request left open on its success path.
            progressBar.getDialog().dismiss();
            setLabel();
            ((DashboardActivity) base).setLabel();
            // Reloads the profile passing the newly saved LANGUAGE_CODE.
            callDisplayProfile(type, appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE"));
        }
    }

    /**
     * Loads the restaurant's profile. On a 200 body status it fills the name and address and sets
     * the switch, its drawables and AVAILABILITYSTATUS from the availability field. It runs at
     * startup, after each confirmed availability change and after each language change.
     */
    private void callDisplayProfile(String type, String id, String language_code) {

        Log.e("userid", "userid " + id);
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callDisplayProfileApi(type, id, language_code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RestaurantDetailApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<RestaurantDetailApiReponse> apiResponse) {
                            // Dismissed first, so every HTTP outcome closes the progress dialog.
                            progressBar.getDialog().dismiss();
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        // ButterKnife's unbind sets the bound fields to null, so a
                                        // response arriving after the view is gone stops here
                                        // before touching any view.
                                        if (tvRestaurantName == null) {
                                            return;
                                        }
                                        tvRestaurantName.setText("" + apiResponse.body().getPayload().getName());
                                        tvResAdd.setText("" + apiResponse.body().getPayload().getAddress());
                                        // Example: availability online checks the switch with the
                                        // green track and thumb. Offline, null or any other value
                                        // stores offline and unchecks the switch with the off
                                        // drawables.
                                        if ("online".equals(apiResponse.body().getPayload().getAvailability_status())) {
                                            appPrefrence.putString("AVAILABILITYSTATUS", "online");
                                            tb_offline.setChecked(true);
                                            tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                                            tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                                        } else {
                                            appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                                            tb_offline.setChecked(false);
                                            tb_offline.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                                            tb_offline.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, apiResponse.errorBody().string(),
                                                appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Fetches the languages the server offers into languageSelectionList for the language dialog.
     * A 200 body status clears the list first, so a null or empty payload leaves it empty and the
     * language row inert.
     */
    private void getLanguageList(String action) {
        if (!GlobalMethods.isInternetAvailable(base)) {
            GlobalMethods.Dialog(base, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callLanguageListApi(action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetLanguageListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(base, "");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> apiResponse) {
                            progressBar.getDialog().dismiss();
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        // The list is cleared and refilled in place, because the
                                        // dialog and adapter hold this same list object.
                                        languageSelectionList.clear();
                                        if (apiResponse.body().getPayload() != null && apiResponse.body().getPayload().size() > 0) {
                                            languageSelectionList.addAll(apiResponse.body().getPayload());
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(base, apiResponse.errorBody().string(),
                                                "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(base, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Fetches every label for language_code. On success it stores the code and title of the row at
     * position, updates the selected-language text, closes the dialog and starts LabelLoader. The
     * position indexes languageSelectionList as it stands when the response arrives.
     */
    private void getLanguageLabelListApi(String language_code, String type, int position) {
        if (!GlobalMethods.isInternetAvailable(base)) {
            GlobalMethods.Dialog(base, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callLanguageLabelListApi(language_code, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LanguageLabelResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(base, "");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> apiResponse) {
                            // onComplete does nothing here, so each branch that does not start
                            // LabelLoader has to dismiss the progress dialog itself.
                            if (apiResponse.code() == 200) {
                                if (apiResponse.body() != null) {
                                    if (apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        // An empty label list keeps the old language and leaves
                                        // the dialog open.
                                        if (apiResponse.body().getPayload().size() > 0) {
                                            arrayList_language_label.clear();
                                            arrayList_language_label.addAll(apiResponse.body().getPayload());
                                            // The code and title are saved before the labels
                                            // themselves, which LabelLoader writes next.
                                            appPrefrence.putLanguageString("LANGUAGE_CODE", languageSelectionList.get(position).getCode());
                                            appPrefrence.putLanguageString("LANGUAGE_TITLE", languageSelectionList.get(position).getTitle());
                                            tvSelectedLanguage.setText("" + languageSelectionList.get(position).getTitle());
                                            if (languageDialog != null && languageDialog.isShowing()) {
                                                languageDialog.dismiss();
                                                languageDialog = null;
                                            }
                                            // The progress dialog is dismissed once the labels are stored
                                            new LabelLoader().execute();
                                        } else {
                                            progressBar.getDialog().dismiss();
                                        }
                                    } else {
                                        progressBar.getDialog().dismiss();
                                    }
                                } else {
                                    progressBar.getDialog().dismiss();
                                }
                            } else {
                                progressBar.getDialog().dismiss();
                                try {
                                    if (apiResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(base, apiResponse.errorBody().string(),
                                                "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(base, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request closes the progress dialog and leaves both the
                            // language dialog and the saved language unchanged.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's requests, so later callbacks do not touch unbound views, and
        // detaches the listener registered in onViewCreated.
        disposables.clear();
        restaurantData.removeEventListener(valueEventListener);
        // Sets the bound fields back to null. A new view from onCreateView binds them again.
        unbinder.unbind();
    }
}
