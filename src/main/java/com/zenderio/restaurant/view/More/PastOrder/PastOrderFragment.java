/*
 * Lists the user's past orders for one chosen month and year. On view creation it reads the
 * language code, builds localized month names and a five-year list, then sets up both spinners and
 * the recycler, which makes the first request. Each spinner selection requests again using the
 * stored month and year. A reply builds a new PastOrderAdapter, shows the empty view, or shows an
 * error dialog. Tapping a row that is not cancelled opens the order detail screen.
 */
package com.zenderio.restaurant.view.More.PastOrder;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.MonthModel;
import com.zenderio.restaurant.model.orderlistapiresponse.OrderListApiReponse;
import com.zenderio.restaurant.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.OrderScreen.OrderDetailFragment;
import com.zenderio.restaurant.wedgit.CustomProgressBar;
import com.zenderio.restaurant.wedgit.NDSpinner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class PastOrderFragment extends BaseFragment {
    /**
     * Month entries in calendar order. A spinner position indexes both this list and
     * monthNameList, so the two orders must match.
     */
    List<MonthModel> monthModelList = new ArrayList<>();
    List<String> monthNameList = new ArrayList<>();
    List<String> yearList = new ArrayList<>();
    View rootView;
    @BindView(R.id.imgSpMonth)
    ImageView imgSpMonth;
    @BindView(R.id.spMonth)
    NDSpinner spMonth;
    @BindView(R.id.rlSpMonth)
    RelativeLayout rlSpMonth;
    @BindView(R.id.tvSpMonth)
    TextView tvSpMonth;
    @BindView(R.id.imgSpYear)
    ImageView imgSpYear;
    @BindView(R.id.spYear)
    NDSpinner spYear;
    @BindView(R.id.rlSpYear)
    RelativeLayout rlSpYear;
    @BindView(R.id.tvSpYear)
    TextView tvSpYear;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoPastorder)
    TextView tvNoPastorder;
    @BindView(R.id.recyclerPastOrder)
    ShimmerRecyclerView recyclerPastOrder;
    @BindView(R.id.tvPastOrders)
    TextView tvPastOrders;
    PastOrderAdapter adapter;
    /**
     * The month ("01" to "12") and year sent with each order list request. Both start at today's
     * values and change on spinner selection.
     */
    private String mMonth;
    private String mYear;
    private ArrayAdapter<String> adapterMonth;
    private ArrayAdapter<String> adapterYear;
    private String currentmonth;
    private String currentyear;
    private String currentdate;
    /**
     * Language code from preferences, read in onViewCreated before any request is made.
     */
    private String code = "";
    /**
     * Never reassigned here; it is passed as the request type argument of every order list call.
     */
    private String requestType = "past";
    private CustomProgressBar progressBar;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced rather than cleared on each successful reply, so an adapter built for an earlier
     * reply keeps its own list.
     */
    private List<Payload_OrderListApiReponse> pastOrderList = new ArrayList<>();


    public PastOrderFragment() {
        progressBar = new CustomProgressBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_past_order, container, false);
    }

    public void getOrderData() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initiliase runs, because it writes to them and its requests
        // use code.
        ButterKnife.bind(this, view);
        code = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
    }

    /**
     * Builds the localized labels and lists, sets today's month and year as the starting filter,
     * then sets up the spinners and the recycler. setRecyclerView issues the first request, so
     * mMonth and mYear must be set before it runs.
     */
    private void initiliase() {
        tvNoPastorder.setText("" + appPrefrence.getLanguageString("LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION"));
        tvPastOrders.setText("" + appPrefrence.getLanguageString("LBL_PAST_ORDERS"));
        yearList = new ArrayList<>();
        monthModelList = new ArrayList<>();
        monthNameList = new ArrayList<>();
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JANUARY"), "01"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_FEBRUARY"), "02"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_MARCH"), "03"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_APRIL"), "04"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_MAY"), "05"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JUNE"), "06"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JULY"), "07"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_AUGUST"), "08"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_SEPTEMBER"), "09"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_OCTOBER"), "10"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_NOVEMBER"), "11"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_DECEMBER"), "12"));
        // monthNameList mirrors monthModelList position by position and becomes the month
        // spinner's items.
        for (int i = 0; i < monthModelList.size(); i++) {
            monthNameList.add(monthModelList.get(i).getmMonthName());
        }

        /*setting current date*/
        Calendar c = Calendar.getInstance();
        currentyear = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1. March gives 2, then "3", then "03" after the
        // padding below.
        currentmonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        currentdate = String.valueOf(c.get(Calendar.DATE));
        /*setting current date*/
        if (currentmonth.length() == 1) {
            currentmonth = "0" + currentmonth;

        }

        /*year list: the current year and the four before it*/
        for (int i = 0; i < 5; i++) {

            // Index 0 is the current year and index 4 is four years back. The year spinner is
            // given no explicit selection here, so it starts at index 0.
            yearList.add(String.valueOf(c.get(Calendar.YEAR) - i));
        }
        Log.e("current", "Date " + currentdate);
        Log.e("current", "Month" + currentmonth);
        Log.e("current", "Year " + currentyear);

        mMonth = currentmonth;
        mYear = currentyear;
        setSpinnerAdapter();
        setRecyclerView();
    }

    private void setSpinnerAdapter() {
        // The month adapter shows the localized names, while requests use the matching month
        // numbers from monthModelList.
        adapterMonth = new ArrayAdapter<String>(mActivity, R.layout.spinner_item_view, monthNameList);

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The request takes the month number rather than the name, and reuses the year
                // currently stored in mYear.
                mMonth = monthModelList.get(position).getmMonthNumber();
                tvSpMonth.setText("" + monthModelList.get(position).getmMonthName());
                callPastOrderApiResponse(appPrefrence.getUserId(), requestType, code, mMonth, mYear);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        adapterMonth.setDropDownViewResource(R.layout.spinner_dropdown_view);
        spMonth.setAdapter(adapterMonth);
        // Selects the current month: "03" parses to 3, which selects position 2, March.
        spMonth.setSelection(Integer.parseInt(currentmonth) - 1);

        /*end of spinner for month*/


        /*start of spinner for year*/
        adapterYear = new ArrayAdapter<String>(mActivity, R.layout.spinner_item_view, yearList);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Year positions map straight into yearList, and the request reuses the month
                // currently stored in mMonth.
                mYear = yearList.get(position);
                tvSpYear.setText(yearList.get(position));
                callPastOrderApiResponse(appPrefrence.getUserId(), requestType, code, mMonth, mYear);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        adapterYear.setDropDownViewResource(R.layout.spinner_dropdown_view);
        spYear.setAdapter(adapterYear);

        /*end of spinner for year*/

    }

    /**
     * Each call builds a new Retrofit service and first disposes of the request still pending, so
     * only the reply for the latest month and year replaces the list.
     */
    private void callPastOrderApiResponse(String mUserId,String request, String code, String mMonth, String mYear) {
        // Without a connection only a dialog is shown. The earlier request, list and views are
        // left as they were.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {

            disposables.clear();
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            // Work runs on the io scheduler and callbacks run on the main thread, so each callback
            // below can update views directly.
            service.callOrderListApi(mUserId, request, code, mMonth, mYear).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<OrderListApiReponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable is stored so that the next call or onDestroyView can cancel
                    // this request.
                    disposables.add(d);
                    // The old adapter is removed and the empty view hidden before the shimmer
                    // starts. Nothing from the previous filter stays on screen while loading.
                    recyclerPastOrder.setAdapter(null);
                    llNoData.setVisibility(View.GONE);
                    recyclerPastOrder.showShimmerAdapter();
                }

                @Override
                public void onNext(Response<OrderListApiReponse> orderListApiReponseResponse) {
                    recyclerPastOrder.hideShimmerAdapter();

                    // With a 200 code but a null body, nothing further is shown; the shimmer is
                    // already hidden by then.
                    if (orderListApiReponseResponse.code() == 200) {
                        if (orderListApiReponseResponse.body() != null) {
                            // The HTTP code and the body status must both be 200. Any other body
                            // status shows the server-problem dialog.
                            if (orderListApiReponseResponse.body().getStatus().equalsIgnoreCase("200")) {
                                // The select listener reads this field, so it indexes the latest
                                // successful reply, which is also the list the current adapter
                                // shows.
                                pastOrderList = new ArrayList<>();
                                // The payload must be non-null here, since it is handed straight
                                // to addAll.
                                pastOrderList.addAll(orderListApiReponseResponse.body().getPayload());

                                if (pastOrderList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                    recyclerPastOrder.setVisibility(View.VISIBLE);
                                    Log.e("currentOrderList", "currentOrderList==>" + pastOrderList.size());
                                    // A new adapter is built for each reply rather than updating
                                    // the previous one.
                                    adapter = new PastOrderAdapter(pastOrderList, mActivity);
                                    recyclerPastOrder.setAdapter(adapter);
                                    adapter.setListener(new PastOrderAdapter.OnSelect() {
                                        @Override
                                        public void select(int postion) {
                                            // Cancelled orders open nothing. Other orders pass
                                            // their id as a string, the restaurant-ready flag and
                                            // "past" to OrderDetailFragment, which goes to
                                            // base.setFragment with true as the second argument.
                                            if (!pastOrderList.get(postion).getStatus().equals("cancelled")) {
                                                base.setFragment(new OrderDetailFragment("" + pastOrderList.get(postion).getOrderId(), pastOrderList.get(postion).isIs_order_ready_by_restaurant(), "past"), true);

                                            }
                                        }
                                    });
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                    recyclerPastOrder.setVisibility(View.GONE);

                                }
                            } else {
                                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }

                    } else {
                        // For non-200 HTTP codes the error body text goes to errorResponseMsg. If
                        // reading it throws, the server-problem dialog appears instead; with no
                        // error body, nothing is shown.
                        try {
                            if (orderListApiReponseResponse.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, orderListApiReponseResponse.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    }

                }

                // Network errors stop the shimmer and show the server-problem dialog; the list or
                // empty view shown before was dropped when this request started.
                @Override
                public void onError(Throwable e) {
                    recyclerPastOrder.hideShimmerAdapter();
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {
                    // onComplete also hides the shimmer, which covers a stream that ends without
                    // calling onNext.
                    recyclerPastOrder.hideShimmerAdapter();
                }
            });
        }

    }

    private void setRecyclerView() {
        // The layout manager is set before the first request, so the adapter attached on reply can
        // lay out its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerPastOrder.setLayoutManager(layoutManager);

        callPastOrderApiResponse(appPrefrence.getUserId(), requestType, code, mMonth, mYear);
    }



    /**
     * The wrapping layouts open their spinner's dropdown, and the back image returns through the
     * activity's back press.
     */
    @OnClick({R.id.rlSpMonth, R.id.rlSpYear, R.id.imgPastOrders})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlSpMonth:
                spMonth.performClick();
                break;
            case R.id.rlSpYear:
                spYear.performClick();
                break;
            case R.id.imgPastOrders:
                mActivity.onBackPressed();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This screen's request is cancelled, so a reply cannot arrive and touch views from a
        // destroyed layout.
        disposables.clear();

    }
}
