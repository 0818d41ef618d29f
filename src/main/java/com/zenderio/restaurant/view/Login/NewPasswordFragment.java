/*
 * Collects a new password twice, checks it locally, then sends it to the change-password call with
 * the country code and mobile given at creation. Those two values travel in the fragment's
 * arguments and are read back in onCreate. In onClick, back returns to the previous screen and
 * update runs validationPassword, which calls callUpdatePasswordApi only when every check passes.
 * The reply is observed on the main thread; on success a message is shown whose OK pops the whole
 * back stack. onDestroyView disposes a call still in flight.
 */
package com.zenderio.restaurant.view.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Last step of the password reset: a new password for the mobile whose code was verified. On
 * success the sign-in screen is shown again.
 */
public class NewPasswordFragment extends BaseFragment implements View.OnClickListener {

    private String countryCode;
    private String mobile;
    /**
     * requestType and type are fixed values sent with every change-password request from this
     * screen.
     */
    private String requestType = "mobile";
    private String type = "restaurant";
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds the subscription of the pending request so onDestroyView can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    TextView txt_new_password_title, txt_update_password;
    EditText edt_new_password, edt_confirm_password;

    /**
     * Needed so the system can recreate the fragment; the values then come back from the saved
     * arguments.
     */
    public NewPasswordFragment() {
    }

    /**
     * Stores the values in the arguments rather than in fields, so they survive the fragment being
     * recreated through the empty constructor.
     */
    public NewPasswordFragment(String countryCode, String mobile) {
        Bundle args = new Bundle();
        args.putString("country_code", countryCode);
        args.putString("mobile", mobile);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by the two-argument constructor; without them getArguments()
        // returns null.
        countryCode = getArguments().getString("country_code");
        mobile = getArguments().getString("mobile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_new_password_title = view.findViewById(R.id.txt_new_password_title);
        txt_update_password = view.findViewById(R.id.txt_update_password);
        edt_new_password = view.findViewById(R.id.edt_new_password);
        edt_confirm_password = view.findViewById(R.id.edt_confirm_password);
        view.findViewById(R.id.imgback).setOnClickListener(this);
        txt_update_password.setOnClickListener(this);

        // Texts come from the device label store; a missing key leaves the text or hint empty.
        txt_new_password_title.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        edt_new_password.setHint(appPrefrence.getLanguageString("LBL_ENTER_NEW_PASSWORD"));
        edt_confirm_password.setHint(appPrefrence.getLanguageString("LBL_CONFIRM_NEW_PASSWORD"));
        txt_update_password.setText(appPrefrence.getLanguageString("LBL_UPDATE_PASSWORD"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgback:
                getActivity().onBackPressed();
                break;
            case R.id.txt_update_password:
                validationPassword();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its message and focuses
     * the field to fix. The emptiness checks trim the text, but the length and match checks use it
     * as typed. For example, "abc12" passes the first check and fails the length check, and
     * "abcdef" with confirm "abcdeg" fails the match.
     */
    private void validationPassword() {
        String password = edt_new_password.getText().toString();
        String confirm = edt_confirm_password.getText().toString();
        if (TextUtils.isEmpty(password.trim())) {
            showMessage("MSG_ENTER_NEW_PASSWORD");
            edt_new_password.requestFocus();
        } else if (password.length() < 6) {
            showMessage("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG");
            edt_new_password.requestFocus();
        } else if (TextUtils.isEmpty(confirm.trim())) {
            showMessage("MSG_ENTER_CONFIRM_PASSWORD");
            edt_confirm_password.requestFocus();
        } else if (!password.equals(confirm)) {
            showMessage("MSG_PASSWORD_DOES_NOT_MATCH");
            edt_confirm_password.requestFocus();
        } else {
            callUpdatePasswordApi(password);
        }
    }

    private void showMessage(String key) {
        // Looks the key up in the label store, so callers pass label keys, not message texts; the
        // button uses LBL_OK.
        GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString(key), appPrefrence.getLanguageString("LBL_OK"));
    }

    private void callUpdatePasswordApi(String password) {
        // With no connected network it stops before any request and shows a message instead.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            showMessage("MSG_PLEASE_TURN_ON_INTERNET");
            return;
        }
        // The request runs on an IO thread and its callbacks on the main thread, where dialogs and
        // fragment transactions are allowed.
        NetworkManager.createRetrofit().create(ApiService.class)
                .callChangePasswordApi(requestType, type, password, countryCode, mobile, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before the reply arrives, so a view destroyed mid-call disposes
                        // the request.
                        disposables.add(d);
                        progressBar.show(signINContext, "");
                    }

                    @Override
                    public void onNext(Response<VerifyOtpApiResponse> response) {
                        progressBar.getDialog().dismiss();
                        // Success needs both HTTP 200 and a body whose status is "200". An HTTP
                        // 200 with any other status shows the generic server-problem message.
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                showMessage("MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY");
                                // Set after showMessage, because the dialog reads it only when OK
                                // is pressed. OK then pops every back-stack entry of the hosting
                                // activity.
                                GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                    @Override
                                    public void setOkClick() {
                                        signINContext.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                };
                            } else {
                                showMessage("MSG_OOPS_SERVER_PROBLEM");
                            }
                        } else {
                            // Any HTTP code other than 200 shows the server's own message from the
                            // error body.
                            GlobalMethods.errorResponseMsg(signINContext, response, appPrefrence);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on network or parsing failures; the generic message is shown,
                        // since there is no server text to read.
                        progressBar.getDialog().dismiss();
                        showMessage("MSG_OOPS_SERVER_PROBLEM");
                    }

                    @Override
                    public void onComplete() {
                        progressBar.getDialog().dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear(), unlike dispose(), leaves the container usable, so a request made after the view
        // is recreated is still tracked.
        disposables.clear();
    }
}
