/*
 * Shows the support name, email and phone fetched from the backend, and lets the user open the
 * dialer with that phone. onViewCreated sets the localized labels and handlers, then calls
 * loadContact once. A successful response fills the three text views and stores the number in
 * phone, which the call button reads. Until then phone stays empty and a tap on the button does
 * nothing. onDestroyView clears tvSupportName, which the response handler checks before it writes
 * to any view.
 */
package com.zenderio.restaurant.view.More;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.supportapiresponse.Payload_SupportApiReponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The restaurants' support contact, from the backend, with a button that dials it.
 */
public class ContactUsFragment extends BaseFragment {

    /**
     * CustomProgressBar keeps one static dialog, so show and getDialog reached through this field
     * act on the same dialog every other screen uses.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    private TextView tvSupportName, tvSupportEmail, tvSupportPhone;
    private String phone = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSupportName = view.findViewById(R.id.tvSupportName);
        tvSupportEmail = view.findViewById(R.id.tvSupportEmail);
        tvSupportPhone = view.findViewById(R.id.tvSupportPhone);
        TextView btnCallSupport = view.findViewById(R.id.btnCallSupport);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(appPrefrence.getLanguageString("LBL_CONTACT_US"));
        btnCallSupport.setText(appPrefrence.getLanguageString("LBL_CALL_SUPPORT"));
        view.findViewById(R.id.imgback).setOnClickListener(v -> mActivity.onBackPressed());
        btnCallSupport.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is involved.
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        loadContact();
    }

    private void loadContact() {
        // When offline, a message is shown and no request is made; the fields stay empty and
        // nothing retries later.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        NetworkManager.createRetrofit().create(ApiService.class)
                .callgetSupportApi("common/get-contact-details", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> progressBar.show(mActivity, ""))
                .subscribe(response -> {
                    // The spinner is dismissed before the result is checked, so it closes on every
                    // answer, error codes included.
                    progressBar.getDialog().dismiss();
                    if (response.code() != 200) {
                        GlobalMethods.errorResponseMsg(mActivity, response, appPrefrence);
                    } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && tvSupportName != null) {
                        Payload_SupportApiReponse contact = response.body().getPayload();
                        tvSupportName.setText(contact.getRestaurantSupportName());
                        tvSupportEmail.setText(contact.getRestaurantSupportEmail());
                        tvSupportPhone.setText(contact.getRestaurantSupportPhoneNumber());
                        phone = contact.getRestaurantSupportPhoneNumber();
                    }
                }, error -> progressBar.getDialog().dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this field is cleared, because it is the response handler's signal that the views
        // are gone.
        tvSupportName = null;
    }
}
