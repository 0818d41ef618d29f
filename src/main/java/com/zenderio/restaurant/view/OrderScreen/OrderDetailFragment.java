/*
 * Shows one restaurant order, fetched by id, and lets staff move it through its status steps.
 * onViewCreated binds the views, reads the language code and starts the details request. The reply
 * fills the header, totals and item list, then manageView sets the status label and buttons and
 * attaches a Realtime Database listener for the same order. Taps read the shared orderStatus,
 * orderMode and isFoodReady fields to send a request, directly or after a confirmation dialog; a
 * successful status change closes the screen, and the accept requests also print the receipt. Each
 * request joins one CompositeDisposable that onDestroyView clears, and the isrunning flag tells
 * the listener to detach.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.LiveTrackModel;
import com.zenderio.restaurant.model.deliveryboyprofileapireponse.Payload_ProfileApiResponse;
import com.zenderio.restaurant.model.deliveryboyprofileapireponse.ProfileApiResponse;
import com.zenderio.restaurant.model.orderdetailapiresponse.ItemOption;
import com.zenderio.restaurant.model.orderdetailapiresponse.ItemOptionList;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetail;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.zenderio.restaurant.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.zenderio.restaurant.model.orderstatuschangedapiresponse.OrderStatusChangedApiReponse;
import com.zenderio.restaurant.model.signinapiresposne.SignInApiReponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.help.FAQ.FaqCategoryFragment;
import com.zenderio.restaurant.wedgit.CustomProgressBar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Fragment for the order screen that also receives the map callback; the two adapters below are
 * inner classes because their binds read this fragment's currencyUnit and appPrefrence.
 */
public class OrderDetailFragment extends BaseFragment implements OnMapReadyCallback {

    View rootView;
    /**
     * Order id read from the arguments in onCreate; it keys the details request, every status
     * request and the database path, and "" + order_id turns a null id into the text null rather
     * than throwing.
     */
    private String order_id;

    @BindView(R.id.imgBackToOrder)
    ImageView imgBackToOrder;

    @BindView(R.id.rvOrderDetails)
    RecyclerView rvOrderDetails;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvReseveredTableNumber)
    TextView tvReseveredTableNumber;

    @BindView(R.id.tvFoodAllergies)
    TextView tvFoodAllergies;
    @BindView(R.id.tvOrderItems)
    TextView tvOrderItems;
    @BindView(R.id.tvOrderItem)
    TextView tvOrderItem;
    @BindView(R.id.tvOrderQty)
    TextView tvOrderQty;
    @BindView(R.id.tvOrderCountPrice)
    TextView tvOrderCountPrice;
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    @BindView(R.id.tvItemtotal)
    TextView tvItemtotal;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.llOrderEarning)
    LinearLayout llOrderEarning;
    @BindView(R.id.tvTotalEarningLBL)
    TextView tvTotalEarningLBL;
    @BindView(R.id.tvTotalEarning)
    TextView tvTotalEarning;
    @BindView(R.id.llVat)
    LinearLayout llVat;
    @BindView(R.id.tvVatLBL)
    TextView tvVatLBL;
    @BindView(R.id.tvVatPercentage)
    TextView tvVatPercentage;
    @BindView(R.id.tvVatDiscount)
    TextView tvVatDiscount;
    @BindView(R.id.llPackagingCharges)
    LinearLayout llPackagingCharges;
    @BindView(R.id.tvPackingchargesLBL)
    TextView tvPackingchargesLBL;
    @BindView(R.id.tvPackingCharges)
    TextView tvPackingCharges;
    @BindView(R.id.tvGstLBL)
    TextView tvGstLBL;
    @BindView(R.id.tvGst)
    TextView tvGst;
    @BindView(R.id.tvTotalOrderLBL)
    TextView tvTotalOrderLBL;
    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvTotAmtPayableLBL)
    TextView tvTotAmtPayableLBL;
    @BindView(R.id.tvTotAmtPayable)
    TextView tvTotAmtPayable;
    @BindView(R.id.tvHelpLBL)
    TextView tvHelpLBL;
    @BindView(R.id.llMapView)
    LinearLayout llMapView;
    @BindView(R.id.llDeviryBoyInfo)
    LinearLayout llDeviryBoyInfo;
    @BindView(R.id.imgDeviryBoyProfile)
    CircleImageView imgDeviryBoyProfile;
    @BindView(R.id.imgDeviryBoyCall)
    CircleImageView imgDeviryBoyCall;
    @BindView(R.id.tvDeviryBoyName)
    TextView tvDeviryBoyName;
    @BindView(R.id.tvDeviryBoyDistance)
    TextView tvDeviryBoyDistance;
    @BindView(R.id.tvDeviryBoyNumber)
    TextView tvDeviryBoyNumber;
    @BindView(R.id.btnBlackWhite)
    TextView btnBlackWhite;
    @BindView(R.id.btnBlue)
    TextView btnBlue;
    @BindView(R.id.btnPrintReceipt)
    TextView btnPrintReceipt;


    @BindView(R.id.btnAcceptDeliverOrder)
    TextView btnAcceptDeliverOrder;

    /**
     * Map child fragment looked up in initiliase; if the layout has no such fragment it stays null
     * and the resulting exception is caught there.
     */
    SupportMapFragment mapFragment;
    /**
     * Set only in onMapReady, once the map is ready.
     */
    private GoogleMap mMap;
    /**
     * Comes from the arguments, not from the server; nothing in this class changes it after
     * onCreate, and manageView and the blue-button branch of OnClick both read it.
     */
    boolean isFoodReady = false;
    /**
     * One progress dialog shared by every request: each onSubscribe shows it, and onNext, onError
     * and onComplete each dismiss it.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Holds the subscription of every request started here, so onDestroyView can cancel all of
     * them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty text until the details load, so the equals checks in OnClick and the listener do not
     * meet null; orderMode keeps its "delivery" default when the payload has no order_mode, and
     * languagecode is filled in onViewCreated.
     */
    String orderStatus="", orderType = "", orderMode = "delivery",languagecode = "";
    /**
     * Database path and listener kept as fields so onDestroyView and the listener itself can
     * detach it.
     */
    private DatabaseReference refCurrentOrder;
    private ValueEventListener orderListener;
    /**
     * Cleared before the screen is left; the database listener checks it on its next change and
     * removes itself.
     */
    private boolean isrunning = true;
    /**
     * mDeliveryBoyId is taken from the database snapshot; currencyUnit comes from the payload and
     * prefixes every price the two adapters show.
     */
    private String mDeliveryBoyId,currencyUnit;
    /**
     * Kept between the call tap and onRequestPermissionsResult, so the call can still be placed
     * after the user grants the permission.
     */
    private String mobileNumber,mobileNumberCountryCode;
    boolean orderVerified;
    /**
     * The call icon does nothing while this is null; setDataForDeliveryBoyApi sets it from the
     * courier profile reply.
     */
    private Payload_ProfileApiResponse payloadDeliveryBoyPrifle;
    /**
     * Payload from the last successful details reply; the print button and the accept replies pass
     * it to generatePrint, so it is null until the details have loaded.
     */
    private Payload_OrderDetailApiReponse orderPayload;
    /**
     * Only one confirmation dialog is kept; confirmationDialog dismisses the old one before
     * building a new one.
     */
    private Dialog dialogConfirmation;
    Dialog dialogOrderPinVerify;
    /**
     * Where the screen was opened from; setOrderDataForStatus hides the print button when it is
     * "current".
     */
    String fromWhere;



    @BindView(R.id.tvBillTotalLBL)
    TextView tvBillTotalLBL;


    @BindView(R.id.tvBillTotal)
    TextView tvBillTotal;

    @BindView(R.id.tvSubtotalLBL)
    TextView tvSubtotalLBL;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    private String strMoreOption;

    /**
     * The framework calls this constructor when it recreates the fragment and then restores the
     * argument bundle saved from the three-argument constructor, which onCreate reads.
     */
    public OrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * orderId and fromWhere are used later without null checks, so callers should use this
     * constructor.
     */
    public OrderDetailFragment( String orderId, boolean isFoodReady, String fromWhere) {
        // Values go into the argument bundle rather than straight into fields because the
        // framework saves and restores that bundle when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putBoolean("isFoodReady", isFoodReady);
        args.putString("fromWhere", fromWhere);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the three values back; getBoolean gives false when the key is absent, so a missing
        // flag counts as food not ready.
        order_id = getArguments().getString("order_id");
        isFoodReady = getArguments().getBoolean("isFoodReady");
        fromWhere = getArguments().getString("fromWhere");
    }

    /**
     * Replaced with a new list on every details load; the adapter receives this list object
     * itself, not a copy.
     */
    List<OrderDetail> orderDetailitemList = new ArrayList<>();
    OrderListAdapter orderListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initiliase and setLabel, which use the bound views, and
        // languagecode is read first because initiliase passes it to the details request.
        ButterKnife.bind(this, view);
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
        setLabel();
    }

    /**
     * Fills the fixed labels from the stored language strings; the status-dependent texts and
     * button labels are set later by manageView.
     */
    private void setLabel() {
        tvTotalEarningLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_EARNING"));
        tvTotalOrderLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_ORDER"));
        tvTotAmtPayableLBL.setText("" + appPrefrence.getLanguageString("LBL_TOTAL_AMT_PAYABLE"));
        btnAcceptDeliverOrder.setText("" + appPrefrence.getLanguageString("BTN_ACCEPT_DELIVER_ORDER"));
        btnPrintReceipt.setText("" + appPrefrence.getLanguageString("BTN_ORDER_PRINTRECEIPT"));

    }

    /**
     * Starts the details request before setting up the map; the request runs on the io scheduler,
     * so the views are filled later on the main thread. MapsInitializer runs before getMapAsync,
     * and if the map fragment is missing the exception is only logged, so the rest of the screen
     * still loads.
     */
    private void initiliase() {
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(mActivity));
        orderDetailApiCall("" + order_id, languagecode);

        try {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapviewHome);
            MapsInitializer.initialize(getActivity());
            mapFragment.getMapAsync(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts one untitled marker at a fixed coordinate and centres the camera on it; the order's
     * data does not move it, and manageView hides the map container in every status once the
     * details have loaded.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng mapCenter = new LatLng(21.000000, 57.000000);
        mMap.addMarker(new MarkerOptions().position(mapCenter).title(""));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(mapCenter));

    }


    /**
     * One ButterKnife handler for seven views, chosen by view id. While orderStatus is still empty
     * and orderMode keeps its delivery default, the status branches match nothing, so taps before
     * the details load only work for back, print, help and call.
     */
    @OnClick({R.id.imgDeviryBoyCall, R.id.imgBackToOrder, R.id.btnBlue, R.id.btnBlackWhite, R.id.btnAcceptDeliverOrder, R.id.btnPrintReceipt, R.id.tvHelpLBL})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.imgBackToOrder:
                // Clearing isrunning before leaving makes the database listener remove itself on
                // its next change; onDestroyView also removes it.
                isrunning = false;
                mActivity.onBackPressed();
                break;
            //Decline/Accept
            case R.id.btnBlackWhite:
                // Rejecting is offered only for new orders and always goes through the
                // confirmation dialog with the cancel action, which confirmationDialog maps to
                // callCancelApi.
                if (orderStatus.equals("new")) {
                    confirmationDialog(order_id, "cancel",btnBlackWhite);
                }
                break;

            // The blue button's action depends on the current status. For new orders, delivery
            // mode accepts directly and other modes use the schedule accept. Food-ready
            // confirmation applies while preparing, delivery boy accepted or arrived and the food
            // is not yet ready. Any remaining non-delivery status goes to schedule deliver.
            case R.id.btnBlue:
                // Unlike rejecting, accepting a new order sends its request at once with no
                // confirmation dialog; the tapped button is passed on so the success path can hand
                // it to generatePrint.
                if (orderStatus.equals("new")) {
                    if (orderMode.equals("delivery")) {
                        callAccpetApi("" + order_id, languagecode,btnBlue);
                    }else{
                        callAccpetScheduleApi("" + order_id, languagecode,btnBlue);
                    }
                }
                else if (orderStatus.equals("preparing") && isFoodReady == false) {
                    // All three food-ready cases share the "preparing" action, which
                    // confirmationDialog maps to callFoodReadyApi.
                    confirmationDialog(order_id, "preparing",btnBlue);
                }else if (orderStatus.equals("delivery_boy_accepted") && isFoodReady == false) {
                    confirmationDialog(order_id, "preparing",btnBlue);
                }else if (orderStatus.equals("arrived_at_restuarant") && isFoodReady == false) {
                    confirmationDialog(order_id, "preparing",btnBlue);
                } else if (!orderMode.equals("delivery")) {
                    // For example, status "ready" in mode "pick_up" reaches this branch and asks
                    // to deliver, while status "ready" in mode "delivery" matches no branch and
                    // the tap does nothing.
                    confirmationDialog(order_id, "scheduledeliver",btnBlue);
                }
                break;


            case R.id.btnAcceptDeliverOrder:
                // Goes through the confirmation dialog with the acceptdeliver action, whose
                // confirm button calls callAccpetDeliverApi.
                if (orderStatus.equals("new")) {
                    confirmationDialog(order_id, "acceptdeliver",btnAcceptDeliverOrder);
                }

                break;

            case R.id.btnPrintReceipt:
                // Prints whatever details were last loaded; orderPayload is still null if the
                // details request has not succeeded, and the tapped button is passed along to
                // generatePrint.
                base.generatePrint(orderPayload,btnPrintReceipt);

                break;
            case R.id.tvHelpLBL:
                // Opens the FAQ categories through the host activity, with true passed as
                // setFragment's second argument.
                mActivity.setFragment(new FaqCategoryFragment(), true);
                break;
            case R.id.imgDeviryBoyCall:
                //Call To Delivery Boy
                if (payloadDeliveryBoyPrifle != null) {
                    mobileNumber = payloadDeliveryBoyPrifle.getMobile();
                    mobileNumberCountryCode = payloadDeliveryBoyPrifle.getMobileCountryCode();
                    if (isCallPermissionGranted()) {
                        call_action(mobileNumberCountryCode + mobileNumber);
                    }
                }
                break;

        }
    }

    /**
     * Builds a bottom-anchored dialog that asks for the order PIN twice and, when both entries
     * match, calls callVerifyOrderPinApi; its success closes this dialog and the screen. Any
     * earlier instance is dismissed and dropped first, so only one PIN dialog exists.
     */
    private void orderVerifyPinDialog(String orderId) {
        if (dialogOrderPinVerify != null) {
            if (dialogOrderPinVerify.isShowing()) {
                dialogOrderPinVerify.dismiss();
            }
            dialogOrderPinVerify = null;
        }

        dialogOrderPinVerify = new Dialog(mActivity);
        dialogOrderPinVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrderPinVerify.setContentView(R.layout.dialog_order_pin_verify);
        dialogOrderPinVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrderPinVerify.setCancelable(true);

        final LinearLayout bottom_sheet = dialogOrderPinVerify.findViewById(R.id.bottom_sheets);
        TextView tvPinTitle = dialogOrderPinVerify.findViewById(R.id.tvOrderPinVerificationLBL);
        LinearLayout llOrderPin = dialogOrderPinVerify.findViewById(R.id.llOrderPin);
        EditText edtEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtEnterOrderPin);
        EditText edtReEnterOrderPin = dialogOrderPinVerify.findViewById(R.id.edtReEnterOrderPin);
        TextView tvCancel = dialogOrderPinVerify.findViewById(R.id.tvCancel);
        TextView tvVerifyOrder = dialogOrderPinVerify.findViewById(R.id.tvVerifyOrder);

        // Title, button text and both hints come from the stored language strings, like every
        // other text on this screen.
        tvPinTitle.setText("" + appPrefrence.getLanguageString("LBL_ORDER_PIN_VERIFICATION"));
        tvVerifyOrder.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_ORDER_PIN"));
        edtEnterOrderPin.setHint("" + appPrefrence.getLanguageString("LBL_ENTER_ORDER_PIN"));
        edtReEnterOrderPin.setHint("" + appPrefrence.getLanguageString("LBL_RE_ENTER_ORDER_PIN"));


        tvVerifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure: empty first entry, empty second entry, then
                // mismatch. The comparison uses the raw text but the PIN sent is trimmed, so "
                // 1234" typed twice passes and "1234" is sent, and an entry of only spaces counts
                // as non-empty.
                if (TextUtils.isEmpty(edtEnterOrderPin.getText().toString())) {
                    //Validation
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_ORDER_PIN"), appPrefrence.getLanguageString("LBL_OK"));
                } else if (TextUtils.isEmpty(edtReEnterOrderPin.getText().toString())) {
                    //Validation
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_RE_ENTER_ORDER_PIN"), appPrefrence.getLanguageString("LBL_OK"));
                }else if(!edtEnterOrderPin.getText().toString().equals(edtReEnterOrderPin.getText().toString())){
                    //Validation
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN"), appPrefrence.getLanguageString("LBL_OK"));
                }else{
                    //API Call
                    String orderPin = edtEnterOrderPin.getText().toString().trim();
                    callVerifyOrderPinApi(orderId,orderPin);
                }
            }
        });


        // Full width, content height, bottom gravity and the slide animation are set on the window
        // before show, so the dialog opens already in place.
        Window window = dialogOrderPinVerify.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialogOrderPinVerify.show();

    }

    /**
     * Request code 1 matches the one isCallPermissionGranted uses; on a grant the call goes to the
     * number fields stored by the tap that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call_action(mobileNumberCountryCode + mobileNumber);
                }
                // On denial nothing more is asked; the next tap on the call icon asks again.
                return;
            }

        }
    }

    /**
     * Sends the PIN with the stored language code. Success needs HTTP 200 and a body status of
     * "200"; a 200 reply with another body status changes nothing on screen, and any other HTTP
     * code shows the server's error body, or a generic message if reading that body fails. Every
     * request method below handles replies the same way.
     */
    public void callVerifyOrderPinApi(String orderId,String orderPin) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callVerifyOrderPinApi(orderId,orderPin, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription lets onDestroyView cancel it; the progress
                            // dialog shows until a reply or error arrives.
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            // Dismissed before the reply is checked, so the progress dialog closes
                            // on success and on every failure path.
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Drops the PIN dialog before leaving, so a later
                                    // orderVerifyPinDialog builds a new one instead of reusing
                                    // this one.
                                    if (dialogOrderPinVerify != null) {
                                        if (dialogOrderPinVerify.isShowing()) {
                                            dialogOrderPinVerify.dismiss();
                                        }
                                        dialogOrderPinVerify = null;
                                    }
                                    Toast.makeText(mActivity, "" + appPrefrence.getLanguageString("MSG_ORDER_PIN_VERIFIED_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                    // isrunning is cleared before going back, so the database
                                    // listener detaches on its next change.
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        // errorBody().string() reads the body and can throw an
                                        // IOException, which the catch turns into the generic
                                        // server message.
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Builds a centred yes/no dialog from the stored language strings; both buttons only dismiss
     * it and send no request.
     */
    public void callDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.dialog_call); // your custom view.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvCallTitle = dialog.findViewById(R.id.tvCallTitle);
        TextView tvCallNote = dialog.findViewById(R.id.tvCallNote);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNo);

        tvCallTitle.setText("" + appPrefrence.getLanguageString("LBL_DO_YOU_WANT_US_TO_CAL_YOU"));
        tvCallNote.setText("" + appPrefrence.getLanguageString("LBL_IT_MAY_TAKE_US_UPTO_TEN_MINS_TO_CAL_YOU_BACK"));
        btnYes.setText("" + appPrefrence.getLanguageString("LBL_YES"));
        btnNo.setText("" + appPrefrence.getLanguageString("LBL_NO"));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds an ACTION_CALL intent for a tel: URI and starts it only if CALL_PHONE is granted at
     * that moment; otherwise it returns silently, which is why callers ask first through
     * isCallPermissionGranted.
     */
    public void call_action(String driverMobileNumber) {
        Log.e("driverMobileNumber", "Call On==>" + "tel:" + driverMobileNumber);
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + driverMobileNumber));

        if (
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mActivity.startActivity(intent);
    }

    /**
     * Returns true at once when the permission is held, or below API 23 where it is granted at
     * install. Otherwise it starts the runtime request with code 1 and returns false, leaving the
     * call to onRequestPermissionsResult; using the fragment's requestPermissions sends the result
     * to this fragment rather than the activity.
     */
    public boolean isCallPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Fetches the details of one order; a successful reply goes to setOrderDataForStatus, which
     * fills the screen and, through manageView, starts the database listener. With no connection
     * only a dialog shows, and the screen keeps its layout texts.
     */
    public void orderDetailApiCall(String orderId, String languageCode) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callOrderDetailApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderDetailApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderDetailApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // setOrderDataForStatus ignores a null payload, so a 200 reply
                                    // without one leaves the screen unfilled.
                                    setOrderDataForStatus(response.body().getPayload());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Fills the screen from one payload in a fixed order: header and totals, order type and time,
     * mode and address, allergy note, earnings, the item list with recomputed line totals, then
     * the status controls through manageView. orderStatus is assigned only near the end, so
     * OnClick sees the old value until the payload is fully applied.
     */
    private void setOrderDataForStatus(Payload_OrderDetailApiReponse payload) {
        if (payload != null) {
            // Kept for printing: the print button and the accept replies pass this to
            // generatePrint.
            this.orderPayload = payload;
            // fromWhere comes from the arguments set by the three-argument constructor, so this
            // fragment needs that constructor. Only the value "current" hides the print button,
            // and any other value shows it.
            if(fromWhere.equals("current")){
                btnPrintReceipt.setVisibility(View.GONE);
            }else{
                btnPrintReceipt.setVisibility(View.VISIBLE);

            }
            // currencyUnit has to be set before the adapter is created below, because every row
            // bind reads it.
            orderVerified = payload.isIs_order_verified();
            currencyUnit = payload.getCurrency();
            tvOrderId.setText("" + payload.getOrderId());
            // Amounts show the currency, a space and two decimals, so currency "USD" and 12.5 give
            // "USD 12.50"; String.format uses the default locale, so the decimal separator follows
            // the device.
            tvItemtotal.setText("" + payload.getCurrency() + " " + String.format("%.2f", payload.getGrossAmount()));
            tvTotAmtPayable.setText("" + payload.getCurrency() + " " + String.format("%.2f", payload.getNetAmount()));
            // Total order and amount payable both show the net amount, and the packing charge
            // always shows 0.00.
            tvTotalOrder.setText("" + payload.getCurrency() + " " + String.format("%.2f", payload.getNetAmount()));
            tvPackingCharges.setText("" + payload.getCurrency() + " " + String.format("%.2f", 0d));
            // Null values leave the fields as they were, so a payload without order_mode is
            // treated as delivery.
            if (payload.getOrder_type() != null) {
                orderType = payload.getOrder_type();
            }
            if (payload.getOrder_mode() != null) {
                orderMode = payload.getOrder_mode();
            }

            //Customer Name Display
            if (payload.getIs_order_first_time() != null) {
                tvCustomerName.setVisibility(View.VISIBLE);
                if (payload.getIs_order_first_time()) {
                    tvCustomerName.setText("" + appPrefrence.getLanguageString("LBL_OD_CUSTOMER_NAME_FOR_FIRST_TIME_ORDER_PLACED").replace("(##)", payload.getConsumerName()));
                } else {
                    tvCustomerName.setText("" + appPrefrence.getLanguageString("LBL_OD_CUSTOMER_NAME").replace("(##)", payload.getConsumerName()));
                }
            } else {
                tvCustomerName.setVisibility(View.GONE);
            }

            // Now, ASAP and untyped orders show the creation time reformatted; "later" orders show
            // order_date exactly as the server sent it.
            if(TextUtils.isEmpty(orderType)){
                // With no order type the type label is left empty, so the mode label added below
                // stands alone instead of following a prefix and dash.
                tvOrderType.setText("");
                tvOrderTime.setText("" + GlobalMethods.changeDateFormat(payload.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a"));
            }else{
                if (orderType.equals("asap")) {
                    tvOrderType.setText("" + appPrefrence.getLanguageString("LBL_ASAP") + "-");
                    tvOrderTime.setText("" + GlobalMethods.changeDateFormat(payload.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a"));
                } else if (orderType.equals("now")) {
                    tvOrderType.setText("" + appPrefrence.getLanguageString("LBL_NOW") + "-");
                    tvOrderTime.setText("" + GlobalMethods.changeDateFormat(payload.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a"));
                } else {
                    tvOrderType.setText("" + appPrefrence.getLanguageString("LBL_LATER") + "-");
                    tvOrderTime.setText(payload.getOrder_date());
                }
            }



            //set Delivery Order & pickup Order
            if (orderMode.equalsIgnoreCase("pick_up")) {
                tvOrderType.setText(tvOrderType.getText().toString()  + appPrefrence.getLanguageString("LBL_PICKUP_ORDER_MODE"));
            }else if (orderMode.equalsIgnoreCase("dining_in")) {
                // Dining-in orders reuse the address view to show the requested table number in
                // place of "(##)".
                tvReseveredTableNumber.setVisibility(View.VISIBLE);
                tvReseveredTableNumber.setText("" + appPrefrence.getLanguageString("LBL_ORDER_CONSUMER_REQUESTED_DINING_TABLE_NUMBER").replace("(##)", "" + payload.getTable_number()));
                tvOrderType.setText(tvOrderType.getText().toString()  + appPrefrence.getLanguageString("LBL_ORDER_DINING_IN"));
            } else {

                // Joins the non-empty parts in the order floor, apartment, landmark, deliver-to;
                // floor is followed by a comma and space, apartment and landmark by a comma only.
                // Floor "2", apartment "Rose", no landmark and deliver-to "Main St" give "2,
                // Rose,Main St".
                String address = "";

                if(!TextUtils.isEmpty(payload.getFloor())){
                    address = payload.getFloor() + ", ";
                }

                if(!TextUtils.isEmpty(payload.getAptName())){
                    address = address +payload.getAptName() + ",";
                }

                if(!TextUtils.isEmpty(payload.getLandmark())){
                    address = address+payload.getLandmark() + ",";
                }

                if(!TextUtils.isEmpty(payload.getDeliverTo())){
                    address = address+payload.getDeliverTo();
                }

                // Hides the address view when every part is empty, so no line with an empty "(##)"
                // appears.
                if(TextUtils.isEmpty(address)){
                    tvReseveredTableNumber.setVisibility(View.GONE);
                }else{
                    tvReseveredTableNumber.setVisibility(View.VISIBLE);
                    tvReseveredTableNumber.setText("" + appPrefrence.getLanguageString("LBL_ORDER_DETAIL_DELIVERY_ADDRESS").replace("(##)", "" + address));
                }

                // An empty type label means no order type was set, so the delivery label stands
                // alone; otherwise it follows the type prefix and dash.
                if(TextUtils.isEmpty(tvOrderType.getText().toString())){
                    tvOrderType.setText(appPrefrence.getLanguageString("LBL_DELIVERY_ORDER_MODE"));
                }else{
                    tvOrderType.setText(tvOrderType.getText().toString() + appPrefrence.getLanguageString("LBL_DELIVERY_ORDER_MODE"));
                }
            }


            // The allergy line appears only when the payload has a non-empty note.
            if (!TextUtils.isEmpty(payload.getFood_allergies_note())) {
                tvFoodAllergies.setVisibility(View.VISIBLE);
                tvFoodAllergies.setText(appPrefrence.getLanguageString("LBL_FOOD_ALLERGIES_NOTE") + " : " + payload.getFood_allergies_note());
            } else {
                tvFoodAllergies.setVisibility(View.GONE);
            }


            // The earnings row appears only when the payload names a delivery boy, and then shows
            // the restaurant's earning with two decimals.
            if (!TextUtils.isEmpty(payload.getDeliveryBoyId())) {
                llOrderEarning.setVisibility(View.VISIBLE);
                tvTotalEarning.setText("" + payload.getCurrency() + " " + String.format("%.2f", payload.getRestaurant_earning()));
            } else {
                llOrderEarning.setVisibility(View.GONE);
            }
            //Assign Order Detail List
            orderDetailitemList = new ArrayList<>();
            orderDetailitemList.addAll(payload.getOrderDetails());

            // Each line total is qty × (item price + the sum of every option price across all
            // option groups). For example, qty 2, price 4.00 and options 0.50 and 1.00 give 2 ×
            // 5.50 = 11.00; the row adapter computes the same figure again at bind time rather
            // than reading total_price.
            if (orderDetailitemList.size() > 0) {
                for (int i = 0; i < orderDetailitemList.size(); i++) {

                    double optionsTotal=0f;
                    for (int j=0;j < orderDetailitemList.get(i).getItemOptions().size(); j++){
                        for(int k=0;k<orderDetailitemList.get(i).getItemOptions().get(j).getItemOptionList().size();k++){

                            optionsTotal=optionsTotal+(orderDetailitemList.get(i).getItemOptions().get(j).getItemOptionList().get(k).getPrice());
                        }
                    }

                    orderDetailitemList.get(i).setTotal_price(orderDetailitemList.get(i).getQty() * (orderDetailitemList.get(i).getItemPrice()+optionsTotal));
                }
            }

            // Replaces the layout manager set in initiliase, and the new adapter makes the list
            // redraw every row.
            rvOrderDetails.setLayoutManager(new LinearLayoutManager(mActivity));
            orderListAdapter = new OrderListAdapter(orderDetailitemList);
            rvOrderDetails.setAdapter(orderListAdapter);
            // orderStatus must be set before manageView, whose last step attaches the database
            // listener that compares against it.
            orderStatus = payload.getStatus();
            manageView(payload);
        }
    }

    /**
     * Sets the status label and action buttons from the payload status, split first on whether the
     * order is verified. Verified orders get mostly a label, with the reject and blue buttons,
     * courier panel and map hidden; unverified orders get per-status buttons. It ends by attaching
     * the database listener.
     */
    private void manageView(Payload_OrderDetailApiReponse payload) {
        tvStatus.setVisibility(View.VISIBLE);
        if(payload.isIs_order_verified()){

            if (payload.getStatus().equals("new")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_NEW_ORDER_REQUEST"));

            } else if (payload.getStatus().equals("preparing")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
            } else if (payload.getStatus().equals("ready")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }else if (payload.getStatus().equals("delivery_boy_accepted")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                // While food is not ready this status reads as delivery boy assigned; once
                // isFoodReady is set it reads as food ready.
                if (isFoodReady == false) {
                    tvStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_BOY_ASSIGNED"));
                } else {
                    tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                }
            } else if (payload.getStatus().equals("arrived_at_restuarant")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            } else if (payload.getStatus().equals("picked_up")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_PICKED_UP"));
            } else if (payload.getStatus().equals("delivered")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
            } else if (payload.getStatus().equals("cancelled")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_CANCELLED"));
            } else {
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            }

            btnBlackWhite.setVisibility(View.VISIBLE);
            btnBlackWhite.setVisibility(View.GONE);
            btnBlue.setVisibility(View.GONE);
            llDeviryBoyInfo.setVisibility(View.GONE);
            llMapView.setVisibility(View.GONE);


        }else{
            // A new order shows reject and accept on the two buttons; OnClick sends reject through
            // the confirmation dialog and accept directly.
            if (payload.getStatus().equals("new")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_NEW_ORDER_REQUEST"));
                btnBlackWhite.setVisibility(View.VISIBLE);
                btnBlue.setVisibility(View.VISIBLE);
                btnBlackWhite.setText("" + appPrefrence.getLanguageString("LBL_REJECT_ORDER"));
                btnBlue.setText("" + appPrefrence.getLanguageString("LBL_ACCEPT_ORDER"));

                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);


            }
            else if (payload.getStatus().equals("preparing")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);

                // isFoodReady comes from the constructor's arguments, not from the payload. It
                // decides whether the blue button offers "food ready" or the next step.
                if (isFoodReady == false) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY"));
                } else {
                    btnBlue.setVisibility(View.VISIBLE);
                    // Once food is ready, delivery orders hide the blue button, and other modes
                    // show it as the deliver action, which OnClick sends through the
                    // scheduledeliver confirmation.
                    if (orderMode.equals("delivery")) {
                        btnBlue.setVisibility(View.GONE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                    }else{
                        btnBlue.setVisibility(View.VISIBLE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("BTN_ORDER_DELIVER"));
                    }
                }

                btnBlackWhite.setVisibility(View.GONE);
            }
            else if (payload.getStatus().equals("ready")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));

                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);

                // There is no food-ready step for a ready order; in a non-delivery mode OnClick's
                // blue branch falls through to scheduledeliver.
                btnBlue.setVisibility(View.VISIBLE);
                if (orderMode.equals("delivery")) {
                    btnBlue.setVisibility(View.GONE);
                    btnBlue.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                }else{
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" + appPrefrence.getLanguageString("BTN_ORDER_DELIVER"));
                }
                btnBlackWhite.setVisibility(View.GONE);

            }
            else if (payload.getStatus().equals("delivery_boy_accepted")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                // The label first reads food ready and is replaced by delivery boy assigned when
                // food is not yet ready.
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.VISIBLE);
                if (isFoodReady == false) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY"));
                    tvStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_BOY_ASSIGNED"));

                } else {
                    btnBlue.setVisibility(View.VISIBLE);
                    if (orderMode.equals("delivery")) {
                        btnBlue.setVisibility(View.GONE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                    }else{
                        btnBlue.setVisibility(View.VISIBLE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("BTN_ORDER_DELIVER"));
                    }
                }

                payload.getDeliveryBoyId().isEmpty();
            }
            else if (payload.getStatus().equals("arrived_at_restuarant")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);
                // As for preparing: the blue button offers food ready until isFoodReady is set,
                // then the deliver action in non-delivery modes.
                if (isFoodReady == false) {
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY"));
                } else {
                    btnBlue.setVisibility(View.VISIBLE);
                    if (orderMode.equals("delivery")) {
                        btnBlue.setVisibility(View.GONE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("LBL_VERIFY_DELIVERY_BOY"));
                    }else{
                        btnBlue.setVisibility(View.VISIBLE);
                        btnBlue.setText("" + appPrefrence.getLanguageString("BTN_ORDER_DELIVER"));
                    }
                }
            }
            else if (payload.getStatus().equals("picked_up")) {
                // From pick-up on, no action buttons remain and the map stays hidden.
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_PICKED_UP"));

                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);

                btnBlue.setVisibility(View.GONE);


            }
            else if (payload.getStatus().equals("delivered")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));

                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);

                btnBlue.setVisibility(View.GONE);

            }
            else if (payload.getStatus().equals("cancelled")) {
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_CANCELLED"));

                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);

            }
            else {
                // Any status not listed reads as food ready with every action hidden.
                btnAcceptDeliverOrder.setVisibility(View.GONE);
                tvStatus.setText("" + appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));

                llDeviryBoyInfo.setVisibility(View.GONE);
                llMapView.setVisibility(View.GONE);
                btnBlackWhite.setVisibility(View.GONE);
                btnBlue.setVisibility(View.GONE);

            }
        }

        // Attached only after a details reply, so a screen whose load failed never listens for
        // courier updates.
        firebaseListner();

    }


    /**
     * Shows one row per ordered item with quantity, title, note, options and line total; each row
     * has its own nested ItemOptionAdapter for the options.
     */
    public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {

        List<OrderDetail> arrayList = new ArrayList<>();
        private List<ItemOptionList> itemOptionfinalList = new ArrayList<>();

        public OrderListAdapter(List<OrderDetail> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_order_detail, parent, false);
            return new OrderListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {

            // A fresh list collects only this row's options; updateList copies it into the nested
            // adapter's own list, so later binds do not change rows already shown.
            itemOptionfinalList = new ArrayList<>();
            // Quantity is followed by X, so a quantity of 2 shows "2X".
            holder.tvOrderItemCount.setText(arrayList.get(position).getQty() + "X");
            holder.tvOrderItemTitle.setText("" + arrayList.get(position).getTitle());

            //Last Item View Divider Hide
            if(position==arrayList.size()-1){
                holder.ViewDivider.setVisibility(View.GONE);
            }else{
                holder.ViewDivider.setVisibility(View.VISIBLE);
            }

            Double options_price = 0.0;
            Double totalPriceItem = 0.0;
            Double itemsPrice = arrayList.get(position).getItemPrice();
            //Item Option Add
            if (arrayList.size() > 0 && arrayList != null) {
                holder.rvItemOption.setVisibility(View.VISIBLE);


                // Walks every option of every group in order, adding each price to options_price
                // and each option to the row's list.
                for (int j = 0; j < arrayList.get(position).getItemOptions().size(); j++) {

                    for (int k = 0; k < arrayList.get(position).getItemOptions().get(j).getItemOptionList().size(); k++) {
                        List<ItemOptionList> mKModel = arrayList.get(position).getItemOptions().get(j).getItemOptionList();
                        if (mKModel!=null && mKModel.size()>0) {
                            Double optionPrice = mKModel.get(k).getPrice();
                            options_price = options_price + optionPrice;
                            itemOptionfinalList.add(mKModel.get(k));
                        }
                    }
                }

                if (itemOptionfinalList.size() > 0 && itemOptionfinalList != null) {
                    holder.rvItemOption.setVisibility(View.VISIBLE);
                    ItemOptionAdapter itemOptionAdapter = (ItemOptionAdapter) holder.rvItemOption.getAdapter();
                    // The cast holds because every holder installs an ItemOptionAdapter in its
                    // constructor. When an item has no options, the option list is hidden, so the
                    // row does not keep the options it showed at its previous position.
                    itemOptionAdapter.updateList(itemOptionfinalList);
                } else {
                    holder.rvItemOption.setVisibility(View.GONE);
                }
            } else {
                holder.rvItemOption.setVisibility(View.GONE);
            }

            //Item Instuction
            if (!TextUtils.isEmpty(arrayList.get(position).getItem_instruction())) {
                holder.tvOrderItemInstruction.setVisibility(View.VISIBLE);
                holder.tvOrderItemInstruction.setText(appPrefrence.getLanguageString("LBL_NOTE") + " : " + arrayList.get(position).getItem_instruction());
            } else {
                holder.tvOrderItemInstruction.setVisibility(View.GONE);
            }


            // Same formula as the total_price set in setOrderDataForStatus, so qty 3, price 2.00
            // and no options show the currency then 6.00.
            double subtotal=0f;
            subtotal = arrayList.get(position).getQty() * (itemsPrice+options_price);

            holder.tvOrderItemPrice.setText("" + currencyUnit + " " + String.format("%.2f", subtotal));

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        /**
         * Each holder gets the nested list's layout manager and an empty ItemOptionAdapter once,
         * so binds only swap the option data.
         */
        public class OrderListViewHolder extends RecyclerView.ViewHolder {
            private TextView tvOrderItemCount;
            private TextView tvOrderItemTitle;
            private TextView tvOrderItemPrice;
            private TextView tvOrderItemInstruction;
            private RecyclerView rvItemOption;
            private View ViewDivider;

            public OrderListViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderItemCount = itemView.findViewById(R.id.tvOrderItemCount);
                tvOrderItemTitle = itemView.findViewById(R.id.tvOrderItemTitle);
                tvOrderItemPrice = itemView.findViewById(R.id.tvOrderItemPrice);
                tvOrderItemInstruction = itemView.findViewById(R.id.tvOrderItemInstruction);
                rvItemOption = itemView.findViewById(R.id.rvItemOption);
                ViewDivider = itemView.findViewById(R.id.ViewDivider);
                rvItemOption.setLayoutManager(new LinearLayoutManager(base));
                rvItemOption.setAdapter(new ItemOptionAdapter(new ArrayList<>()));
            }
        }
    }

    /**
     * Shows one line per chosen option, with its title and its price in currencyUnit with two
     * decimals.
     */
    public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.ItemOptionViewHolder> {

        List<ItemOptionList> arrayList = new ArrayList<>();

        public ItemOptionAdapter(List<ItemOptionList> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ItemOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_item_option, parent, false);
            return new ItemOptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemOptionViewHolder holder, int position) {
            holder.tvItemOptionTitle.setText("" + arrayList.get(position).getTitle());
            holder.tvItemOptionPrice.setText("" + currencyUnit + " " + String.format("%.2f", arrayList.get(position).getPrice()));

        }

        /**
         * Copies the given items into the adapter's own list and redraws all rows; because the
         * list is cleared first, passing the adapter's own list here would leave it empty.
         */
        public void updateList(List<ItemOptionList> mNewList) {
            arrayList.clear();
            arrayList.addAll(mNewList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


        public class ItemOptionViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemOptionTitle, tvItemOptionPrice;

            public ItemOptionViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItemOptionTitle = itemView.findViewById(R.id.tvItemOptionTitle);
                tvItemOptionPrice = itemView.findViewById(R.id.tvItemOptionPrice);
            }
        }
    }


    /**
     * On success the screen closes and the receipt is printed, using the payload loaded earlier.
     */
    public void callAccpetApi(String orderId, String languageCode,TextView textView) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callAcceptOrderApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderStatusChangedApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderStatusChangedApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // The screen is closed before generatePrint is called, so
                                    // printing uses the payload loaded when the screen opened,
                                    // with the tapped button passed along.
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                    base.generatePrint(orderPayload,textView);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the other requests, a failure here is also logged with its
                            // message before the progress dialog closes.
                            Log.e("Error", "Errorhere" + e.getLocalizedMessage());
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
     * Confirmed from the acceptdeliver dialog; on success it closes the screen and prints like
     * callAccpetApi. Its reply is read as SignInApiReponse, of which only the status is used.
     */
    public void callAccpetDeliverApi(String orderId, String languageCode,TextView textView) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callAcceptDeliverOrderApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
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
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                    base.generatePrint(orderPayload,textView);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Used for new orders outside delivery mode, from OnClick directly or from the accept
     * confirmation; on success it closes the screen and prints.
     */
    public void callAccpetScheduleApi(String orderId, String languageCode, TextView textView) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callAccpetScheduleApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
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
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                    base.generatePrint(orderPayload,textView);
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Sent after the food-ready confirmation; success closes the screen without printing, and
     * failures are also logged.
     */
    public void callFoodReadyApi(String orderId, String languageCode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callFoodReadyApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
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
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Log.e("ONException", "ONException==>" + ex.getLocalizedMessage());
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("ONEROOR", "ONEROOR==>" + e.getLocalizedMessage());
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
     * Sent after the reject confirmation; success closes the screen without printing.
     */
    public void callCancelApi(String orderId, String languageCode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callCancelOrderApi(orderId, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderStatusChangedApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<OrderStatusChangedApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Only one confirmation dialog exists at a time. action chooses both the prompt and the
     * request sent on confirm: cancel, accept, preparing, scheduledeliver or acceptdeliver.
     */
    private void confirmationDialog(String orderId, String action,TextView textView) {
        if (dialogConfirmation != null) {
            if (dialogConfirmation.isShowing()) {
                dialogConfirmation.dismiss();
            }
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



        tvDialogTitle.setText("" + appPrefrence.getLanguageString("LBL_CONFIRMATION"));

        // If action matches none of these, the description keeps its layout text and confirm sends
        // nothing.
        if (action.equals("cancel")) {
            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_REJECT_ORDER"));
        } else if (action.equals("accept")) {
            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_ACCEPT_ORDER"));
        }
        else if (action.equals("preparing")) {
            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_HAVE_YOU_READY_FOOD"));
        }
        else if (action.equals("scheduledeliver")) {
            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_DELIVER_ORDER"));
        }
        else if (action.equals("acceptdeliver")) {
            tvDialogDescription.setText("" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_ACCEPT_DELIVER_ORDER"));
        }


        tvNo.setText("" + appPrefrence.getLanguageString("LBL_CANCEL"));
        tvYes.setText("" + appPrefrence.getLanguageString("LBL_CONFIRM"));

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the field still refers to this dialog while it is
                // showing.
                dialogConfirmation.dismiss();
            }
        });

        // The dialog closes before the request starts, so only the progress dialog stays on
        // screen. Confirm uses the field order_id for most actions but the orderId parameter for
        // preparing; OnClick passes order_id in both places.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirmation.dismiss();

                if (action.equals("cancel")) {
                    callCancelApi("" + order_id, languagecode);
                } else if (action.equals("accept")) {

                    // The accept action chooses its request by mode, the same way the blue button
                    // does for new orders.
                    if (orderMode.equals("delivery")) {
                        callAccpetApi("" + order_id, languagecode,textView);
                    }else{
                        callAccpetScheduleApi("" + order_id, languagecode,textView);
                    }

                } else if (action.equals("preparing")) {
                    callFoodReadyApi(orderId, languagecode);
                }else if(action.equals("scheduledeliver")){
                    scheduleDeliverOrder(order_id, languagecode);
                }
                else if (action.equals("acceptdeliver")) {
                    callAccpetDeliverApi(order_id, languagecode,textView);
                }
            }
        });


        // Unlike the PIN dialog, this one is centred on the screen.
        Window window = dialogConfirmation.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.windowAnimations = R.style.DialogAnimation;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialogConfirmation.show();

    }


    /**
     * schedule_deliver order Api
     *
     * @param id
     * @param languageCode
     */
    private void scheduleDeliverOrder(String id, String languageCode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callDeliveredScheduleApi(id, languageCode)
                    .subscribeOn(Schedulers.io())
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
                                // Success closes the screen without printing.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    isrunning = false;
                                    mActivity.onBackPressed();
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Log.e("ONException", "ONException==>" + ex.getLocalizedMessage());
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("ONEROOR", "ONEROOR==>" + e.getLocalizedMessage());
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
     * Watches orderFood/<order_id> in the Realtime Database; the listener fires once with the
     * current data when added and again on each change. A path with no data maps to null and is
     * ignored.
     */
    public void firebaseListner() {
        Log.e("onDataChange", "onDataChangeINIT");
        refCurrentOrder = FirebaseDatabase.getInstance().getReference().child("orderFood").child("" + order_id);
        orderListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Once isrunning is cleared the listener removes itself, but it still handles the
                // snapshot it was given.
                if (!isrunning) {
                    refCurrentOrder.removeEventListener(this);
                }
                Log.e("onDataChange", "onDataChange");
                LiveTrackModel trackModel = dataSnapshot.getValue(LiveTrackModel.class);
                if (trackModel == null) {
                    return;
                }

                // When a courier has accepted, the courier panel is hidden and, for statuses
                // before pick-up, the label changes to delivery boy assigned in white; from
                // pick-up on, manageView's label stays.
                if (trackModel.isIs_delivery_boy_accepted()) {
                    llDeviryBoyInfo.setVisibility(View.GONE);

                    if (orderStatus.equals("new") || orderStatus.equals("preparing") || orderStatus.equals("ready") || orderStatus.equals("delivery_boy_accepted") || orderStatus.equals("arrived_at_restuarant")) {
                        tvStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_BOY_ASSIGNED"));
                        tvStatus.setTextColor(mActivity.getResources().getColor(R.color.white));
                    }
                    mDeliveryBoyId = trackModel.getDelivery_boy_id();
                    TextUtils.isEmpty(mDeliveryBoyId);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Kept in fields so onDestroyView can detach this listener from the same path.
        refCurrentOrder.addValueEventListener(orderListener);

    }

    /**
     * Fetches the courier profile by id; a successful reply fills the courier panel through
     * setDataForDeliveryBoyApi, which also makes the call icon usable. The language code goes both
     * as the second argument and again from the stored preference.
     */
    private void callDeliveryBoyProfileDisplayApi(String mDeliveryBoyId, String languagecode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callDeliveryBoyProfileDataApi(mDeliveryBoyId, languagecode, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ProfileApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<ProfileApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    setDataForDeliveryBoyApi(response.body().getPayload());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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
     * Shows the courier panel with name and photo; the photo loads over a placeholder, resized to
     * 180 by 180 pixels, and without a mobile number both the number and the call icon are hidden.
     */
    private void setDataForDeliveryBoyApi(Payload_ProfileApiResponse payload) {
        if (payload != null) {
            payloadDeliveryBoyPrifle = payload;
            llDeviryBoyInfo.setVisibility(View.VISIBLE);
            tvDeviryBoyName.setText("" + payload.getName());
            if (!TextUtils.isEmpty(payload.getProfilePhoto())) {
                Picasso.with(mActivity)
                        .load(payload.getProfilePhoto())
                        .placeholder(R.drawable.ic_user)
                        .resize(180, 180)
                        .into(imgDeviryBoyProfile);
            }
            if (!TextUtils.isEmpty(payload.getMobile())) {
                tvDeviryBoyNumber.setVisibility(View.VISIBLE);
                imgDeviryBoyCall.setVisibility(View.VISIBLE);
                tvDeviryBoyNumber.setText("" + payload.getMobileCountryCode() + " " + payload.getMobile());
            } else {
                tvDeviryBoyNumber.setVisibility(View.GONE);
                imgDeviryBoyCall.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes this screen's requests, so that their callbacks do not reach destroyed views,
        // and detaches the order listener that the next details load adds again.
        disposables.clear();
        // Both checks matter because a view destroyed before the details loaded never added a
        // listener.
        if (refCurrentOrder != null && orderListener != null)
            refCurrentOrder.removeEventListener(orderListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
