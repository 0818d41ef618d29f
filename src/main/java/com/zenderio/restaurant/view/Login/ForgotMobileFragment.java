/*
 * Collects a phone number and country code, checks the number's length, and asks the
 * forgot-password endpoint to send a one-time code; on success it opens ForgotPasswordFragment
 * with the same code and number. Views are bound in onViewCreated, then initiliase reads the
 * picker's current code and setLabel fills every visible string from appPrefrence by key. The
 * Continue click validates the input, then callForgotPaswordApi runs the request on the io
 * scheduler and handles the result on the main thread, showing a progress dialog from onSubscribe
 * until a result arrives. Subscriptions are held in disposables and cleared in onDestroyView, so
 * no callback runs after the view is torn down.
 */
package com.zenderio.restaurant.view.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ForgotMobileFragment extends BaseFragment {

    @BindView(R.id.btnContinue)
    TextView btnContinue;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.tvSignInTitle)
    TextView tvSignInTitle;
    View view;
    /**
     * Kept in step with the picker's selection, first by initiliase and then by the country-change
     * listener.
     */
    private String mMobileCoutryCode = "";
    /**
     * Sent with request_type as the first two arguments of callForgotPasswordApi;
     * ForgotPasswordFragment sends the same two values for its resend and verify calls.
     */
    private String type = "restaurant";
    private String request_type = "mobile";
    /**
     * One dialog helper is reused for every request; each result callback hides it through
     * getDialog().
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_forgot_mobile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initiliase, because initiliase and setLabel use the bound ccp,
        // tvSignInTitle, edtPhoneNumber and btnContinue.
        ButterKnife.bind(this, view);
        initiliase();
    }

    private void initiliase() {
        // Reads the picker's default selection at start, so the field has a value even if the user
        // never changes country.
        mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();

        setLabel();

        // getDimension returns a size in pixels as a float, and the cast truncates it to a whole
        // pixel size.
        ccp.setTextSize((int) getResources().getDimension(R.dimen._12ssp));
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();
            }
        });
    }

    private void setLabel() {

        // Replaces the picker dialog's title, search hint and no-result message with the app's
        // language strings; the default texts passed in are ignored.
        ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultTitle) {
                return appPrefrence.getLanguageString("LBL_SELECT_A_COUNTRY");
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultSearchHintText) {
                return appPrefrence.getLanguageString("LBL_SEARCH");
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultNoResultACK) {
                return appPrefrence.getLanguageString("LBL_NO_RESULT_FOUND");
            }
        });

        tvSignInTitle.setText(appPrefrence.getLanguageString("LBL_ENTER_YOUR_PHONE_NUMBER_TO_CHANGE_PASSWORD"));

        edtPhoneNumber.setHint(appPrefrence.getLanguageString("LBL_MOBILE_NUMBER"));

        btnContinue.setText(appPrefrence.getLanguageString("LBL_CONTINUE"));
    }

    @OnClick({R.id.btnContinue})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Checks run in order: empty text first, then a length between 8 and 10 characters
                // inclusive. For example, 7 characters or 11 characters are rejected, while 8 or
                // 10 characters go on to the request.
                if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                } else if (edtPhoneNumber.getText().toString().length() < 8 || edtPhoneNumber.getText().toString().length() > 10) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                } else {

                    // The country code is read from the picker at click time rather than taken
                    // from a stored field.
                    callForgotPaswordApi(request_type, type, ccp.getSelectedCountryCodeWithPlus(), edtPhoneNumber.getText().toString());

                }
                break;
        }
    }

    private void callForgotPaswordApi(final String requestType, final String type, final String selectedCountryCodeWithPlus, final String number) {
        // When offline, only a dialog is shown: no Retrofit instance is built and no progress
        // dialog appears.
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
                            // Registering the subscription here lets onDestroyView dispose of it
                            // before the response arrives.
                            disposables.add(d);
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<ForgotPasswordApiReponse> response) {
                            // Hiding the dialog before branching means every path below runs
                            // without the spinner; onComplete hides it again after onNext.
                            progressBar.getDialog().dismiss();
                            // Success needs both HTTP 200 and a body status equal to "200",
                            // ignoring case. An HTTP 200 with any other status, or with no body,
                            // gets the generic server-problem dialog.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));

                                    // The OK handler is stored in a static field of GlobalMethods,
                                    // so it is shared state. Its setOkClick clears the phone field
                                    // and opens ForgotPasswordFragment with the same country code
                                    // and number that were sent.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {

                                            edtPhoneNumber.setText("");
                                            signINContext.setFragment(new ForgotPasswordFragment(selectedCountryCodeWithPlus, number), true, true);

                                        }
                                    };
                                } else {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } else {
                                // For a non-200 code, the error body's text goes to
                                // errorResponseMsg. Reading it with string() can throw, and the
                                // catch then falls back to the generic dialog. If there is no
                                // error body, nothing is shown.
                                try {
                                    if (response.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));

                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Covers transport and parsing failures: the spinner is hidden and a
                            // generic message appears.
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
        // clear() disposes the current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        disposables.clear();
    }

}
