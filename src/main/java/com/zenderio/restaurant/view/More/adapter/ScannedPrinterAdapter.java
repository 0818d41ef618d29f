/*
 * Shows the printers found by a scan, each with its name and a Bluetooth or LAN icon. Tapping a
 * row's add icon sends that row's position to the ScanPrinterSelection callback, which must be set
 * through setPrinterClickListner first because it is used without a null check.
 */
package com.zenderio.restaurant.view.More.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.ScannedPrinterModel;

import java.util.ArrayList;
import java.util.List;

public class ScannedPrinterAdapter extends
    RecyclerView.Adapter<ScannedPrinterAdapter.ScannedPrinterViewHolder> {

  Context context;
  /**
   * The constructor replaces this empty default with the caller's list, which is kept as is, so
   * later changes to it show after the adapter is refreshed.
   */
  List<ScannedPrinterModel> arrayList = new ArrayList<>();
  ScanPrinterSelection scanPrinterSelection;

  public ScannedPrinterAdapter(List<ScannedPrinterModel> arrayList) {
    this.arrayList = arrayList;
  }

  @NonNull
  @Override
  public ScannedPrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    context = parent.getContext();
    return new ScannedPrinterViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listrow_scanned_printer, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ScannedPrinterViewHolder holder, int position) {
    // Concatenating with "" makes a null device name display as "null".
    holder.tvPrinterName.setText("" + arrayList.get(position).getDeviceName());
    // Any device not flagged as Bluetooth is shown with the LAN icon.
    if (arrayList.get(position).isIs_bluetooth()) {
      holder.imgPrinterType.setImageResource(R.drawable.ic_bluetooth);
    } else {
      holder.imgPrinterType.setImageResource(R.drawable.ic_lan);
    }

    // Only the add icon is clickable; the position passed is the one from the bind, and adding the
    // printer is left to the callback.
    holder.imgAddPrinter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        scanPrinterSelection.setOnClickAdd(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return arrayList.size();
  }

  public void setPrinterClickListner(ScanPrinterSelection scanPrinterSelection) {
    this.scanPrinterSelection = scanPrinterSelection;
  }

  public interface ScanPrinterSelection {

    void setOnClickAdd(int position);
  }

  public class ScannedPrinterViewHolder extends RecyclerView.ViewHolder {

    private TextView tvPrinterName;
    private ImageView imgAddPrinter, imgPrinterType;

    public ScannedPrinterViewHolder(@NonNull View itemView) {
      super(itemView);
      tvPrinterName = itemView.findViewById(R.id.tvPrinterName);
      imgAddPrinter = itemView.findViewById(R.id.imgAddPrinter);
      imgPrinterType = itemView.findViewById(R.id.imgPrinterType);
    }
  }
}
