/*
 * Shows a restaurant's inventory as a list of item categories, with an out-of-stock card below it,
 * and lets staff switch items, option groups and single options between "active" and "inactive".
 * onViewCreated binds the views, and initiliseRecyclerView then fetches the inventory. The
 * response fills itemInventoryList for the main list and outOfStocksList for the card. Search
 * rebuilds the main adapter from a filtered copy of itemInventoryList, and an item callback opens
 * a dialog whose option groups are kept in mainItemOptionList. Each status change goes to the
 * server first and is written into these shared lists only after a success reply, after which the
 * matching adapter is refreshed.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.inteventorylistapireposne.InventoryListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemListInventoryListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemOptionInventoryListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemOptionList;
import com.zenderio.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.Inventory.Category.AdditionalItemCategoryAdapter;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ItemsFragment extends BaseFragment {
    private String userId;

    /**
     * Holds the option dialog last opened, if any. dialogSubItemOptionList dismisses it before
     * making a new one, and onDestroyView closes it, so only one option dialog is on screen at a
     * time.
     */
    Dialog dialogItemOptionList;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgv_clear)
    ImageView imgv_clear;
    @BindView(R.id.tvNoInventory)
    TextView tvNoInventory;
    @BindView(R.id.recyclerInventory)
    ShimmerRecyclerView recyclerInventory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.imgOutOfStock)
    ImageView imgOutOfStock;
    @BindView(R.id.CardOutOfStock)
    CardView CardOutOfStock;
    @BindView(R.id.rvOutOfStock)
    RecyclerView rvOutOfStock;
    @BindView(R.id.rlOutOfStock)
    RelativeLayout rlOutOfStock;
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    /**
     * Whether the out-of-stock list is open. The header click flips it and viewMange draws the
     * result.
     */
    boolean outOfStockExpanded = false;
    /**
     * Categories shown in the main list, in server order, minus any entry whose category id is
     * "ITCOUT". Search filters this list, and item status callbacks index into it by category
     * position and item position.
     */
    List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    /**
     * Items of every "ITCOUT" payload entry, flattened into one list for the out-of-stock card.
     */
    List<ItemListInventoryListResponse> outOfStocksList = new ArrayList<>();
    /**
     * Adapter currently set on recyclerInventory. It is replaced on each fetch and on each search,
     * and callChangeStatusItemApi refreshes whichever one is current.
     */
    ItemAdapter itemAdapter;
    private CustomProgressBar progressBar = new CustomProgressBar();
    AdditionalItemCategoryAdapter additionalItemCategoryAdapter;
    private String languagecode = "";
    /**
     * Option groups of the item whose dialog was opened last. The dialog callbacks resolve their
     * positions against this list, and the option and group status replies write into it.
     */
    private List<ItemOptionInventoryListResponse> mainItemOptionList = new ArrayList<>();
    /**
     * Holds the subscription of every request this fragment starts, so all of them can be
     * cancelled together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initiliase and initiliseRecyclerView, because both use
        // the bound views. The language code is read before the fetch because the fetch sends it.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
        initiliseRecyclerView();


        // Each tap flips the state and redraws. For example, a tap on the collapsed card shows the
        // list and turns the arrow 180 degrees, and the next tap hides it and turns the arrow back
        // to 0.
        rlOutOfStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outOfStockExpanded) {
                    outOfStockExpanded = false;
                    viewMange(outOfStockExpanded);
                } else {
                    outOfStockExpanded = true;
                    viewMange(outOfStockExpanded);
                }
            }
        });
    }

    private void initiliase() {

        tvNoInventory.setText("" + appPrefrence.getLanguageString("LBL_NO_ITEMS_AVAILABLE"));

        edtSearch.setHint("" + appPrefrence.getLanguageString("LBL_SEARCH"));

        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each keystroke. The clear icon shows only while the box has text, and
                // the list is filtered against the whole current text, not just the part that
                // changed.
                if (edtSearch.getText().toString().length() == 0) {
                    imgv_clear.setVisibility(View.GONE);
                } else {
                    imgv_clear.setVisibility(View.VISIBLE);
                }

                searching(edtSearch.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the collapsed state at start so the arrow rotation and list visibility agree
        // with outOfStockExpanded.
        viewMange(outOfStockExpanded);
    }

    /**
     * The parameter, not the field, decides what is drawn, so callers must pass the state they
     * want shown.
     */
    private void viewMange(boolean outOfStockExpanded) {
        if (outOfStockExpanded) {
            rvOutOfStock.setVisibility(View.VISIBLE);
            imgOutOfStock.setRotation(180f);
        } else {
            rvOutOfStock.setVisibility(View.GONE);
            imgOutOfStock.setRotation(0f);
        }
    }

    @OnClick({R.id.imgv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgv_clear:
                // Setting empty text fires the watcher, which calls searching(""). Every title
                // contains the empty string, so all categories come back.
                edtSearch.setText("");
                GlobalMethods.hideKeyboard(getActivity());
                break;
        }
    }

    /**
     * Keeps the categories whose title contains the text, ignoring case, and shows them through a
     * new ItemAdapter. For example, "piz" keeps "Pizza" and "Deep Pizza" but not "Pasta". Only
     * category titles are checked, not item titles. If nothing matches, or the inventory has not
     * loaded yet, the no-data view is shown instead.
     */
    public void searching(String searchText) {

        // The filtered list holds the same category objects as itemInventoryList, so a status
        // written through the full list also shows in this adapter.
        List<PayloadInventoryListResponse> filteredCategories = new ArrayList();
        for (PayloadInventoryListResponse category : itemInventoryList) {
            //if the existing elements contains the search input
            if (category.getCategoryTitle().toLowerCase().contains(searchText.toLowerCase())) {
                //adding the element to filtered list
                filteredCategories.add(category);
            }
        }
        if (filteredCategories.size() > 0) {
            //calling a method of the adapter class and passing the filtered list
            manageView(true);
            // A new adapter is built on every text change, replacing the one set by the fetch, and
            // itemAdapter now points at it.
            itemAdapter = new ItemAdapter(filteredCategories, mActivity, appPrefrence.getString("USER_CURRENCYID"));
            recyclerInventory.setAdapter(itemAdapter);
            itemAdapter.setListener(new ItemAdapter.OnSelectPosition() {
                @Override
                public void onSelectPosition(int categoryPosition, int position) {
                    // the status is updated in the full list, so map the filtered position back to it
                    int fullCategoryPosition = itemInventoryList.indexOf(filteredCategories.get(categoryPosition));
                    // Flips the tapped item: "inactive" requests "active", and any other status
                    // requests "inactive".
                    if (filteredCategories.get(categoryPosition).getItemList().get(position).getStatus().equals("inactive")) {
                        callChangeStatusItemApi(filteredCategories.get(categoryPosition).getItemList().get(position).getItemId(), "active", fullCategoryPosition, position);
                    } else {
                        callChangeStatusItemApi(filteredCategories.get(categoryPosition).getItemList().get(position).getItemId(), "inactive", fullCategoryPosition, position);
                    }

                }

                @Override
                public void onSelectDialogPosition(int categoryPosition, int position) {
                    // Opens the option dialog with the options, id and title of the tapped item in
                    // the filtered list.
                    dialogSubItemOptionList(filteredCategories.get(categoryPosition).getItemList().get(position).getItemOptions(),
                            filteredCategories.get(categoryPosition).getItemList().get(position).getItemId(),
                            filteredCategories.get(categoryPosition).getItemList().get(position).getTitle());
                }
            });
        } else {
            manageView(false);
        }

    }

    /**
     * Sets up the main list and starts the first fetch with the stored user id. The layout manager
     * is set here, once, before either the shimmer or the real adapter draws rows.
     */
    private void initiliseRecyclerView() {
        userId = appPrefrence.getUserId();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerInventory.setLayoutManager(mLayoutManager);
        recyclerInventory.setItemAnimator(new DefaultItemAnimator());
        callItemInventoryList("" + userId, languagecode);

    }

    public void callItemInventoryList(String userId, String languagecode) {
        // Without a connection, only a message is shown and the current lists stay as they are.
        // Otherwise the request runs on the IO scheduler and its result is handled on the main
        // thread, because the callbacks touch views.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity
                    , "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // A Retrofit service is created on each call, and the three status methods do the
            // same.
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);

            service.callInventoryListApi(userId, languagecode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<InventoryListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // Shimmer placeholders show from subscription until a reply or an
                            // error arrives.
                            recyclerInventory.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<InventoryListResponse> response) {
                            recyclerInventory.hideShimmerAdapter();
                            // Success needs both HTTP 200 and a body status of "200", compared
                            // ignoring case. A 200 reply with any other body status leaves the
                            // lists and views unchanged.
                            if (response.code() == 200) {
                                if (response.body() != null
                                        && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Both lists are emptied before refilling, so a repeated fetch
                                    // does not duplicate entries. They are emptied even when the
                                    // payload then turns out null or empty, in which case no view
                                    // is updated.
                                    itemInventoryList.clear();
                                    outOfStocksList.clear();
                                    if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {
                                        for (int i = 0; i < response.body().getPayload().size(); i++) {
                                            // Splits the payload by category id. For example,
                                            // entries [Starters, ITCOUT with 3 items, Drinks] give
                                            // itemInventoryList [Starters, Drinks] and an
                                            // out-of-stock list of 3 items, shown on the card as
                                            // "3 items".
                                            if (!response.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                                itemInventoryList.add(response.body().getPayload().get(i));
                                            } else {
                                                outOfStocksList.addAll(response.body().getPayload().get(i).getItemList());
                                            }
                                        }

                                        // If every payload entry is "ITCOUT", the main list shows
                                        // the no-data view while the out-of-stock card can still
                                        // appear.
                                        if (itemInventoryList.size() > 0 && itemInventoryList != null) {
                                            manageView(true);
                                            // The adapter is given itemInventoryList itself, not a
                                            // copy, so later status writes show after
                                            // notifyDataSetChanged.
                                            itemAdapter = new ItemAdapter(itemInventoryList, mActivity, appPrefrence.getString("USER_CURRENCYID"));
                                            recyclerInventory.setAdapter(itemAdapter);
                                            itemAdapter.setListener(new ItemAdapter.OnSelectPosition() {
                                                @Override
                                                public void onSelectPosition(int categoryPosition, int position) {
                                                    // Positions index itemInventoryList directly here,
                                                    // because this adapter shows the full list.
                                                    if (itemInventoryList.get(categoryPosition).getItemList().get(position).getStatus().equals("inactive")) {
                                                        callChangeStatusItemApi(itemInventoryList.get(categoryPosition).getItemList().get(position).getItemId(), "active", categoryPosition, position);
                                                    } else {
                                                        callChangeStatusItemApi(itemInventoryList.get(categoryPosition).getItemList().get(position).getItemId(), "inactive", categoryPosition, position);
                                                    }
                                                }

                                                @Override
                                                public void onSelectDialogPosition(int categoryPosition, int position) {
                                                    dialogSubItemOptionList(itemInventoryList.get(categoryPosition).getItemList().get(position).getItemOptions(),
                                                            itemInventoryList.get(categoryPosition).getItemList().get(position).getItemId(),
                                                            itemInventoryList.get(categoryPosition).getItemList().get(position).getTitle());
                                                }
                                            });
                                        } else {
                                            manageView(false);
                                        }

                                        if (outOfStocksList.size() > 0 && outOfStocksList != null) {
                                            CardOutOfStock.setVisibility(View.VISIBLE);
                                            tvItemCount.setText(outOfStocksList.size() + " items");
                                            // The layout manager and a new adapter are set on each
                                            // fetch, replacing the previous out-of-stock adapter.
                                            rvOutOfStock.setLayoutManager(new LinearLayoutManager(mActivity));
                                            OutOfStockItemAdapter outOfStockItemAdapter = new OutOfStockItemAdapter(outOfStocksList, mActivity);
                                            rvOutOfStock.setAdapter(outOfStockItemAdapter);
                                            outOfStockItemAdapter.notifyDataSetChanged();
                                        } else {
                                            CardOutOfStock.setVisibility(View.GONE);
                                        }
                                    }


                                }
                            } else {
                                // For a non-200 reply the server's error body is shown. Reading it
                                // can throw, and in that case a generic server-problem message is
                                // shown instead.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity
                                                , response.errorBody().string()
                                                , appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity
                                            , "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")
                                            , appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            recyclerInventory.hideShimmerAdapter();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            // The screen keeps whatever it showed before.
                            Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {
                            recyclerInventory.hideShimmerAdapter();
                        }
                    });
        }

    }

    /**
     * Shows either the list or the no-data block, never both at once.
     */
    private void manageView(boolean stateView) {
        if (stateView) {
            recyclerInventory.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerInventory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a dialog that lists one item's option groups, with the toggles handled through
     * AdditionalItemCategoryAdapter callbacks. Any earlier dialog is dismissed and dropped first.
     */
    private void dialogSubItemOptionList(List<ItemOptionInventoryListResponse> itemOptionInventoryLists, String itemId, String title) {
        if (dialogItemOptionList != null) {
            if (dialogItemOptionList.isShowing()) {
                dialogItemOptionList.dismiss();
            }
            dialogItemOptionList = null;
        }
        dialogItemOptionList = new Dialog(mActivity);
        dialogItemOptionList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogItemOptionList.setContentView(R.layout.dialog_item_option_list);
        dialogItemOptionList.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtItemName = dialogItemOptionList.findViewById(R.id.txt_item_name);
        TextView txtClose = dialogItemOptionList.findViewById(R.id.txt_close);
        RecyclerView rvItemOption = dialogItemOptionList.findViewById(R.id.rv_item_option);
        txtItemName.setText("" + title);
        rvItemOption.setLayoutManager(new LinearLayoutManager(mActivity));
        txtClose.setText("" + appPrefrence.getLanguageString("LBL_CLOSE"));
        // mainItemOptionList is refilled with the same group objects the adapter shows. A status
        // set on an element here therefore appears in the dialog after notifyDataSetChanged.
        mainItemOptionList.clear();
        mainItemOptionList.addAll(itemOptionInventoryLists);
        additionalItemCategoryAdapter = new AdditionalItemCategoryAdapter(itemOptionInventoryLists, appPrefrence.getString("USER_CURRENCYID"));
        rvItemOption.setAdapter(additionalItemCategoryAdapter);

        additionalItemCategoryAdapter.setListener(new AdditionalItemCategoryAdapter.OnClickItemOption() {
            @Override
            public void onClickItemOPtionPosition(int categoryPosition, int itemOptionPosition) {
                // A single option whose status is "inactive" is sent as "active", and any other
                // status is sent as "inactive". Its group id and the item id go with it.
                if (mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).getStatus().equals("inactive")) {
                    callChangeStatusItemOptionApi(mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).getItemOptionId(), itemId,
                            mainItemOptionList.get(categoryPosition).getItemOptionCategoryId(), "active", categoryPosition, itemOptionPosition);
                } else {
                    callChangeStatusItemOptionApi(mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).getItemOptionId(), itemId,
                            mainItemOptionList.get(categoryPosition).getItemOptionCategoryId(), "inactive", categoryPosition, itemOptionPosition);
                }
            }

            @Override
            public void onClickItemOptionCategoryPosition(int position) {
                // The same flip applies to a whole group, decided by the group's own status.
                if (mainItemOptionList.get(position).getStatus().equals("inactive")) {
                    callChangeStatusItemOptionCategoryAPI(itemId, mainItemOptionList.get(position).getItemOptionCategoryId(), "active", position);
                } else {
                    callChangeStatusItemOptionCategoryAPI(itemId, mainItemOptionList.get(position).getItemOptionCategoryId(), "inactive", position);
                }
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogItemOptionList.dismiss();
            }
        });

        // Sizes the dialog to full width and content height, centres it, and applies the
        // DialogAnimation style before showing it.
        Window window = dialogItemOptionList.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogItemOptionList.show();
    }

    /****
     * Method to update the status of an item so that it can be view to Customer
     * or hidden from the customer
     *
     * @param itemId
     * @param statusItem
     */
    public void callChangeStatusItemApi(String itemId, String statusItem, int categoryPosition, int position) {
        // Sends the requested status with the language code. The local model changes only after
        // the server confirms, so a failed request leaves the item as it was. categoryPosition and
        // position must index itemInventoryList, which is why the search callback maps its
        // category position first.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity
                    , "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);

            service.callChangeStatusItemAPI(itemId, statusItem, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            // A progress dialog covers the screen while the request runs. It is
                            // dismissed on a reply, an error or completion.
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null
                                        && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Writes to the shared category object, so the current
                                    // itemAdapter, whether full or filtered, shows the new status
                                    // once notified.
                                    itemInventoryList.get(categoryPosition).getItemList().get(position).setStatus(statusItem);
                                    itemAdapter.notifyDataSetChanged();

                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity
                                                , response.errorBody().string()
                                                , appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity
                                            , "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")
                                            , appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only closes the progress dialog. No message is
                            // shown and the status stays unchanged.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }

    }

    /****
     * METhod to call the ItemOptions Api to update the itemOption either it's visible or hide to be ordered by customer
     * @param itemOptionId
     * @param itemId
     * @param itemOptionCategoryId
     * @param statusItemOption
     * @param categoryPosition
     * @param itemOptionPosition
     */
    private void callChangeStatusItemOptionApi(String itemOptionId, String itemId, String itemOptionCategoryId, String statusItemOption, int categoryPosition, int itemOptionPosition) {
        // Changes one option inside a group of the open dialog's item. A successful reply updates
        // mainItemOptionList at the given group and option positions and refreshes the dialog
        // adapter.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity
                    , "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);

            service.callChangeStatusItemOptionsAPI(itemOptionId, itemId, itemOptionCategoryId, statusItemOption, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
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
                                if (response.body() != null
                                        && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Only "active" is stored as active. Any other requested value
                                    // is stored as "inactive".
                                    if (statusItemOption.equals("active")) {
                                        mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).setStatus("active");
                                    } else {
                                        mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).setStatus("inactive");
                                    }
                                    additionalItemCategoryAdapter.notifyDataSetChanged();
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity
                                                , response.errorBody().string()
                                                , appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity
                                            , "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")
                                            , appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As with item status, a failure leaves mainItemOptionList unchanged.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }

    }

    /****
     * A method to call API for Making the whole Item option Category Hide or Visible to the user
     * @param itemId
     * @param itemOptionCategoryId
     * @param statusItem
     * @param categoryPosition
     */
    private void callChangeStatusItemOptionCategoryAPI(String itemId, String itemOptionCategoryId, String statusItem, int categoryPosition) {
        // Changes a whole option group for the item. On success only the group's own status in
        // mainItemOptionList is set, and the options inside it are not changed locally.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity
                    , "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);

            service.callChangeStatusItemOptionCategoryAPI(itemId, itemOptionCategoryId, statusItem, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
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
                                if (response.body() != null
                                        && response.body().getStatus().equalsIgnoreCase("200")) {
                                    if (statusItem.equals("active")) {
                                        mainItemOptionList.get(categoryPosition).setStatus("active");
                                    } else {
                                        mainItemOptionList.get(categoryPosition).setStatus("inactive");
                                    }

                                    // The dialog adapter redraws from the shared group objects,
                                    // which now carry the new status.
                                    additionalItemCategoryAdapter.notifyDataSetChanged();

                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity
                                                , response.errorBody().string()
                                                , appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity
                                            , "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")
                                            , appPrefrence.getLanguageString("LBL_OK"));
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

    @Override
    public void onDestroyView() {
        // Cancels this fragment's calls still running, so no callback reaches it after its views
        // are gone.
        disposables.clear();
        // The option dialog is closed here too, so it does not stay on screen after the fragment's
        // views are gone.
        if (dialogItemOptionList != null) {
            dialogItemOptionList.dismiss();
        }
        super.onDestroyView();
    }


    /**
     * Lists the out-of-stock items by title and price. As an inner class it reads the currency
     * from the fragment's preferences and opens the fragment's option dialog. It keeps the list it
     * is given rather than a copy, which here is outOfStocksList itself.
     */
    public class OutOfStockItemAdapter extends RecyclerView.Adapter<OutOfStockItemAdapter.OrderHolder> {
        List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();
        Context mContext;

        public OutOfStockItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext) {
            this.alSubInventory = alSubInventory;
            this.mContext = mContext;
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_sub_inventory, parent, false);
            return new OrderHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // This and getItemId defer to the defaults, giving one view type and no stable ids.
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(OrderHolder holder, int position) {
            ItemListInventoryListResponse itemListInventoryListResponse = alSubInventory.get(position);
            holder.tvSubCategory.setText(itemListInventoryListResponse.getTitle());
            // Shows the price to two decimals after the stored currency and a space. For example,
            // 12.5 becomes the currency, a space, then "12.50".
            holder.tvOrderCost.setText(appPrefrence.getString("USER_CURRENCYID") + " " + String.format("%.2f", alSubInventory.get(position).getPrice()));
            holder.tvItemVarient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's item again at tap time, using the position captured at bind
                    // time.
                    dialogSubItemOptionList(alSubInventory.get(position).getItemOptions(), alSubInventory.get(position).getItemId(), alSubInventory.get(position).getTitle());
                }
            });
            // The divider is hidden under the last row only.
            if (position == alSubInventory.size() - 1) {
                holder.viewDevider.setVisibility(View.GONE);
            } else {
                holder.viewDevider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return alSubInventory.size();
        }

        /**
         * Holds the views of one out-of-stock row, filled in by the generated binding class.
         */
        public class OrderHolder extends RecyclerView.ViewHolder {
            CountDownTimer timer;
            @BindView(R.id.tbSubCategory)
            SwitchCompat tbSubCategory;
            @BindView(R.id.tvSubCategory)
            TextView tvSubCategory;
            @BindView(R.id.tvItemVarient)
            TextView tvItemVarient;
            @BindView(R.id.tvOrderCost)
            TextView tvOrderCost;
            @BindView(R.id.viewDevider)
            View viewDevider;

            public OrderHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The status switch and the variant label are hidden for every row, so only the
                // title, price and divider show.
                tbSubCategory.setVisibility(View.GONE);
                tvItemVarient.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @OnClick({})
            public void OnClick(View view) {
                view.getId();
            }
        }
    }
}
