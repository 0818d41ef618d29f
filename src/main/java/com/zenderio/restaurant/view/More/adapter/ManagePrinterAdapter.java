/*
 * Lists saved printers with a Bluetooth or LAN icon, a localized default label on the selected
 * one, and three actions per row. Delete, make-default and test taps are forwarded by position to
 * ManagePrinterSelection, which must be registered before any tap because it is not null-checked.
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
import com.zenderio.restaurant.utilis.AppPrefrence;

import java.util.ArrayList;
import java.util.List;

public class ManagePrinterAdapter extends
    RecyclerView.Adapter<ManagePrinterAdapter.ManagePrinterViewHolder> {

  Context context;
  /**
   * Fetched when a holder is created and used in onBindViewHolder to get the translated label for
   * the default printer.
   */
  AppPrefrence appPrefrence;
  List<ScannedPrinterModel> arrayList = new ArrayList<>();
  ManagePrinterSelection managePrinterSelection;

  public ManagePrinterAdapter(List<ScannedPrinterModel> arrayList) {
    this.arrayList = arrayList;
  }

  @NonNull
  @Override
  public ManagePrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    context = parent.getContext();
    appPrefrence = AppPrefrence.getInstance(context);
    return new ManagePrinterViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listrow_manage_printer, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ManagePrinterViewHolder holder, int position) {
    holder.tvPrinterName.setText("" + arrayList.get(position).getDeviceName());

    // Any printer that is not flagged as Bluetooth gets the LAN icon.
    if (arrayList.get(position).isIs_bluetooth()) {
      holder.imgPrinterType.setImageResource(R.drawable.ic_bluetooth);
    } else {
      holder.imgPrinterType.setImageResource(R.drawable.ic_lan);
    }

    // Both branches set the visibility because holders are recycled; GONE removes the label's
    // space on rows that are not the default.
    if (arrayList.get(position).isIs_selected()) {
      holder.tvDefaultPrinter.setVisibility(View.VISIBLE);
      // The text comes from AppPrefrence under the key LBL_PRINTER_DEFAULT, so it follows the
      // chosen language.
      holder.tvDefaultPrinter
          .setText(appPrefrence.getLanguageString("LBL_PRINTER_DEFAULT"));
    } else {
      holder.tvDefaultPrinter.setVisibility(View.GONE);
    }

    // A tap on the delete or test icon is handled by that icon's own listener, while a tap
    // elsewhere on the row reaches the itemView listener, which reports a request to make the
    // printer the default.
    holder.imgDeletePrinter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        managePrinterSelection.setOnClickDelete(position);
      }
    });

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        managePrinterSelection.setOnClickDefault(position);
      }
    });

    holder.imgTestPrinter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        managePrinterSelection.setOnClickTest(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return arrayList.size();
  }

  public void setManagePrinterClickListener(ManagePrinterSelection managePrinterSelection) {
    this.managePrinterSelection = managePrinterSelection;
  }

  /**
   * Each method receives the adapter position captured when the row was bound; updating the list
   * and refreshing the adapter is left to the implementer.
   */
  public interface ManagePrinterSelection {

    void setOnClickDelete(int position);

    void setOnClickDefault(int position);

    void setOnClickTest(int position);
  }

  public class ManagePrinterViewHolder extends RecyclerView.ViewHolder {

    private TextView tvPrinterName, tvDefaultPrinter;
    private ImageView imgDeletePrinter, imgPrinterType,imgTestPrinter;

    public ManagePrinterViewHolder(@NonNull View itemView) {
      super(itemView);
      tvPrinterName = itemView.findViewById(R.id.tvPrinterName);
      tvDefaultPrinter = itemView.findViewById(R.id.tvDefaultPrinter);
      imgDeletePrinter = itemView.findViewById(R.id.imgDeletePrinter);
      imgPrinterType = itemView.findViewById(R.id.imgPrinterType);
      imgTestPrinter = itemView.findViewById(R.id.imgTestPrinter);
    }
  }
}
