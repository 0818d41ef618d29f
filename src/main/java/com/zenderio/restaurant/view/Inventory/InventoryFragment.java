/*
 * Shows the inventory screen: a tab strip over a two-page pager for items and categories, and a
 * menu button that opens a dialog listing inventory categories with each one's item count. When
 * the view is created, the fragment reads the language code, sets the header label, starts the
 * inventory request and builds the pager, in that order. The request runs on an IO thread and
 * delivers on the main thread. There it rebuilds itemInventoryList and shows or hides the menu
 * button depending on whether the list has entries. onDestroyView cancels a pending request and
 * drops the dialog, so a recreated view starts fresh.
 */
package com.zenderio.restaurant.view.Inventory;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.model.inteventorylistapireposne.InventoryListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.Inventory.Category.CategoryFragment;
import com.zenderio.restaurant.view.Inventory.Item.ItemsFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InventoryFragment extends BaseFragment {

    @BindView(R.id.vpInventory)
    ViewPager vpInventory;
    @BindView(R.id.tabInventory)
    TabLayout tabInventory;
    @BindView(R.id.tvInVentoryLBL)
    TextView tvInVentoryLBL;
    @BindView(R.id.txtMenu)
    TextView txtMenu;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    /**
     * Updated by the page-change listener each time a page is selected, and 0 until then.
     */
    int defaultSelectedPage;
    Dialog menuDialog;
    /**
     * Starts empty, and each successful response replaces it with a new list rather than refilling
     * this one.
     */
    private List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    private String languagecode = "";
    /**
     * These lists live on the fragment instance, which outlives its view, so the size checks in
     * initiliaseViewPager stop a recreated view from adding duplicate pages.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<String> pageTitle = new ArrayList<>();
    /**
     * Holds the request subscription so onDestroyView can cancel it. clear() rather than dispose()
     * leaves it usable for the next view's request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initiliase(), which writes to the bound label, pager and tabs.
        ButterKnife.bind(this, view);
        // The language code is read before the request starts, because the request sends it to the
        // server along with the user id.
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
    }

    private void initiliase() {
        tvInVentoryLBL.setText("" + appPrefrence.getLanguageString("LBL_INVENTORY"));
        // This only starts the request. Its result arrives later on the main thread, after the
        // pager below is already set up.
        callItemInventoryList("" + appPrefrence.getUserId(), "" + languagecode);
        initiliaseViewPager();
    }

    @OnClick(R.id.llMenu)
    public void OnClick(View view) {
        // Only llMenu is wired to this method, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.llMenu:
                showMenuDialog();
                break;
        }
    }

    private void initiliaseViewPager() {
        // On the first view both lists are empty and each gets two entries. After the view is
        // recreated they still hold two, so nothing is added and the same fragment instances go to
        // the new adapter.
        if (fragmentList.size() == 0) {
            fragmentList.add(new ItemsFragment());
            fragmentList.add(new CategoryFragment());
        }
        if (pageTitle.size() == 0) {
            pageTitle.add("" + appPrefrence.getLanguageString("LBL_ITEMS"));
            pageTitle.add("" + appPrefrence.getLanguageString("LBL_CATEGORY"));
        }
        try {
            // The child fragment manager ties the two pages to this fragment's lifecycle rather
            // than the activity's.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, pageTitle);
            // With two pages, a limit of 1 keeps both pages alive while either one is shown.
            vpInventory.setOffscreenPageLimit(1);
            vpInventory.setAdapter(adapter);
            // Tabs are built from the adapter's pages, so the titles are added in the same order
            // as the fragments: items first, then category.
            tabInventory.setupWithViewPager(vpInventory);
            vpInventory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("SelectedPage", "SelectedPage onview Pager==> " + position);
                    defaultSelectedPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            Log.e("setViewPager", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shows the inventory menu dialog, built once per view and reused on later clicks.
     */
    private void showMenuDialog() {
        // menuDialog is null on the first click and again after onDestroyView, so each new view
        // builds its own dialog.
        if (menuDialog == null) {
            menuDialog = new Dialog(mActivity, R.style.MaterialDialogSheet);
            menuDialog.setContentView(R.layout.dialog_menu);
            // Width fills the screen and height wraps the rows, and the transparent window
            // background leaves only the layout's own drawing visible.
            menuDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            menuDialog.getWindow().setGravity(Gravity.CENTER);
            menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView recyclerInventory = menuDialog.findViewById(R.id.recyclerInventory);
            recyclerInventory.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerInventory.setItemAnimator(new DefaultItemAnimator());

            // The adapter keeps the list reference current at first show; the dialog is dropped
            // with the view, so after a new view's response the next one shows the new list.
            MenuListAdapter mAdapter = new MenuListAdapter(itemInventoryList, mActivity);
            recyclerInventory.setAdapter(mAdapter);
            // Tapping any row closes the dialog; the position is not used.
            mAdapter.setListener(new MenuListAdapter.OnSelect() {
                @Override
                public void select(int position) {
                    menuDialog.dismiss();
                }
            });
        }
        // Skips show() when the dialog is already up, for example after a second tap while it is
        // open.
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    public void callItemInventoryList(String userId, String languagecode) {

        // With no connection, the user gets a message and no request is made, so the menu button
        // keeps whatever visibility it had.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }

        // Each call builds a Retrofit client and service afresh. Results come back on the main
        // thread because onNext changes views.
        NetworkManager
                .createRetrofit()
                .create(ApiService.class)
                .callInventoryListApi(userId,languagecode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<InventoryListResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered before any result arrives, so clearing it
                        // in onDestroyView also cancels a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<InventoryListResponse> responses) {
                        // The list changes only when three checks pass: HTTP 200, a body, and a
                        // body status of "200" compared ignoring case. An HTTP 200 reply with any
                        // other status changes nothing and shows no message.
                        if (responses.code() == 200) {
                            if (responses.body() != null) {
                                if (responses.body().getStatus().equalsIgnoreCase("200")) {
                                    // Example: payload category ids [A, ITCOUT, B] become [ITCOUT,
                                    // A, B], and the two passes keep the original order inside
                                    // each group.
                                    itemInventoryList = new ArrayList<>();
                                    if (responses.body().getPayload() != null && responses.body().getPayload().size() > 0) {
                                        // Entries with category id "ITCOUT" are listed first
                                        for (int i = 0; i < responses.body().getPayload().size(); i++) {
                                            if (responses.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                                itemInventoryList.add(responses.body().getPayload().get(i));
                                            }
                                        }
                                        for (int i = 0; i < responses.body().getPayload().size(); i++) {
                                            if (!responses.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                                itemInventoryList.add(responses.body().getPayload().get(i));
                                            }
                                        }
                                    }
                                    // An empty or missing payload leaves an empty list, which
                                    // hides the menu button.
                                    if (itemInventoryList.size() > 0 && itemInventoryList != null) {
                                        llMenu.setVisibility(View.VISIBLE);
                                        txtMenu.setText("" + appPrefrence.getLanguageString("LBL_MENU"));
                                    } else {
                                        llMenu.setVisibility(View.GONE);
                                    }

                                }

                            }

                        } else {
                            // A non-200 reply shows the server's error text. If reading it throws,
                            // a generic server-problem message appears instead, and with no error
                            // body nothing is shown.
                            try {
                                if (responses.errorBody() != null) {
                                    GlobalMethods.errorResponseMsg(mActivity, responses.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures land here with a generic message, and the list and
                        // menu button stay as they were.
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's calls only, so the callback never touches views after they are
        // released.
        disposables.clear();
        // The dialog is dismissed before being dropped, so its window does not leak when the view
        // goes away while it is showing.
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        super.onDestroyView();
    }
}
