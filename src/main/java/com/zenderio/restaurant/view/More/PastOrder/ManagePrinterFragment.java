/*
 * Lists the printers stored in the local database and lets the user make one the default,
 * test-print it, delete it or add a new one. printers is a single list owned here and handed to
 * the adapter, so loadPrinters refills it in place and then notifies the adapter. Each change is
 * written to DBHelper first and then reloaded from it. The listener callbacks receive positions
 * and look them up in printers, which matches what the adapter shows because both use that shared
 * list. onResume reloads, so a printer added on the scan screen appears on return.
 */
package com.zenderio.restaurant.view.More.PastOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.database.DBHelper;
import com.zenderio.restaurant.model.ScannedPrinterModel;
import com.zenderio.restaurant.view.More.AddPrinterFragment;
import com.zenderio.restaurant.view.More.adapter.ManagePrinterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved printers: a tap makes one the default (only one is), the icons test-print or delete
 * it, and the button opens the printer scan. The list is read again whenever the screen shows.
 */
public class ManagePrinterFragment extends BaseFragment {

    /**
     * Refilled but never replaced, because the adapter keeps this same reference.
     */
    private final List<ScannedPrinterModel> printers = new ArrayList<>();
    private DBHelper dbHelper;
    private ManagePrinterAdapter adapter;
    private RecyclerView rvPrinters;
    private TextView tvNoPrinter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_printer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dbHelper = new DBHelper(getContext());
        rvPrinters = view.findViewById(R.id.rvPrinters);
        tvNoPrinter = view.findViewById(R.id.tvNoPrinter);
        TextView btnAddPrinter = view.findViewById(R.id.btnAddPrinter);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(appPrefrence.getLanguageString("LBL_MANAGE_PRINTER"));
        tvNoPrinter.setText(appPrefrence.getLanguageString("LBL_MANAGE_NO_PRINTER_AVAILABLE"));
        btnAddPrinter.setText(appPrefrence.getLanguageString("BTN_ADD_PRINTER"));
        view.findViewById(R.id.imgback).setOnClickListener(v -> mActivity.onBackPressed());
        btnAddPrinter.setOnClickListener(v -> mActivity.setFragment(new AddPrinterFragment(), true));

        // The adapter is created here, before onResume first calls loadPrinters, so adapter is
        // already set when that runs.
        adapter = new ManagePrinterAdapter(printers);
        adapter.setManagePrinterClickListener(new ManagePrinterAdapter.ManagePrinterSelection() {
            @Override
            public void setOnClickDelete(int position) {
                confirmDelete(printers.get(position));
            }

            @Override
            public void setOnClickDefault(int position) {
                // Rewrites the flag on every listed printer. Example: with ids 3, 5 and 8 and a
                // tap on 5, printer 5 is written true and 3 and 8 are written false, even if they
                // were false already.
                int chosen = printers.get(position).getmPrinterID();
                for (ScannedPrinterModel printer : printers) {
                    dbHelper.updatePrinterDefaultState(printer.getmPrinterID(), printer.getmPrinterID() == chosen);
                }
                loadPrinters();
            }

            @Override
            public void setOnClickTest(int position) {
                // The test print is handed to base with the tapped printer, and nothing in the
                // database changes.
                base.printTest(printers.get(position));
            }
        });
        rvPrinters.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPrinters();
    }

    private void loadPrinters() {
        // Clearing and refilling the same list keeps the adapter's reference valid. Afterwards the
        // empty-state text shows only when the list is empty, and the list shows only when it is
        // not.
        printers.clear();
        printers.addAll(dbHelper.getPrinterList(false));
        adapter.notifyDataSetChanged();
        tvNoPrinter.setVisibility(printers.isEmpty() ? View.VISIBLE : View.GONE);
        rvPrinters.setVisibility(printers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void confirmDelete(ScannedPrinterModel printer) {
        new AlertDialog.Builder(getContext())
                .setMessage(appPrefrence.getLanguageString("MSG_DELETE_PRINTER"))
                .setPositiveButton(appPrefrence.getLanguageString("BTN_YES_DELETEPRINTER"), (dialog, which) -> {
                    // Deletion runs only from the positive button; the negative button has no
                    // listener and just closes the dialog. The printer is captured when the dialog
                    // opens, so the delete uses its id even if the list has reloaded since.
                    dbHelper.deletePrinterDataItem(printer.getmPrinterID());
                    loadPrinters();
                })
                .setNegativeButton(appPrefrence.getLanguageString("BTN_NO_DELETEPRINTER"), null)
                .show();
    }
}
