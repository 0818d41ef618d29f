/*
 * Lets the user whose id is stored in appPrefrence change their password. The screen collects the
 * old, new and confirmation passwords, checks them locally, sends them to the server and reports
 * the result in dialogs. Every tap reaches one onClick, which toggles masking on a field, focuses
 * a field from its row, goes back, or starts validationPassword. changePasswordApiCall runs only
 * when every check passes, and its subscription is kept in disposables so that onDestroyView can
 * drop it. On a confirmed success, the shared dialog listener's OK action goes back one screen.
 */
package com.zenderio.restaurant.view.More;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.utilis.SetFontTypeFace;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ChangePasswordFrag extends BaseFragment implements View.OnClickListener {

    TextView txt_change_password_title, txt_update_password, txt_cancel;
    ImageView img_homeasup, img_old_pass_visible, img_new_pass_visible, img_confirm_pass_visible;
    RelativeLayout rl_old_password, rl_new_password, rl_confirm_password;

    EditText edt_old_password, edt_new_password, edt_confirm_password;

    /**
     * One flag per field records whether its text is currently shown in plain form. Each eye-icon
     * tap reads the flag to choose the icon and transformation, then flips it.
     */
    boolean is_old_password_visible = false, is_new_password_visible = false, is_confirm_password_visible = false;
    /**
     * Sent unchanged as the type argument of every change-password request.
     */
    String type = "restaurant";
    /**
     * Stays empty until init reads the stored user id; the request sends whatever value is here
     * when the form is submitted.
     */
    String userid = "";

    /**
     * Set in onCreateView to the host activity. The connectivity check, the progress dialog and
     * most result dialogs use it.
     */
    Context context;
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Receives the request's subscription in onSubscribe, so that it can be cleared along with the
     * view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_change_password, container, false);
        context = getActivity();
        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first, because setFont and setLabel both call methods on views that init
        // assigns and that are null before it runs.
        init(view);
        setFont();
        setLabel();
    }

    /**
     * Title, hints and button text are looked up by key from appPrefrence's language strings, so
     * the screen follows the chosen language instead of fixed layout text.
     */
    private void setLabel() {
        txt_change_password_title.setText("" + appPrefrence.getLanguageString("LBL_CHANGE_PASSWORD"));
        edt_old_password.setHint("" + appPrefrence.getLanguageString("LBL_OLD_PASSWORD"));
        edt_new_password.setHint("" + appPrefrence.getLanguageString("LBL_NEW_PASSWORD"));
        edt_confirm_password.setHint("" + appPrefrence.getLanguageString("LBL_CONFIRM_PASSWORD"));

        txt_update_password.setText("" + appPrefrence.getLanguageString("LBL_UPDATE_PASSWORD"));

    }



    /**
     * Looks up every view and registers this fragment as the click listener for the back image,
     * the three field rows, the update button and the three eye icons. txt_cancel is looked up but
     * gets no listener here.
     */
    private void init(View view) {
        userid = appPrefrence.getUserId();
        img_homeasup = view.findViewById(R.id.imgback);
        txt_change_password_title = view.findViewById(R.id.txt_change_password_title);
        txt_update_password = view.findViewById(R.id.txt_update_password);
        txt_cancel = view.findViewById(R.id.txt_cancel);

        rl_old_password = view.findViewById(R.id.rl_old_password);
        rl_new_password = view.findViewById(R.id.rl_new_password);
        rl_confirm_password = view.findViewById(R.id.rl_confirm_password);

        edt_old_password = view.findViewById(R.id.edt_old_password);
        edt_new_password = view.findViewById(R.id.edt_new_password);
        edt_confirm_password = view.findViewById(R.id.edt_confirm_password);

        img_old_pass_visible = view.findViewById(R.id.img_old_pass_visible);
        img_new_pass_visible = view.findViewById(R.id.img_new_pass_visible);
        img_confirm_pass_visible = view.findViewById(R.id.img_confirm_pass_visible);

        img_homeasup.setOnClickListener(this);
        rl_confirm_password.setOnClickListener(this);
        rl_new_password.setOnClickListener(this);
        rl_old_password.setOnClickListener(this);
        txt_update_password.setOnClickListener(this);
        img_old_pass_visible.setOnClickListener(this);
        img_new_pass_visible.setOnClickListener(this);
        img_confirm_pass_visible.setOnClickListener(this);
        img_confirm_pass_visible.setOnClickListener(this);

    }


    private void setFont() {
        txt_change_password_title.setTypeface(SetFontTypeFace.setSFProTextBold(getActivity()));
        edt_old_password.setTypeface(SetFontTypeFace.setSFProTextRegular(getActivity()));
        edt_new_password.setTypeface(SetFontTypeFace.setSFProTextRegular(getActivity()));
        edt_confirm_password.setTypeface(SetFontTypeFace.setSFProTextRegular(getActivity()));
        txt_update_password.setTypeface(SetFontTypeFace.setSFProTextMedium(getActivity()));

    }

    @Override
    public void onClick(View v) {
        // One handler serves every registered view and branches on the id of the tapped view.
        switch (v.getId()) {

            case R.id.img_confirm_pass_visible:
                // Each eye case works the same way. When the text is visible it masks the text and
                // shows ic_eye; otherwise it shows plain text through
                // HideReturnsTransformationMethod with ic_eye_visible. Example: the first tap,
                // with the flag false, reveals the text and sets the flag true; a second tap masks
                // it again.
                if (is_confirm_password_visible) {
                    is_confirm_password_visible = false;
                    img_confirm_pass_visible.setImageResource(R.drawable.ic_eye);
                    edt_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation changes, setSelection puts the cursor back at the
                    // end of the current text, so typing continues from there.
                    edt_confirm_password.setSelection(edt_confirm_password.getText().toString().length());
                } else {
                    img_confirm_pass_visible.setImageResource(R.drawable.ic_eye_visible);
                    edt_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    is_confirm_password_visible = true;
                    edt_confirm_password.setSelection(edt_confirm_password.getText().toString().length());
                }
                break;

            case R.id.img_new_pass_visible:
                if (is_new_password_visible) {
                    is_new_password_visible = false;
                    img_new_pass_visible.setImageResource(R.drawable.ic_eye);
                    edt_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edt_new_password.setSelection(edt_new_password.getText().toString().length());
                } else {
                    img_new_pass_visible.setImageResource(R.drawable.ic_eye_visible);
                    edt_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    is_new_password_visible = true;
                    edt_new_password.setSelection(edt_new_password.getText().toString().length());
                }
                break;

            case R.id.img_old_pass_visible:
                if (is_old_password_visible) {
                    is_old_password_visible = false;
                    img_old_pass_visible.setImageResource(R.drawable.ic_eye);
                    edt_old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edt_old_password.setSelection(edt_old_password.getText().toString().length());
                } else {
                    img_old_pass_visible.setImageResource(R.drawable.ic_eye_visible);
                    edt_old_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    is_old_password_visible = true;
                    edt_old_password.setSelection(edt_old_password.getText().toString().length());
                }
                break;

            case R.id.imgback:

                // Leaves through the host activity, the same way the success dialog later leaves
                // the screen.
                mActivity.onBackPressed();
                break;

            // A tap on the row around a field focuses that field and opens the keyboard, so the
            // tap target is larger than the EditText itself.
            case R.id.rl_confirm_password:
                edt_confirm_password.requestFocus();
                InputMethodManager keyboard_confirm_password = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
                keyboard_confirm_password.showSoftInput(edt_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.rl_new_password:
                edt_new_password.requestFocus();
                InputMethodManager keyboard_new_password = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard_new_password.showSoftInput(edt_new_password, InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.rl_old_password:
                edt_old_password.requestFocus();
                InputMethodManager keyboard_old_password = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard_old_password.showSoftInput(edt_old_password, InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.txt_update_password:
                // Pressing update only runs validation; the request itself is sent from
                // validationPassword once every check passes.
                validationPassword();
                break;

        }

    }


    /**
     * The checks run in a fixed order and stop at the first failure, which shows one localized
     * dialog and focuses the field to correct. Emptiness is tested on trimmed text but length on
     * raw text. So six spaces fail the empty check, while "ab    " (six characters) passes both.
     * The confirmation has no length check of its own, but it must equal the new password, so it
     * inherits the six-character minimum.
     */
    private void validationPassword() {
        if (TextUtils.isEmpty(edt_old_password.getText().toString().trim())) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_OLD_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
            edt_old_password.requestFocus();

        } else if (edt_old_password.getText().toString().length() < 6) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG")
                    , appPrefrence.getLanguageString("LBL_OK"));
            edt_old_password.requestFocus();
        } else if (TextUtils.isEmpty(edt_new_password.getText().toString().trim())) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_NEW_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
            edt_new_password.requestFocus();
        } else if (edt_new_password.getText().toString().length() < 6) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG")
                    , appPrefrence.getLanguageString("LBL_OK"));
            edt_new_password.requestFocus();
        } else if (TextUtils.isEmpty(edt_confirm_password.getText().toString().trim())) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ENTER_CONFIRM_PASSWORD")
                    , appPrefrence.getLanguageString("LBL_OK"));
            edt_confirm_password.requestFocus();
        } else if (!edt_new_password.getText().toString().equals(edt_confirm_password.getText().toString())) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PASSWORD_DOES_NOT_MATCH")
                    , appPrefrence.getLanguageString("LBL_OK"));
            edt_confirm_password.requestFocus();
        } else {
            // The raw, untrimmed texts are sent, so leading or trailing spaces become part of the
            // passwords.
            changePasswordApiCall(userid, edt_old_password.getText().toString(), edt_new_password.getText().toString(), edt_confirm_password.getText().toString(), type);
        }
    }

    private void changePasswordApiCall(final String userid, final String oldpass, final String newpass, final String confirmpass, final String type) {
        // Without a connection only a dialog appears; no request is built.
        if (!GlobalMethods.isInternetAvailable(context)) {
            GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , appPrefrence.getLanguageString("LBL_OK"));
        } else {

            // A Retrofit instance is requested from NetworkManager and an ApiService is created on
            // each submit.
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            // The language code from appPrefrence is sent along with the five form values.
            Observable<Response<VerifyOtpApiResponse>> call = apiService.callChangePassword(userid, oldpass, newpass, confirmpass, type, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            // The request runs on the io scheduler and results come back on the main thread, where
            // the dialogs and the progress bar can touch views.
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // The progress dialog opens as soon as the subscription starts, before
                            // any response. onNext, onError and onComplete each dismiss it.
                            progressBar.show(context, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            // An HTTP 200 response also needs a body status of "200" before it
                            // counts as success. If the body status is anything else, the
                            // server-problem dialog is shown.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_PASSWORD_CHANGED_SUCCESSFULLY")
                                            , appPrefrence.getLanguageString("LBL_OK"));
                                    // Assigned just after the success dialog is shown.
                                    // GlobalMethods.listner is static, so this setOkClick, which
                                    // goes back one screen, stays in place until another caller
                                    // replaces it.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {
                                            mActivity.onBackPressed();
                                        }
                                    };
                                } else {
                                    GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } else {
                                // For a non-200 code the server's error body is shown through
                                // errorResponseMsg. If there is no error body nothing is shown,
                                // and if reading or handling it throws, the generic server-problem
                                // dialog appears instead.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(context, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Because results are wrapped in Response, HTTP error codes arrive in
                            // onNext. This path covers failures where no usable response arrives
                            // at all.
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(context, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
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
        // This cancels this screen's request when the view is destroyed.
        disposables.clear();
    }
}
