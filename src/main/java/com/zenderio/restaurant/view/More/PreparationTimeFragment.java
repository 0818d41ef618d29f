/*
 * Reads the restaurant's preparation time in minutes from the backend into an edit field, and
 * sends an edited value back. Both the fetch in onViewCreated and the update from the button go
 * through call. call checks connectivity, shows the shared spinner and writes the returned time
 * into the field; only an update (update true) adds a success message. updatePreparationTime
 * validates the field first and sends nothing on invalid input. onDestroyView clears the field, so
 * a response that arrives later leaves the views alone.
 */
package com.zenderio.restaurant.view.More;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.preaprationtimeapiresponse.GetPreparationTimeApi;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The time, in minutes, the restaurant needs to prepare an order: shown from the backend and
 * saved back to it.
 */
public class PreparationTimeFragment extends BaseFragment {

    private CustomProgressBar progressBar = new CustomProgressBar();
    private EditText edtPreparationTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preparation_time, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtPreparationTime = view.findViewById(R.id.edtPreparationTime);
        TextView btnUpdate = view.findViewById(R.id.btnUpdate);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(appPrefrence.getLanguageString("LBL_PREPARATION_TIME"));
        ((TextView) view.findViewById(R.id.tvPreparationTimeLBL)).setText(appPrefrence.getLanguageString("LBL_LET_SELECT_PREPARATION_TIME"));
        btnUpdate.setText(appPrefrence.getLanguageString("LBL_UPDATE"));
        view.findViewById(R.id.imgback).setOnClickListener(v -> mActivity.onBackPressed());
        btnUpdate.setOnClickListener(v -> updatePreparationTime());

        ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
        // The first load passes update false, so the field is filled without a message.
        call(api.callGetpreparationTimeApi(appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE")), false);
    }

    private void updatePreparationTime() {
        // Example: " 15 " trims to "15" and is sent, while "", "0", "-5" and "1.5" are rejected.
        // "-5" and "1.5" fail isDigitsOnly and "0" fails the positive check. The emptiness test
        // must come first, because isDigitsOnly accepts an empty string and parseInt would then
        // fail.
        String minutes = edtPreparationTime.getText().toString().trim();
        if (TextUtils.isEmpty(minutes) || !TextUtils.isDigitsOnly(minutes) || Integer.parseInt(minutes) <= 0) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_SELECT_VALID_PREPARATION_TIME"), appPrefrence.getLanguageString("LBL_OK"));
            edtPreparationTime.requestFocus();
            return;
        }
        ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
        // The trimmed text is sent as a string, not the parsed number.
        call(api.callUpdatePreparationTimeApi(appPrefrence.getUserId(), minutes, appPrefrence.getLanguageString("LANGUAGE_CODE")), true);
    }

    /**
     * Both calls answer with the stored time, which the field then shows.
     */
    private void call(Observable<Response<GetPreparationTimeApi>> request, boolean update) {
        // When offline, a message is shown and no request is made, so a typed value stays unsaved.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progressBar.show(mActivity, ""))
                .subscribe(response -> {
                    // The spinner is dismissed before the result is checked, so it closes on every
                    // answer.
                    progressBar.getDialog().dismiss();
                    if (response.code() != 200) {
                        GlobalMethods.errorResponseMsg(mActivity, response, appPrefrence);
                    } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && edtPreparationTime != null) {
                        // The field shows the time the server returns, which after an update
                        // replaces whatever was typed.
                        edtPreparationTime.setText(response.body().getPayload().getPreparationTime());
                        if (update) {
                            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }, error -> progressBar.getDialog().dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        edtPreparationTime = null;
    }
}
