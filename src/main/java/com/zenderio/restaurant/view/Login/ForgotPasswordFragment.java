/*
 * Shows the code-entry step of password recovery for the country code and number passed in through
 * the arguments. The verify button checks the code's length and calls the verify endpoint; a
 * positive isVerify opens NewPasswordFragment. A 30-second CountDownTimer starts when the view is
 * created, and the resendotp flag keeps the resend link locked until the timer finishes. Once it
 * has finished, tapping the timer text requests a new code and restarts the countdown. Both
 * requests register in disposables, and onDestroyView cancels the timer and clears them.
 */
package com.zenderio.restaurant.view.Login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomOtpView;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ForgotPasswordFragment extends BaseFragment {

    @BindView(R.id.txt_forgot_title)
    TextView txt_forgot_title;
    @BindView(R.id.txt_forgot_desc)
    TextView txt_forgot_desc;

    @BindView(R.id.txt_resend_code_LBL)
    TextView txt_resend_code_LBL;
    @BindView(R.id.txt_timer_counter)
    TextView txt_timer_counter;

    @BindView(R.id.viewDivider)
    View viewDivider;

    @BindView(R.id.txt_restore_password)
    TextView txt_restore_password;
    View rootView;
    @BindView(R.id.otpView)
    CustomOtpView otpView;
    @BindView(R.id.imgback)
    ImageView imgback;

    /**
     * One progress dialog helper serves both the verify request and the resend request.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CountDownTimer countDownTimer;
    private String number;
    private String selectedCountryCodeWithPlus;
    private String requestType = "mobile";
    private String type = "restaurant";

    /**
     * The framework re-creates fragments through a no-argument constructor and restores the
     * arguments bundle set by the other constructor.
     */
    public ForgotPasswordFragment() {
    }

    /**
     * The values go into the arguments bundle rather than into fields, so they survive
     * re-creation; onCreate reads them back under "country_code" and "number".
     */
    public ForgotPasswordFragment(String selectedCountryCodeWithPlus, String number) {
        Bundle args = new Bundle();
        args.putString("country_code", selectedCountryCodeWithPlus);
        args.putString("number", number);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view exists, so these fields are set before any click handler
        // can read them.
        selectedCountryCodeWithPlus = getArguments().getString("country_code");
        number = getArguments().getString("number");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initiliase starts the countdown, which hides the resend label and rewrites the timer
        // text on every tick.
        initiliase();
        setLabel();
    }

    private void setLabel() {
        txt_forgot_title.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        txt_forgot_desc.setText(appPrefrence.getLanguageString("LBL_ENTER_OTP_SENT_OWNER_REGISTERED_PHONE_NUMBER"));
        txt_restore_password.setText(appPrefrence.getLanguageString("LBL_VERIFY_PROCEED"));
        txt_resend_code_LBL.setText(appPrefrence.getLanguageString("LBL_DIDNT_GET_OTP") + " ");
    }

    /**
     * Set to false on every tick and true in onFinish; a tap on the timer text only resends while
     * it is true.
     */
    boolean resendotp = false;

    private void initiliase() {
        otpCountDownTimer();
    }

    @OnClick({R.id.txt_restore_password, R.id.txt_timer_counter,R.id.imgback})
    public void OnClicke(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                // Back navigation goes to the hosting activity's back handling, so this returns to
                // the previous step.
                getActivity().onBackPressed();

                break;

            case R.id.txt_restore_password:
                // The code must be non-empty and at least 4 characters long; for example, "123" is
                // rejected and "1234" is sent. No upper bound is checked here.
                if (TextUtils.isEmpty(otpView.getOTP())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_ENTER_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else if (otpView.getOTP().length() < 4) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else {
                    callVerifyOtpApi(requestType, type, selectedCountryCodeWithPlus, number, otpView.getOTP());
                }

                break;
            case R.id.txt_timer_counter:
                // A tap during the countdown does nothing, because resendotp is still false.
                if (resendotp) {
                    callForgotPaswordApi(requestType, type, selectedCountryCodeWithPlus, number);

                }

                break;
        }
    }

    public void otpCountDownTimer() {
        txt_resend_code_LBL.setVisibility(View.GONE);
        // Runs for 30 000 ms and ticks every 1000 ms.
        final long otpWaitMillis = (1000l * 30l);
        countDownTimer = new CountDownTimer(otpWaitMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                resendotp = false;
                // Integer division truncates, so 29 600 ms left shows as 29. Values above 9 print
                // as "00:29", and single digits are padded to "00:05". Because the total is 30
                // seconds, the minutes part is always 00.
                long secondsLeft = millisUntilFinished / 1000l;
                viewDivider.setVisibility(View.GONE);

                if (secondsLeft > 9) {
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:" + secondsLeft);
                } else {
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:0" + secondsLeft);

                }


            }

            public void onFinish() {
                resendotp = true;
                // On finish the "didn't get OTP" label and the divider reappear, and the timer
                // text becomes the resend link.
                txt_resend_code_LBL.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                // The language string goes through Html.fromHtml, so markup inside it is rendered.
                txt_timer_counter.setText(Html.fromHtml("  " + appPrefrence.getLanguageString("LBL_RESEND_OTP")));
            }
        }.start();
    }

    private void callVerifyOtpApi(final String requestType, final String type, final String countrycode, final String mobile, String otp) {
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callverifyOtpApi(requestType, type, countrycode, mobile, otp, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();

                            if (response.code() == 200) {
                                // Verification needs HTTP 200, a body status of "200" ignoring
                                // case, and a payload whose isVerify is true. Anything else gets
                                // the generic server-problem dialog.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")
                                        && response.body().getPayload().getIsVerify()) {
                                    // The entered code is cleared before moving on, so returning
                                    // to this screen shows empty boxes.
                                    otpView.resetOtp();
                                    signINContext.setFragment(new NewPasswordFragment(countrycode, mobile), true, true);

                                } else {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } else {
                                // Handles non-200 codes as ForgotMobileFragment does: the error
                                // body text is shown through errorResponseMsg, and a read failure
                                // falls back to the generic dialog.
                                try {
                                    if (response.errorBody() != null)

                                        GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));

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
                            progressBar.getDialog().dismiss();
                        }
                    });


        }
    }

    private void callForgotPaswordApi(final String requestType, final String type, final String selectedCountryCodeWithPlus, final String number) {
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callForgotPasswordApi(requestType, type, selectedCountryCodeWithPlus, number, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ForgotPasswordApiReponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<ForgotPasswordApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // After a successful resend, the old code is cleared, a
                                    // confirmation is shown, and the countdown restarts so resend
                                    // is locked again. The previous timer has already finished,
                                    // because this call is only reachable after onFinish.
                                    otpView.resetOtp();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    otpCountDownTimer();
                                } else {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null)

                                        GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));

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
                            progressBar.getDialog().dismiss();
                        }
                    });


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the ticks and onFinish from updating views after teardown; the timer is
        // always set by this point, because onViewCreated starts it.
        countDownTimer.cancel();
        disposables.clear();
    }
}
