/*
 * Shows inventory categories, each row with an on/off switch and a nested list of priced items,
 * and lets the user search categories and toggle a category's status. Once the views are bound,
 * the recycler gets an adapter and the inventory request starts; a good reply replaces
 * itemInventoryList and installs a fresh ItemAdapter over it. Typing builds a filtered copy and
 * installs another ItemAdapter, and a switch tap sends a status request whose reply updates the
 * current adapter's list and rebinds it. Every request subscription goes into one
 * CompositeDisposable that is cleared with the view.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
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
import com.zenderio.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.zenderio.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvNoCategory)
    TextView tvNoCategory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.imgv_clear)
    ImageView imgv_clear;
    @BindView(R.id.recyclerCategory)
    ShimmerRecyclerView recyclerCategory;
    /**
     * Reassigned on each successful load and each search, right before it is set on the recycler,
     * so it refers to the adapter currently shown; status replies index into its list.
     */
    ItemAdapter categoryAdapter;
    /**
     * One progress dialog shared by status requests, opened on subscribe and closed when the
     * request ends.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    private SubItemAdapter subItemAdapter;
    /**
     * Full, unfiltered category list from the last successful load; search filters this list, and
     * a new load replaces it with a new list object rather than changing it in place.
     */
    private List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    /**
     * Collects the subscriptions of both kinds of request so they can be cancelled together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CategoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initiliase and initiliseRecyclerView, because both use the
        // bound views.
        ButterKnife.bind(this, view);

        initiliase();
        initiliseRecyclerView();
    }

    private void initiliase() {
        // Concatenating with an empty string makes the value a String; a null label would show as
        // the text null.
        edtSearch.setHint("" + appPrefrence.getLanguageString("LBL_SEARCH"));
        tvNoCategory.setText("" + appPrefrence.getLanguageString("LBL_NO_CATEGORY_AVAILABLE"));

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each edit rebuilds the filtered list and a new
                // adapter.
                filterCategories(edtSearch.getText().toString().toLowerCase());
                // The clear icon is visible only while the box has text.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    imgv_clear.setVisibility(View.GONE);
                } else {
                    imgv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Keeps categories whose title contains query, ignoring case, and skips any with a null title.
     * For example query "pi" keeps "Pizza" and "Spicy" but drops "Drinks"; an empty query matches
     * every non-null title, so clearing the search shows the full list again.
     */
    private void filterCategories(String query) {
        List<PayloadInventoryListResponse> filteredCategory = new ArrayList<>();
        for (PayloadInventoryListResponse category : itemInventoryList) {
            if (category.getCategoryTitle() != null) {
                Log.e("filterRestaurant", "filterRestaurant: ===>" + category.getCategoryTitle().toLowerCase() + "==" + query.toLowerCase());

                if (category.getCategoryTitle().toLowerCase().contains(query.toLowerCase()))
                    filteredCategory.add(category);

            }
        }
        // The filtered list holds the same category objects as itemInventoryList, so a status
        // change made through this adapter also updates the full list.
        if (filteredCategory.size() > 0) {
            manageView(true);
            recyclerCategory.setVisibility(View.VISIBLE);
            categoryAdapter = new ItemAdapter(filteredCategory, mActivity);
            recyclerCategory.setAdapter(categoryAdapter);
        } else {
            // With no match the no-data layout shows; the previous adapter stays attached but
            // hidden.
            manageView(false);
            recyclerCategory.setVisibility(View.GONE);
        }

    }

    /**
     * Gives the recycler an adapter over the current, at first empty, itemInventoryList before the
     * request, so it already has an adapter while the request runs.
     */
    private void initiliseRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerCategory.setLayoutManager(layoutManager);
        recyclerCategory.setItemAnimator(new DefaultItemAnimator());
        categoryAdapter = new ItemAdapter(itemInventoryList, mActivity);
        recyclerCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // The user id and language code are turned into strings here; a good reply later replaces
        // the adapter set just above.
        callItemInventoryList(appPrefrence.getUserId() + "", "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
    }

    /**
     * Switches between the list and the no-data layout; exactly one of the two is visible after
     * each call.
     */
    private void manageView(boolean isResponse) {
        if (isResponse) {
            recyclerCategory.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerCategory.setVisibility(View.GONE);
        }
    }

    /**
     * One row per category, each row building its own nested SubItemAdapter for that category's
     * items. The switch listener reads alOrder at click time, so the status request uses whatever
     * entry sits at the bound position then.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OrderHolder> {
        List<PayloadInventoryListResponse> alOrder = new ArrayList<>();
        Context mContext;

        /**
         * Keeps the given list by reference until updateData() gives the adapter a copy of its
         * own.
         */
        public ItemAdapter(List<PayloadInventoryListResponse> alOrder, Context mContext) {
            this.alOrder = alOrder;
            this.mContext = mContext;
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inventory, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemAdapter.OrderHolder holder, final int position) {
            PayloadInventoryListResponse category = alOrder.get(position);
            holder.tvCategory.setText(category.getCategoryTitle());
            holder.tbCategory.setVisibility(View.VISIBLE);
            // Only the exact status "active" turns the switch on with the on drawables; any other
            // value shows it off.
            if (category.getCategoryStatus().equals("active")) {
                holder.tbCategory.setChecked(true);
                holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
                holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
            } else {
                holder.tbCategory.setChecked(false);
                holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
                holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
            }
            // The click decides from the status stored in the list, not from the switch's checked
            // state; the list is rebound on every reply or error, so a failed call puts the switch
            // back.
            holder.tbCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request asks for the opposite status: "inactive" becomes "active", and
                    // any other value, even an unknown one that was bound as off, sends
                    // "inactive".
                    if (alOrder.get(position).getCategoryStatus().equals("inactive")) {
                        callChangeStatusCategoryApi(alOrder.get(position).getItemCategoryId(), "active", position);
                    } else {
                        callChangeStatusCategoryApi(alOrder.get(position).getItemCategoryId(), "inactive", position);
                    }
                }
            });


            // The nested list scrolls vertically inside the row and shows items in the order of
            // getItemList.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            holder.recyclerSubInventory.setLayoutManager(layoutManager);
            holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
            // Each bind creates a fresh nested adapter and layout manager, and subItemAdapter always
            // points to the one bound last.
            subItemAdapter = new SubItemAdapter(alOrder.get(position).getItemList(), mContext);
            holder.recyclerSubInventory.setAdapter(subItemAdapter);
            subItemAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Logs the row count each time it is queried.
            Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
            return alOrder.size();
        }

        /**
         * Shows a copy of list, so the caller's list, even when it is alOrder itself, is kept.
         */
        public void updateData(List<PayloadInventoryListResponse> list) {
            alOrder = new ArrayList<>(list);
            notifyDataSetChanged();
        }

        /**
         * Holds one category row's switch, title and nested list.
         */
        public class OrderHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvCategory)
            TextView tvCategory;
            @BindView(R.id.tbCategory)
            SwitchCompat tbCategory;
            @BindView(R.id.recyclerSubInventory)
            RecyclerView recyclerSubInventory;
            CountDownTimer timer;

            public OrderHolder(View view) {
                super(view);
                // The empty listener still marks the row view clickable, so taps on the row itself
                // do nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                ButterKnife.bind(this, view);
            }

            @OnClick({})
            public void OnClick(View view) {
                switch (view.getId()) {

                }
            }
        }
    }


    /**
     * Nested adapter listing one category's items with title and price; it keeps the given list by
     * reference and offers no status toggle, since the item switch is hidden.
     */
    public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.OrderHolder> {
        List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();
        Context mContext;

        public SubItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext) {
            this.alSubInventory = alSubInventory;
            this.mContext = mContext;
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_sub_inventory, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(@NonNull SubItemAdapter.OrderHolder holder, final int position) {
            ItemListInventoryListResponse item = alSubInventory.get(position);
            holder.tvSubCategory.setText(item.getTitle());
            // Cost is the stored currency value, a space, then the price with two decimals in the
            // device's default locale, e.g. a stored value "USD" and price 7.5 give "USD 7.50";
            // some locales use a comma as the separator.
            holder.tvOrderCost.setText(appPrefrence.getString("USER_CURRENCYID") + " " + String.format("%.2f", alSubInventory.get(position).getPrice()));
            // The variant line is hidden on every bind, so an item row shows only its title and
            // cost.
            holder.tvItemVarient.setVisibility(View.GONE);
            // Only the last row hides its divider.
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

        public class OrderHolder extends RecyclerView.ViewHolder {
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
            CountDownTimer timer;

            public OrderHolder(View view) {
                super(view);
                // As in the category row, an empty listener makes the item row clickable but
                // inert.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                ButterKnife.bind(this, view);
                // Hidden once when the row is created; onBindViewHolder never shows it again, so
                // item rows have no toggle.
                tbSubCategory.setVisibility(View.GONE);
            }

            @OnClick({})
            public void OnClick(View view) {
                switch (view.getId()) {

                }
            }
        }
    }


    /**
     * Loads the categories for userID in languageCode. Without a connection it only shows a dialog
     * and leaves the list untouched; otherwise the request runs on the io scheduler and every
     * callback runs on the main thread.
     */
    public void callItemInventoryList(String userID, String languageCode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callInventoryListApi(userID, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<InventoryListResponse>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Registered at once so onDestroyView can cancel the request; the
                            // shimmer placeholder rows show until the reply or error arrives.
                            disposables.add(d);
                            recyclerCategory.showShimmerAdapter();

                        }

                        @Override
                        public void onNext(@NonNull Response<InventoryListResponse> response) {

                            // Shimmer is hidden first on every reply, error codes included, so it
                            // does not stay up after a response.
                            recyclerCategory.hideShimmerAdapter();

                            if (response.code() == 200) {
                                // Both the HTTP code and the status field in the body must be
                                // "200"; a body with any other status changes nothing on screen.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // A new list is built rather than clearing the old one, so
                                    // adapters created earlier keep their own lists.
                                    itemInventoryList = new ArrayList<>();
                                    if (response.body().getPayload() != null && response.body().getPayload().size() > 0) {
                                        for (int i = 0; i < response.body().getPayload().size(); i++) {
                                            // Entries whose category id equals "ITCOUT" are left
                                            // out of the list.
                                            if (!response.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT"))
                                                itemInventoryList.add(response.body().getPayload().get(i));
                                        }
                                    }

                                    // A non-empty list gets a fresh adapter, and an empty payload
                                    // shows the no-data layout. The search text is not reapplied,
                                    // so a typed filter is dropped from the display until the next
                                    // keystroke.
                                    if (itemInventoryList.size() > 0 && itemInventoryList != null) {
                                        manageView(true);
                                        categoryAdapter = new ItemAdapter(itemInventoryList, mActivity);
                                        recyclerCategory.setAdapter(categoryAdapter);
                                    } else {
                                        manageView(false);
                                    }
                                }
                            } else {
                                // The raw error body text goes to errorResponseMsg; if reading it
                                // throws, a generic server-problem dialog is shown instead.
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
                        public void onError(@NonNull Throwable e) {
                            recyclerCategory.hideShimmerAdapter();
                            // Any failure of the request only shows a dialog and logs; the list
                            // keeps whatever it showed before.
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage());
                        }

                        @Override
                        public void onComplete() {
                            recyclerCategory.hideShimmerAdapter();

                        }
                    });
        }
    }

    /**
     * Clearing the text fires the TextWatcher, which refilters with an empty query, so every
     * category with a title comes back and the clear icon hides; the keyboard is then closed.
     */
    @OnClick({R.id.imgv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgv_clear:
                edtSearch.setText("");
                GlobalMethods.hideKeyboard(getActivity());
                break;
        }
    }

    /**
     * Asks the server to set categoryId to status and, on success, records the new status on the
     * entry at position in the current adapter's list; position is the one captured when the row
     * was bound.
     */
    private void callChangeStatusCategoryApi(String categoryId, String status, int position) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));

        } else {

            NetworkManager.createRetrofit()
                    .create(ApiService.class)
                    .callChangeStatusItemCategoryAPI(categoryId, status, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Observer<Response<VerifyOtpApiResponse>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    // The progress dialog opens when the request is subscribed and
                                    // is closed in onNext, onError and onComplete.
                                    disposables.add(d);
                                    progressBar.show(mActivity, "");
                                }

                                @Override
                                public void onNext(@NonNull Response<VerifyOtpApiResponse> response) {

                                    progressBar.getDialog().dismiss();

                                    // The stored status changes only when both the HTTP code and
                                    // the body status are 200; for example a 200 reply with body
                                    // status "400" leaves it as it was.
                                    if (response.code() == 200) {
                                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                            // position refers to the list shown by the current adapter, which may be filtered
                                            if (status.equalsIgnoreCase("active")) {
                                                // The entry is shared with itemInventoryList, so the
                                                // full list holds the new status too and a later
                                                // search shows it.
                                                categoryAdapter.alOrder.get(position).setCategoryStatus("active");
                                            } else {
                                                categoryAdapter.alOrder.get(position).setCategoryStatus("inactive");
                                            }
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
                                    // Every reply rebinds the list, so a refused change puts the
                                    // switch back on the stored status.
                                    categoryAdapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    progressBar.getDialog().dismiss();
                                    // Any failure, including no reply at all, ends here; the
                                    // rebind reads alOrder, which was not changed.
                                    categoryAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onComplete() {
                                    progressBar.getDialog().dismiss();

                                }
                            });
        }
    }

    /**
     * Uses clear rather than dispose, so the same CompositeDisposable still accepts requests if
     * the fragment's view is created again.
     */
    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending calls only.
        disposables.clear();
        super.onDestroyView();
    }
}
