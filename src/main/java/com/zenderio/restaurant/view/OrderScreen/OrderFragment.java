/*
 * Shows a restaurant's current orders for the month in a list, reloading it from the REST order
 * list call each time a Firebase value listener on the restaurant's order node fires. onResume
 * sets isrunning and runs initiliase, which rebuilds the adapter, stores the additional-cost
 * settings in preferences, loads the profile name and online/offline state, wires the search box
 * and attaches two Firebase listeners; onPause detaches both listeners. currentOrderList is the
 * shared state: each successful order call replaces it, the search narrows it into the adapter,
 * and clearing the search restores it. Marking food ready goes from a confirmation dialog to the
 * food-ready call and then to a fresh order load, with every network result delivered on the main
 * thread and tracked in disposables.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.epson.epos2.printer.Printer;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.Order.OrderModel;
import com.zenderio.restaurant.model.UserModel;
import com.zenderio.restaurant.model.additionalsettingsapiresponse.AdditionalSettings;
import com.zenderio.restaurant.model.orderlistapiresponse.OrderListApiReponse;
import com.zenderio.restaurant.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.zenderio.restaurant.model.restaurantdetailapiresponse.RestaurantDetailApiReponse;
import com.zenderio.restaurant.model.signinapiresposne.SignInApiReponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * mActivity, appPrefrence and base come from BaseFragment; every method here reads them, so none
 * of the setup can run before the fragment is attached.
 */
public class OrderFragment extends BaseFragment {

    /**
     * Empty-state panel, shown when the order list or a search result has no rows and hidden
     * whenever rows are displayed.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoOrder)
    TextView tvNoOrder;

    /**
     * While an order list call is pending, this list shows shimmer placeholder rows, which are
     * removed when the response, error or completion arrives.
     */
    @BindView(R.id.recycler_order)
    ShimmerRecyclerView recycler_order;

    /**
     * Banner made visible only when the ten-second timer in getOrderData finishes; tapping it
     * hides it again.
     */
    @BindView(R.id.flNewJobs)
    FrameLayout flNewJobs;

    /**
     * Green background with LBL_ON for "online" and red with LBL_OFF for other states; painted
     * from the cached preference, then from the profile response and the Firebase availability
     * listener.
     */
    @BindView(R.id.tvOnOffBtn)
    TextView tvOnOffBtn;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.imgOrderSearch)
    ImageView imgOrderSearch;
    /**
     * Opens the search bar; it is made visible whenever a load or a search yields rows.
     */
    @BindView(R.id.imgOrderSearchView)
    ImageView imgOrderSearchView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    /**
     * Search bar container, opened by imgOrderSearchView and closed by imgSearchClear.
     */
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.cardSearch)
    CardView cardSearch;

    View rootView;
    /**
     * Filled only by getOrderData with four fixed rows; the adapter is fed from currentOrderList
     * instead.
     */
    ArrayList<OrderModel> alOrder;
    OrderAdapter adapter;

    /**
     * Full, unfiltered result of the last successful order list call. Each success assigns a new
     * list rather than clearing this one, and both the search filter and the clear action read
     * from it.
     */
    List<Payload_OrderListApiReponse> currentOrderList = new ArrayList<>();

    /**
     * At most one PIN dialog is kept: it is dismissed and nulled before a new one is built and
     * again after a successful verification.
     */
    Dialog dialogOrderPinVerify;

    /**
     * Sent as the request type on every order list reload, from the Firebase listener, the
     * food-ready call and the PIN call.
     */
    private String requestType = "current";
    // setup language variable
    private String code = "";
    /**
     * Points at restaurant_orders/<userId>; set by getNewOrderData and used by the lifecycle
     * methods to detach newOrderListener.
     */
    DatabaseReference refNewOrder;
    private ValueEventListener newOrderListener;
    /**
     * Listener on userdata/<userId>, added by setFirebaseListiner and removed in onPause.
     */
    private ValueEventListener availabilityListener;
    private DatabaseReference restaurantData;
    /**
     * Set true in onResume and false in onDestroy; both Firebase callbacks check it before
     * touching any view.
     */
    boolean isrunning = true;

    /**
     * Only inflates the layout; view binding happens in onViewCreated and all data loading in
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_order, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to happen here, before onResume calls initiliase, because initiliase writes
        // to the bound views straight away.
        ButterKnife.bind(this, view);
        // The language code is read once per view creation and then passed to the profile, order
        // list and food-ready calls.
        code = appPrefrence.getLanguageString("LANGUAGE_CODE");


    }


    /**
     * Runs on every resume, so the steps below repeat each time the screen comes back.
     */
    private void initiliase() {
        // Calendar.MONTH counts from zero, so the +1 turns month index 2 into "3". Neither value
        // is zero-padded, giving "9" and not "09", and both are sent unchanged with every order
        // list call.
        Calendar currentCalendar = Calendar.getInstance();
        currentyear = String.valueOf(currentCalendar.get(Calendar.YEAR));
        currentmonth = String.valueOf(currentCalendar.get(Calendar.MONTH)+1);
        base.finalizeObject();
        base.initializeObject();
        // Concatenating with "" means a null label is shown as the text "null" instead of
        // throwing.
        tvNoOrder.setText("" + appPrefrence.getLanguageString("LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION"));
        llNoData.setVisibility(View.GONE);

        // The cached status paints the button at once; callDisplayProfile and the availability
        // listener overwrite it when their answers arrive.
        if (appPrefrence.getString("AVAILABILITYSTATUS").equals("online")){
            tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
            tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_ON"));
        } else {
            tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
            tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_OFF"));
        }
        tvStoreName.setText(""+appPrefrence.getString("USER_NAME"));

        // Kept hidden until the order list call's onSubscribe shows it with shimmer rows.
        recycler_order.setVisibility(View.GONE);
        recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));

        // The adapter starts from whatever currentOrderList holds, which on a later resume is the
        // previous load until the new response replaces it.
        adapter = new OrderAdapter(currentOrderList, mActivity);
        recycler_order.setAdapter(adapter);
        adapter.setListener(new OrderAdapter.OnSelect() {
            @Override
            public void select(int position) {
                // The tapped position is looked up in the adapter's rows, which are the search
                // results while a search is active.
                base.setFragment(new OrderDetailFragment("" + adapter.alOrder.get(position).getOrderId(), adapter.alOrder.get(position).isIs_order_ready_by_restaurant(), "current"), true);
            }

            // Only opens the confirmation dialog; the food-ready call waits for the user to
            // confirm.
            @Override
            public void selectFoodReady(int position) {
               confirmationDialog(adapter.alOrder.get(position).getOrderId());
            }
        });

        // These calls run concurrently and their results can arrive in any order. The order list
        // itself is not requested here: a Firebase value listener fires once with the current data
        // when attached, and that first callback in getNewOrderData triggers the load.
        additionalSettingsApiCall(action);
        getNewOrderData();
        edtSearchEvent();
        callDisplayProfile(type,appPrefrence.getUserId());
        setFirebaseListiner();

    }


    /**
     * Profile type sent with the profile call made from initiliase.
     */
    private String type="restaurant";
    /**
     * RETROFIT API CALLING.... Get Restaurant Profile Data.. for set SubOnOff button on Order Screen..
     *
     * @param profileType
     * @param userId
     */
    private void callDisplayProfile(String profileType, String userId) {
        Log.e("userid","userid "+userId);
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
      } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<RestaurantDetailApiReponse>> observable = apiService.callDisplayProfileApi(profileType, userId, code);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RestaurantDetailApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response<RestaurantDetailApiReponse> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                    tvStoreName.setText(""+response.body().getPayload().getName());

                                    // Any value other than "online" paints the button red, whereas
                                    // the Firebase listener reacts only to exactly "online" or
                                    // "offline".
                                    if (response.body().getPayload().getAvailability_status().equals("online")){
                                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
                                        tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_ON"));
                                    } else {
                                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
                                        tvOnOffBtn.setText(""+appPrefrence.getLanguageString("LBL_OFF"));
                                    }
                                }
                            } else {
                                // Reading the error body with string() can throw, in which case
                                // the generic server-problem dialog is shown instead.
                                try {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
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
     * Sets the localised hint and attaches a watcher that filters on every edit, including the
     * edit made by the clear button.
     */
    private void edtSearchEvent() {
        edtSearch.setHint(appPrefrence.getLanguageString("LBL_SEARCH"));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the list. Clearing the field restores the full list, or
                // the empty-state view when the list itself is empty.
                if (edtSearch.getText().toString().length() > 0) {
                    // Non-empty text is lower-cased before filtering, and filterOrder lower-cases
                    // both sides again, so the match ignores case.
                    filterOrder(edtSearch.getText().toString().toLowerCase());
                } else {
                    recycler_order.setVisibility(View.VISIBLE);
                    // With nothing typed, the empty-state panel follows the size of the full list:
                    // 0 rows shows it, 1 or more hides it.
                    llNoData.setVisibility(currentOrderList.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.updateData(currentOrderList);
                }
            }
        });

    }

    /**
     * Keeps the orders whose id contains the search text, ignoring case. Example: searching "12"
     * keeps ids "112" and "212" but not "100". Orders with a null or empty id never match.
     */
    private void filterOrder(String searchText) {
        List<Payload_OrderListApiReponse> filterList = new ArrayList<>();
        if (currentOrderList != null && currentOrderList.size() > 0) {
            for (Payload_OrderListApiReponse item : currentOrderList) {

                if (item.getOrderId() != null && !TextUtils.isEmpty(item.getOrderId())) {
                    if (item.getOrderId().toLowerCase().contains(searchText.toLowerCase())) {
                        filterList.add(item);
                    }
                }

            }
            // Only a non-empty result is pushed to the adapter. An empty result just hides the
            // list and shows the empty-state panel, so the adapter keeps its previous rows until
            // the next update.
            if (filterList.size() > 0) {
                imgOrderSearchView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                recycler_order.setVisibility(View.VISIBLE);
                recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                Log.e("currentOrderList", "currentOrderList==>" + filterList.size());
                adapter.updateData(filterList);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                recycler_order.setVisibility(View.GONE);
            }
        } else {

            llNoData.setVisibility(View.VISIBLE);
            recycler_order.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes taps on these three views here; the view id selects the branch.
     */
    @OnClick({R.id.flNewJobs, R.id.imgOrderSearchView, R.id.imgSearchClear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgOrderSearchView:

                // Only reveals the search bar; filtering starts once text is typed.
                llSearchView.setVisibility(View.VISIBLE);
                break;

            case R.id.imgSearchClear:

                // The full list is restored before the text is cleared. setText("") below also
                // fires the watcher's empty branch, which restores the same list a second time.
                if (currentOrderList.size() > 0) {
                    imgOrderSearchView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    recycler_order.setVisibility(View.VISIBLE);
                    recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                    Log.e("currentOrderList", "currentOrderList==>" + currentOrderList.size());
                    adapter.updateData(currentOrderList);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recycler_order.setVisibility(View.GONE);
                }

                edtSearch.setText("");
                GlobalMethods.hideKeyboard(getActivity());
                // Hiding the bar leaves the search icon as the only way to reopen it.
                llSearchView.setVisibility(View.GONE);
                break;
            case R.id.flNewJobs:

                // Calendar.HOUR is the 12-hour field (0 to 11), and minutes are neither padded nor
                // wrapped. At 3:47 pm, minus 2 gives "3:45" and minus 20 gives "3:27".
                Calendar mCalendar = Calendar.getInstance();
                int hours = mCalendar.get(Calendar.HOUR);
                int minute = mCalendar.get(Calendar.MINUTE);
                Log.e("Calendar", minute + "<==Calendar=>" + hours);

                OrderModel model1 = new OrderModel(3, "new", hours + ":" + (minute - 2), "212", "Chicken Burger", 28, false);
                OrderModel model2 = new OrderModel(4, "new", hours + ":" + (minute - 20), "100", "Snacks & Sides", 10, false);

                ArrayList<OrderModel> newOrder = new ArrayList<>();

                newOrder.add(model1);
                newOrder.add(model2);

                // Hides the banner that the timer in getOrderData revealed.
                flNewJobs.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Builds four fixed rows timed relative to the current minute, shows the search icon and
     * starts a ten-second timer that reveals the new-jobs banner.
     */
    public void getOrderData() {

        Calendar mCalendar = Calendar.getInstance();
        int hours = mCalendar.get(Calendar.HOUR);
        int minute = mCalendar.get(Calendar.MINUTE);
        Log.e("Calendar", minute + "<==Calendar=>" + hours);

        alOrder = new ArrayList<>();

        OrderModel model1 = new OrderModel(1, "new", hours + ":" + (minute - 5), "112", "Chocolate Sandwich", 5, false);
        OrderModel model2 = new OrderModel(2, "new", hours + ":" + (minute - 15), "152", "Pav Bhaji", 19, false);
        OrderModel model3 = new OrderModel(3, "new", hours + ":" + (minute - 2), "212", "Chicken Burger", 28, false);
        OrderModel model4 = new OrderModel(4, "new", hours + ":" + (minute - 20), "100", "Snacks & Sides", 10, false);

        alOrder.add(model1);
        alOrder.add(model2);
        alOrder.add(model3);
        alOrder.add(model4);

        // alOrder always holds the four rows just added, so this takes the visible branch.
        if (alOrder.size() != 0) {
            imgOrderSearchView.setVisibility(View.VISIBLE);
        } else {
            imgOrderSearchView.setVisibility(View.GONE);
        }

        Log.e("CountDownTimer", "==>10000 - 1000");


        // Ticks about once a second, logging the whole seconds left (9, 8, ...); onFinish after
        // ten seconds reveals flNewJobs.
        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.e("CountDownTimer", "==>" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                flNewJobs.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();

    }

    /***
     * RETROFIT API CALLING...  ALL ORDER LIST.
     * @param restaurantId
     */
    public void callCurrentOrderApiResponse(String restaurantId, String requestType, String languageCode, String orderMonth, String orderYear) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<OrderListApiReponse>> observable = apiService.callOrderListApi(restaurantId, requestType, languageCode,orderMonth,orderYear);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderListApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // Before any data arrives, the list is made visible with shimmer rows
                            // and the empty-state panel is hidden, so the user sees loading
                            // instead of "no orders".
                            recycler_order.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            recycler_order.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<OrderListApiReponse> response) {
                            // The shimmer is removed first, whatever the response turns out to be.
                            recycler_order.hideShimmerAdapter();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // A fresh list replaces the old one, so an earlier filter
                                    // result or an adapter that still holds the old list no longer
                                    // matches currentOrderList.
                                    currentOrderList = new ArrayList<>();
                                    currentOrderList.addAll(response.body().getPayload());
                                    if (currentOrderList.size() > 0) {
                                        imgOrderSearchView.setVisibility(View.VISIBLE);
                                        llNoData.setVisibility(View.GONE);
                                        recycler_order.setVisibility(View.VISIBLE);
                                        recycler_order.setLayoutManager(new LinearLayoutManager(mActivity));
                                        Log.e("currentOrderList", "currentOrderList==>" + currentOrderList.size());
                                        adapter.updateData(currentOrderList);
                                        // When auto-print is on, the new orders are handed to
                                        // base. Otherwise the ids of orders whose status is "new"
                                        // are joined with commas and saved as PRINTED_ORDER_ID.
                                        if (appPrefrence.getString("AUTOPRINTENABLE").equals("true")) {
                                            base.enableFirebaseListenerForAutoAcceptOrder();
                                        } else {
                                            String orderIDs = "";
                                            for (int i = 0; i < currentOrderList.size(); i++) {
                                                if (currentOrderList.get(i).getStatus().equals("new")) {
                                                    // The first id is stored without a comma and each
                                                    // later one is prefixed with a comma. Example: 101
                                                    // "new", 102 "accepted", 103 "new" gives "101,103".
                                                    if (TextUtils.isEmpty(orderIDs))
                                                        orderIDs = currentOrderList.get(i).getOrderId();
                                                    else
                                                        orderIDs += ("," + currentOrderList.get(i).getOrderId());
                                                }
                                            }
                                                appPrefrence.putLanguageString("PRINTED_ORDER_ID", orderIDs);
                                            Log.e("Printed", "OrderID==>" + appPrefrence.getLanguageString("PRINTED_ORDER_ID"));
                                        }
                                    } else {
                                        // An empty payload resets PRINTED_ORDER_ID to "" whether
                                        // or not auto-print is on.
                                        appPrefrence.putLanguageString("PRINTED_ORDER_ID", "");
                                        llNoData.setVisibility(View.VISIBLE);
                                        recycler_order.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                try {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("ExceptionHERE", "ExceptionHERE===" + e.getLocalizedMessage());
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("onError", "onError===" + e.getLocalizedMessage());
                            recycler_order.hideShimmerAdapter();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            recycler_order.hideShimmerAdapter();
                        }
                    });
        }
    }

    /**
     * Set by initiliase on each resume and read by every order list reload.
     */
    private String currentyear,currentmonth;
    /***
     * RETROFIT API CALLING...  MARK ORDER FOOD AS READY.
     * @param orderId
     * @param lang
     */
    public void callFoodReadyApi(String orderId, String lang) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<SignInApiReponse>> observable = apiService.callFoodReadyApi(orderId, lang);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SignInApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<SignInApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Hiding the list first means the reload's onSubscribe shows
                                    // it again with shimmer rows instead of the stale rows.
                                    recycler_order.setVisibility(View.GONE);
                                    callCurrentOrderApiResponse(appPrefrence.getUserId(), requestType, code,currentmonth,currentyear);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /***
     * RETROFIT API CALLING...  VERIFY ORDER PIN.
     * @param orderId
     * @param orderPin
     */
    public void callVerifyOrderPinApi(String orderId, String orderPin) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<VerifyOtpApiResponse>> observable = apiService.callVerifyOrderPinApi(orderId, orderPin, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    if (dialogOrderPinVerify != null) {
                                        if (dialogOrderPinVerify.isShowing())
                                            dialogOrderPinVerify.dismiss();
                                        dialogOrderPinVerify = null;
                                    }
                                    recycler_order.setVisibility(View.GONE);
                                    callCurrentOrderApiResponse(appPrefrence.getUserId(), requestType, code,currentmonth,currentyear);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    // If the error body cannot be read, the generic server-problem
                                    // text goes through the same error-message helper.
                                    GlobalMethods.errorResponseMsg(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                    e.printStackTrace();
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
     * ORDER PIN VERIFICATION DIALOG.
     *
     * @param orderId
     */
    private void orderVerifyPinDialog(String orderId) {
        // The dialog is dismissed and rebuilt each time, so only one PIN dialog exists.
        if (dialogOrderPinVerify != null) {
            if (dialogOrderPinVerify.isShowing())
                dialogOrderPinVerify.dismiss();
            dialogOrderPinVerify = null;
        }
        dialogOrderPinVerify = new Dialog(mActivity);
        dialogOrderPinVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrderPinVerify.setContentView(R.layout.dialog_order_pin_verify);
        dialogOrderPinVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrderPinVerify.setCancelable(true);
        LinearLayout bottom_sheets = dialogOrderPinVerify.findViewById(R.id.bottom_sheets);
        TextView tvOrderPinVerificationLBL = dialogOrderPinVerify.findViewById(R.id.tvOrderPinVerificationLBL);
        LinearLayout llOrderPin = dialogOrderPinVerify.findViewById(R.id.llOrderPin);
        EditText edtEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtEnterOrderPin);
        EditText edtReEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtReEnterOrderPin);
        TextView tvCancel = dialogOrderPinVerify.findViewById(R.id.tvCancel);
        TextView tvVerifyOrder = dialogOrderPinVerify.findViewById(R.id.tvVerifyOrder);

        tvVerifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edtEnterOrderPin.getText().toString())) {
                    GlobalMethods.errorResponseMsg(mActivity, "Please enter order pin", appPrefrence.getLanguageString("LBL_OK"));
                } else if (TextUtils.isEmpty(edtReEnterOrderPin.getText().toString())) {
                    GlobalMethods.errorResponseMsg(mActivity, "Please re-enter order pin", appPrefrence.getLanguageString("LBL_OK"));
                } else if (!edtEnterOrderPin.getText().toString().equals(edtReEnterOrderPin.getText().toString())) {
                    GlobalMethods.errorResponseMsg(mActivity, "Order Pin is not matched with re-entered order pin", appPrefrence.getLanguageString("LBL_OK"));
                } else {
                    callVerifyOrderPinApi(orderId, edtEnterOrderPin.getText().toString().trim());
                }
            }
        });

        // A full-width, content-height sheet anchored to the bottom of the screen, using the
        // DialogAnimation style.
        Window window = dialogOrderPinVerify.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialogOrderPinVerify.show();
    }

    /**
     * One progress dialog shared by the food-ready and PIN calls, shown in onSubscribe and
     * dismissed in each terminal callback.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Every call's Disposable is added here. onDestroyView uses clear(), which, unlike dispose(),
     * leaves the container usable for calls made after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Action path passed to additionalSettingsApiCall from initiliase.
     */
    private String action="order/get-additional-cost";
    /**
     * On a 200 response the currency, delivery fee and three tax percentages are stored as
     * strings; concatenating with "" stores a null value as the text "null".
     */
    public void additionalSettingsApiCall(String actionADDSETTING) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<AdditionalSettings>> observable = apiService.callAdditionalSettingsApi(actionADDSETTING,
                    appPrefrence.getLanguageString("LANGUAGE_CODE"));
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AdditionalSettings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response<AdditionalSettings> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Store the additional settings in the preferences.
                                    appPrefrence.putString("USER_CURRENCYID",""+response.body().getPayload().getCurrency());
                                    appPrefrence.putString("USER_DELIVERYFEE",""+response.body().getPayload().getDeliveryFee());
                                    appPrefrence.putString("GSTPERCENTAGE",""+response.body().getPayload().getGstPercentage());
                                    appPrefrence.putString("QSTPERCENTAGE",""+response.body().getPayload().getQstPercentage());
                                    appPrefrence.putString("VATPERCENTAGE",""+response.body().getPayload().getVat_percentage());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity,response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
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
     * Both listeners were already detached in onPause. Setting isrunning to false makes any
     * callback that still arrives detach its listener without touching the views.
     */
    @Override
    public void onDestroy() {
        // Setting the flag after super means any callback arriving later sees false and detaches
        // itself.
        super.onDestroy();
        isrunning=false;
        if (refNewOrder!=null && newOrderListener!=null)
            refNewOrder.removeEventListener(newOrderListener);

    }

    /**
     * Each change under userdata/<userId> is read as a UserModel. Exactly "online" or "offline"
     * repaints the button and updates the cached AVAILABILITYSTATUS; a null model or any other
     * value leaves both unchanged. The listener also fires once with the current data when added.
     */
    private void setFirebaseListiner() {
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/"+appPrefrence.getUserId());
        availabilityListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                Log.e("lksdkfl","running==>"+isrunning);
                // A callback arriving after onDestroy detaches this listener instead of touching
                // the views.
                if (!isrunning){
                    // Here this is the anonymous listener itself, the same object held in
                    // availabilityListener.
                    restaurantData.removeEventListener(this);
                    return;
                }
                // getValue maps the snapshot onto UserModel and returns null when the node has no
                // data, hence the check below.
                UserModel model = dataSnapshot.getValue(UserModel.class);
                if (model==null){
                    return;
                }
                if (model.getAvailability_status()!=null && !TextUtils.isEmpty(model.getAvailability_status())) {
                    if (model.getAvailability_status().equals("online")) {
                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_green));
                        tvOnOffBtn.setText("" + appPrefrence.getLanguageString("LBL_ON"));
                        appPrefrence.putString("AVAILABILITYSTATUS", "online");
                    } else if (model.getAvailability_status().equals("offline")) {
                        tvOnOffBtn.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_fullcurv_red));
                        tvOnOffBtn.setText("" + appPrefrence.getLanguageString("LBL_OFF"));
                        appPrefrence.putString("AVAILABILITYSTATUS", "offline");
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {


            }
        };
        restaurantData.addValueEventListener(availabilityListener);
    }

    /**
     * Kept as a field so a repeated tap closes the previous confirmation before a new one opens.
     */
    private Dialog dialogConfirmation;

    /**
     * Both Firebase listeners are detached here; onResume adds them again through initiliase.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Detaching here stops the reloads while the screen is hidden; initiliase creates and
        // attaches new listener objects on resume.
        if (refNewOrder!=null && newOrderListener!=null)
            refNewOrder.removeEventListener(newOrderListener);
        if (restaurantData!=null && availabilityListener!=null)
            restaurantData.removeEventListener(availabilityListener);
    }

    /**
     * initiliase runs on every resume, not only once. It rebuilds the adapter, registers both
     * Firebase listeners again (onPause detached them) and repeats every API call, so any step
     * added there runs again each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set before initiliase, because attaching the listeners there triggers callbacks that
        // check this flag.
        isrunning=true;
        initiliase();
    }

    /**
     * Any change anywhere under restaurant_orders/<userId> triggers a full reload through the
     * order list call; the snapshot contents are not read. Replacing refNewOrder and
     * newOrderListener on each call leaves the lifecycle methods holding only the latest pair.
     */
    public void getNewOrderData() {
        refNewOrder = FirebaseDatabase.getInstance().getReference().child("restaurant_orders").child(""+appPrefrence.getUserId());
        newOrderListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Once the fragment is no longer running, the listener is detached and the list is
                // not reloaded.
                if (!isrunning){
                    refNewOrder.removeEventListener(this);
                    return;
                }
                // The list is hidden first; the reload's onSubscribe shows it again with shimmer
                // rows.
                recycler_order.setVisibility(View.GONE);
                callCurrentOrderApiResponse(appPrefrence.getUserId(), requestType, code,currentmonth,currentyear);
                Log.e(TAG, "onChildAdded: ");
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        refNewOrder.addValueEventListener(newOrderListener);
    }

    private void setRecyclerView() {

    }

    /**
     * Log tag used by the new-order listener.
     */
    private static final String TAG = "OrderFragment";
    ChildEventListener childEventListener;
    public static Printer mPrinter;

    /**
     * Only the confirm button makes a call. It dismisses the dialog before calling
     * callFoodReadyApi, so the confirmation is gone before the progress dialog appears.
     */
    private void confirmationDialog(String orderId) {
        if (dialogConfirmation != null) {
            if (dialogConfirmation.isShowing())
                dialogConfirmation.dismiss();
            dialogConfirmation = null;
        }
        dialogConfirmation = new Dialog(mActivity);
        dialogConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogConfirmation.setContentView(R.layout.dialog_confirmation);
        dialogConfirmation.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivConfirmation = dialogConfirmation.findViewById(R.id.ivConfirmation);
        TextView tvDialogTitle = dialogConfirmation.findViewById(R.id.tvDialogTitle);
        TextView tvDialogDescription = dialogConfirmation.findViewById(R.id.tvDialogDescription);
        TextView tvNo = dialogConfirmation.findViewById(R.id.tvNo);
        TextView tvYes = dialogConfirmation.findViewById(R.id.tvYes);

        // Every label comes from the language preferences, and a null label would show as "null".
        tvDialogTitle.setText("" + appPrefrence.getLanguageString("LBL_CONFIRMATION"));
        tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_HAVE_YOU_READY_FOOD"));
        tvNo.setText("" + appPrefrence.getLanguageString("LBL_CANCEL"));
        tvYes.setText("" + appPrefrence.getLanguageString("LBL_CONFIRM"));


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirmation.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirmation.dismiss();
                callFoodReadyApi(orderId, code);
            }
        });

        Window window = dialogConfirmation.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        // Centred on screen, whereas the PIN dialog is anchored to the bottom.
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogConfirmation.show();
    }

    @Override
    public void onDestroyView() {
        if (refNewOrder!=null && newOrderListener!=null)
            refNewOrder.removeEventListener(newOrderListener);

        // Disposes the calls started by this screen; a disposed call delivers nothing.
        disposables.clear();
        super.onDestroyView();
        if (refNewOrder!=null && newOrderListener!=null)
            refNewOrder.removeEventListener(newOrderListener);
    }

}
