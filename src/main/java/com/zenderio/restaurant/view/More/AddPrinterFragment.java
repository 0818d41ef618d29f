/*
 * Screen that scans for Epson printers with the ePOS2 Discovery API and lets the user save one.
 * The scan button starts discovery with a printer-only filter. Each device reported to
 * mDiscoveryListener becomes a ScannedPrinterModel appended to mPrinterList, which the
 * ScannedPrinterAdapter shares, and the empty-state text gives way to the list. A row's add action
 * asks for confirmation, makes that printer the current target and stores it through DBHelper
 * unless it is already saved. If starting fails, restartDiscovery stops the running scan, clears
 * the list and starts again; onDestroyView stops the scan.
 */
package com.zenderio.restaurant.view.More;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.google.gson.Gson;
import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.database.DBHelper;
import com.zenderio.restaurant.model.ScannedPrinterModel;
import com.zenderio.restaurant.utilis.Constants;
import com.zenderio.restaurant.view.More.adapter.ScannedPrinterAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddPrinterFragment extends BaseFragment {


    @BindView(R.id.btnScanPrinter)
    TextView btnScanPrinter;
    @BindView(R.id.tvNoPrinterAvailable)
    TextView tvNoPrinterAvailable;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.rvScanPrinters)
    RecyclerView rvScanPrinters;

    /**
     * Built once in initPrinter and passed to every Discovery.start call.
     */
    FilterOption mFilterOption;


    /**
     * The adapter holds this same list, so additions and clears here show up after
     * notifyDataSetChanged.
     */
    List<ScannedPrinterModel> mPrinterList = new ArrayList<>();
    ScannedPrinterAdapter scannedPrinterAdapter;

    /**
     * Created in initPrinter; used to check for and store the printer the user adds.
     */
    DBHelper dbHelper;
    boolean scanning = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_add_printer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initPrinter();
        setLabel();
    }

    private void initPrinter() {
        dbHelper = new DBHelper(getContext());
        mFilterOption = new FilterOption();
        // printer devices only
        mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
        mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);

        scannedPrinterAdapter = new ScannedPrinterAdapter(mPrinterList);
        scannedPrinterAdapter.setPrinterClickListner(new ScannedPrinterAdapter.ScanPrinterSelection() {
            @Override
            public void setOnClickAdd(final int position) {

                new AlertDialog.Builder(getContext())
                        .setMessage(appPrefrence.getLanguageString("MSG_ADD_PRINTER"))
                        .setPositiveButton(appPrefrence.getLanguageString("BTN_YES_ADDPRINTER"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen printer becomes the current target even when it is
                                // already saved. It is only inserted when ifExistsPrinter finds no
                                // matching row, so adding it twice stores one row.
                                Constants.CURRENT_PRINTER_TARGET = mPrinterList.get(position).getTarget();
                                if (!dbHelper.ifExistsPrinter(mPrinterList.get(position))) {
                                    dbHelper.insertPrinterData(mPrinterList.get(position));
                                }
                            }
                        })
                        .setNegativeButton(appPrefrence.getLanguageString("BTN_NO_ADDPRINTER"), null)
                        .show();
            }
        });
        rvScanPrinters.setAdapter(scannedPrinterAdapter);
        // The list field can already hold printers from an earlier scan when the view is created
        // again, so visibility follows its current size.
        if (mPrinterList.size() > 0) {
            tvNoPrinterAvailable.setVisibility(View.GONE);
            rvScanPrinters.setVisibility(View.VISIBLE);
        } else {
            tvNoPrinterAvailable.setVisibility(View.VISIBLE);
            rvScanPrinters.setVisibility(View.GONE);
        }
    }

    private void setLabel() {

        btnScanPrinter.setText(appPrefrence.getLanguageString("BTN_SCAN_PRINTER"));
        tvNoPrinterAvailable.setText(appPrefrence.getLanguageString("LBL_ADDPRINTER_NO_PRINTER_AVAILABLE"));

    }

    @OnClick({R.id.imgMenu, R.id.btnScanPrinter})
    public void OnClicke(View view) {
        switch (view.getId()) {
            case R.id.btnScanPrinter:

                // Any exception from start leads to restartDiscovery, which stops the current run
                // and starts a fresh one.
                try {
                    Discovery.start(getActivity(), mFilterOption, mDiscoveryListener);
                } catch (Exception e) {
                    restartDiscovery();
                }
                break;

            case R.id.imgMenu:
                mActivity.onBackPressed();
                break;
        }

    }

    private void restartDiscovery() {

        // keep stopping while the previous discovery is still processing
        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                // Any stop error other than "processing" ends the method without clearing the list
                // or starting a new scan.
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    return;
                }
            }
        }

        // The list is emptied so the new scan starts from nothing, which brings back the
        // empty-state text.
        mPrinterList.clear();
        scannedPrinterAdapter.notifyDataSetChanged();

        if (mPrinterList.size() > 0) {
            tvNoPrinterAvailable.setVisibility(View.GONE);
            rvScanPrinters.setVisibility(View.VISIBLE);
        } else {
            tvNoPrinterAvailable.setVisibility(View.VISIBLE);
            rvScanPrinters.setVisibility(View.GONE);
        }

        try {
            // A second failed start is swallowed, leaving the empty-state text on screen.
            Discovery.start(getContext(), mFilterOption, mDiscoveryListener);
        } catch (Exception e) {
        }

    }

    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {

        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            // Discovery callbacks are moved onto the UI thread because they change the list and
            // views; the activity kept at attach is used, as a report can come after detach.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    // Targets containing "[local_printer]" are skipped and never listed.
                    if (deviceInfo.getTarget().contains("[local_printer]")) {
                    } else {
                        Log.e("deviceInfo", "deviceInfo==>" + new Gson().toJson(deviceInfo));
                        ScannedPrinterModel model = new ScannedPrinterModel();
                        model.setBdAddress(deviceInfo.getBdAddress());
                        model.setDeviceName(deviceInfo.getDeviceName());
                        model.setDeviceType(deviceInfo.getDeviceType());
                        model.setIpAddress(deviceInfo.getIpAddress());
                        model.setMacAddress(deviceInfo.getMacAddress());
                        model.setTarget(deviceInfo.getTarget());
                        // Any target containing "BT" is marked as a Bluetooth printer.
                        if (deviceInfo.getTarget().contains("BT")) {
                            model.setIs_bluetooth(true);
                        } else {
                            model.setIs_bluetooth(false);
                        }
                        model.setIs_selected(false);
                        // Each report is appended as a new entry; no existing entry with the same
                        // target is looked for.
                        mPrinterList.add(model);

                        // The list has just grown, so the size is at least one and the first
                        // branch always runs here.
                        if (mPrinterList.size() > 0) {
                            tvNoPrinterAvailable.setVisibility(View.GONE);
                            rvScanPrinters.setVisibility(View.VISIBLE);
                            scannedPrinterAdapter.notifyDataSetChanged();
                        } else {
                            tvNoPrinterAvailable.setVisibility(View.VISIBLE);
                            rvScanPrinters.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends a scan still running, so its listener no longer reports to this screen.
        try {
            // Stop errors are ignored, including when no scan is running.
            Discovery.stop();
        } catch (Epos2Exception e) {
        }
    }
}
