/*
 * Lists the languages from the server and marks the saved one. When the user taps another, it
 * fetches that language's labels and stores its code, title and every label in app preferences,
 * then opens the dashboard or the sign-in screen. Control runs from onCreate to initView and
 * getLanguageList, then through the adapter's tap listener to getLanguageLabelListApi, and finally
 * to LabelLoader. languageList is the very list the adapter displays, so selection flags set here
 * show after notifyDataSetChanged. Both calls add their subscriptions to disposables and show the
 * progress dialog on subscribe, and each result path dismisses it.
 */
package com.zenderio.restaurant.view.LanguageSelection;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderio.restaurant.BaseActivity;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.getlanguagelistresponse.GetLanguageListResponse;
import com.zenderio.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;
import com.zenderio.restaurant.model.languagelabelresponse.LanguageLabelResponse;
import com.zenderio.restaurant.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LanguageSelectionActivity extends BaseActivity {
    /**
     * Path sent to callLanguageListApi; the retry stored after a failed list call reuses it.
     */
    private String action = "language/get-languages";
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds the languages shown; the adapter displays this same list, and the tap and mark steps
     * only flip its selected flags.
     */
    List<PayloadGetLanguageListResponse> languageList = new ArrayList<>();
    /**
     * Labels of the last successful label call; LabelLoader reads them on its background thread.
     */
    List<PayloadLanguageLabelResponse> arrayList_language_label = new ArrayList<>();
    @BindView(R.id.tvSelectLanguage)
    TextView tvSelectLanguage;
    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;
    /**
     * Replaced with a new adapter on each successful list load.
     */
    LanguageSelectionAdapter languageSelectionAdapter;
    /**
     * Sent as the second argument of every label request.
     */
    private String type = "restaurant";
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ButterKnife.bind(this);
        // Lets the layout draw behind the status bar with dark icons; with the flags below and the
        // transparent colour, the bar shows the screen's own background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        initView();
    }

    //initialize View
    private void initView() {
        // The heading keeps its layout text until a stored label exists for it.
        if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE")))
            tvSelectLanguage.setText("" + appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE"));
        rvLanguage.setLayoutManager(new LinearLayoutManager(appContext));
        // The list call runs each time this screen is created.
        getLanguageList(action);
    }

    //getLanguage List Api Calling
    private void getLanguageList(String action) {
        // When offline, only a dialog is shown; unlike the failure path, no retry is stored.
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<GetLanguageListResponse>> observable = apiService.callLanguageListApi(action);
            // The request runs on an io thread while the callbacks run on the main thread, where
            // the views may be touched.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<GetLanguageListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each subscription is kept so onDestroy can dispose of it.
                            disposables.add(d);
                            CustomProgressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> responseModel) {
                            // Dismissed first, since the error branch below may show its own
                            // dialog.
                            CustomProgressBar.getDialog().dismiss();
                            if (responseModel.code() == 200) {
                                if (responseModel.body() != null) {
                                    // Both the HTTP code and the body's status string must be 200;
                                    // any other status leaves the screen as it was, with no
                                    // message.
                                    if (responseModel.body().getStatus().equalsIgnoreCase("200")) {
                                        languageList.clear();
                                        // An empty or null payload leaves languageList empty and
                                        // sets no new adapter.
                                        if (responseModel.body().getPayload() != null && responseModel.body().getPayload().size() > 0) {
                                            languageList.addAll(responseModel.body().getPayload());
                                            // Marks every entry whose code equals the saved one:
                                            // for saved "fr" and codes en, fr, only index 1 is
                                            // marked, and a saved code missing from the list marks
                                            // none.
                                            if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
                                                for (int i = 0; i < languageList.size(); i++) {
                                                    if (appPrefrence.getLanguageString("LANGUAGE_CODE").equals(languageList.get(i).getCode())) {
                                                        languageList.get(i).setSelected(true);
                                                    }
                                                }
                                            } else {
                                                // With no saved code the first language is the
                                                // default, the same rule markSavedLanguage keeps.
                                                languageList.get(0).setSelected(true);
                                            }
                                            // The adapter gets languageList itself, not a copy, so
                                            // later flag changes reach its rows.
                                            languageSelectionAdapter = new LanguageSelectionAdapter(languageList);
                                            rvLanguage.setAdapter(languageSelectionAdapter);
                                            languageSelectionAdapter.setLanguageLister(new LanguageSelectionAdapter.OnLanguageSelection() {
                                                @Override
                                                public void onLanguageSelect(int pos) {
                                                    // Marks the tapped row alone right away, so its
                                                    // arrow moves before the label call returns.
                                                    if (languageList.size() > 0 && languageList != null) {
                                                        for (int p = 0; p < languageList.size(); p++) {
                                                            if (p == pos) {
                                                                languageList.get(pos).setSelected(true);
                                                            } else {
                                                                languageList.get(p).setSelected(false);
                                                            }
                                                        }
                                                        // Redraws every row, since the arrow of the previous
                                                        // choice must be hidden too.
                                                        languageSelectionAdapter.notifyDataSetChanged();
                                                        // The saved language changes only after the label
                                                        // call succeeds, so a failed call leaves the
                                                        // previous LANGUAGE_CODE in place, marked again.
                                                        getLanguageLabelListApi(languageList.get(pos).getCode(), type, pos);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                // Any failure while reading the error body falls back to the
                                // generic server message.
                                try {
                                    // With no error body, no message is shown.
                                    if (responseModel.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, responseModel.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CustomProgressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(appContext, getString(R.string.server_problem), getString(android.R.string.ok));
                            // Stores a retry of the same list call in GlobalMethods.listner.
                            GlobalMethods.listner = () -> getLanguageList(action);
                        }

                        @Override
                        public void onComplete() {
                            // Runs after onNext, so on success the dialog is dismissed a second
                            // time.
                            CustomProgressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    //getLanguageLabelListApi Calling
    private void getLanguageLabelListApi(String code, String type, int pos) {
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            // code is the tapped language's code; pos is kept so its code and title can be read
            // again on success.
            Observable<Response<LanguageLabelResponse>> observable = apiService.callLanguageLabelListApi(code, type);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<LanguageLabelResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            CustomProgressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> responseModel) {
                            // On full success the dialog stays up until LabelLoader finishes;
                            // every other branch dismisses it here.
                            if (responseModel.code() == 200) {
                                if (responseModel.body() != null) {
                                    if (responseModel.body().getStatus().equalsIgnoreCase("200")) {
                                        // An empty label list stores nothing, so the saved
                                        // language stays the previous one.
                                        if (responseModel.body().getPayload().size() > 0) {
                                            arrayList_language_label.clear();
                                            arrayList_language_label.addAll(responseModel.body().getPayload());
                                            // Code and title come from languageList at the tapped
                                            // position, not from the label reply.
                                            appPrefrence.putLanguageString("LANGUAGE_CODE", languageList.get(pos).getCode());
                                            appPrefrence.putLanguageString("LANGUAGE_TITLE", languageList.get(pos).getTitle());
                                            // Writing the labels moves off the main thread; the
                                            // screen change waits for it in onPostExecute.
                                            new LabelLoader().execute();
                                        } else {
                                            CustomProgressBar.getDialog().dismiss();
                                        }
                                    } else {
                                        CustomProgressBar.getDialog().dismiss();
                                    }
                                } else {
                                    CustomProgressBar.getDialog().dismiss();
                                }
                            } else {
                                // A non-200 HTTP code shows the server's error body as a message.
                                CustomProgressBar.getDialog().dismiss();
                                try {
                                    if (responseModel.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, responseModel.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                            // Every reply marks the saved language: the tapped one once it is
                            // stored above, the previous one when the call was refused.
                            markSavedLanguage();
                        }

                        @Override
                        public void onError(Throwable e) {
                            CustomProgressBar.getDialog().dismiss();
                            // Restores the saved language's mark before the error dialog, undoing
                            // the early mark of the tapped row.
                            markSavedLanguage();
                            GlobalMethods.Dialog(appContext, getString(R.string.server_problem), getString(android.R.string.ok));
                        }

                        // Nothing to do here, as onNext and onError already settle the dialog.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    //Marks the saved language (the first one when none is saved) after a label call
    private void markSavedLanguage() {
        // For saved "fr" and codes en, fr, de only index 1 is marked; an empty saved code marks
        // index 0; a saved code not in the list marks none.
        String saved = appPrefrence.getLanguageString("LANGUAGE_CODE");
        for (int i = 0; i < languageList.size(); i++) {
            languageList.get(i).setSelected(TextUtils.isEmpty(saved) ? i == 0 : saved.equals(languageList.get(i).getCode()));
        }
        // The adapter exists by now, since label calls start only from its tap listener.
        languageSelectionAdapter.notifyDataSetChanged();
    }

    //All language Label String set
    class LabelLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each label's code becomes its preference key, so a repeated code keeps the last
            // value.
            for (PayloadLanguageLabelResponse label : arrayList_language_label) {
                appPrefrence.putLanguageString(label.getCode(), label.getValue());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            CustomProgressBar.getDialog().dismiss();
            // Only the exact string "true" counts as logged in; anything else opens sign-in.
            if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                Intent intent = new Intent(LanguageSelectionActivity.this, DashboardActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back does not return to it.
                finish();
            } else {
                startActivity(new Intent(LanguageSelectionActivity.this, SignInActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and disposes of the pending calls, so no callback reaches this
        // destroyed screen.
        CustomProgressBar.getDialog().dismiss();
        disposables.clear();
    }

}
