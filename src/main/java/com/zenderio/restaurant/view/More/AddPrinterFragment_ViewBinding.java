/*
 * Binds the views of an AddPrinterFragment layout to that fragment's fields and sends clicks on
 * the scan button and on the menu image to its OnClicke method. unbind later clears those fields
 * and detaches both listeners. It may run only once for each binding.
 */
package com.zenderio.restaurant.view.More;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class AddPrinterFragment_ViewBinding implements Unbinder {
  private AddPrinterFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View btnScanPrinterView;

  private View imgMenuView;

  public AddPrinterFragment_ViewBinding(final AddPrinterFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when source has no
    // view with this id, so a layout without it fails here instead of later.
    view = Utils.findRequiredView(source, R.id.btnScanPrinter, "field 'btnScanPrinter' and method 'OnClicke'");
    target.btnScanPrinter = Utils.castView(view, R.id.btnScanPrinter, "field 'btnScanPrinter'", TextView.class);
    btnScanPrinterView = view;
    // Both clickable views share one handler, so OnClicke has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    target.tvNoPrinterAvailable = Utils.findRequiredViewAsType(source, R.id.tvNoPrinterAvailable, "field 'tvNoPrinterAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'OnClicke'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    target.rvScanPrinters = Utils.findRequiredViewAsType(source, R.id.rvScanPrinters, "field 'rvScanPrinters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddPrinterFragment target = this.target;
    // A second call fails loudly instead of running on cleared fields; nulling target right after
    // keeps that check true.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScanPrinter = null;
    target.tvNoPrinterAvailable = null;
    target.imgMenu = null;
    target.rvScanPrinters = null;

    btnScanPrinterView.setOnClickListener(null);
    btnScanPrinterView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
  }
}
