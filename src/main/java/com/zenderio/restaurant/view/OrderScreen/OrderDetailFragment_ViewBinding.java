/*
 * Binds an order-detail layout to an OrderDetailFragment and later releases it, in the Unbinder
 * style of ButterKnife. The constructor looks up each view in `source` by id, casts it to the
 * declared type and stores it in a field of the fragment. Seven of those views also get a
 * debouncing click listener that forwards to the fragment's single `OnClick`. `unbind()` undoes
 * this: it nulls every fragment field, then removes those listeners through the references this
 * class keeps. After the first call this instance is spent.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by the first `unbind()`, and that null is how a second call
   * is detected.
   */
  private OrderDetailFragment target;

  /**
   * This and the six fields below keep the clickable views themselves, because `unbind()` nulls
   * the fragment's fields before it detaches their listeners.
   */
  private View imgBackToOrderView;

  private View tvHelpLBLView;

  private View imgDeviryBoyCallView;

  private View btnBlackWhiteView;

  private View btnBlueView;

  private View btnPrintReceiptView;

  private View btnAcceptDeliverOrderView;

  /**
   * `source` must be the inflated root that contains every id below. `target` is final so the
   * anonymous listeners can capture it, which is also why those listeners keep the fragment
   * reachable until `unbind()` clears them.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view between the lookup and the listener attachment.
    View view;
    // Clickable views use `findRequiredView` and then `castView`, not `findRequiredViewAsType`,
    // because the raw `View` is still needed to attach a listener and to store in
    // `imgBackToOrderView`. The quoted description names the field and method in the library's
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.imgBackToOrder, "field 'imgBackToOrder' and method 'OnClick'");
    target.imgBackToOrder = Utils.castView(view, R.id.imgBackToOrder, "field 'imgBackToOrder'", ImageView.class);
    imgBackToOrderView = view;
    // ButterKnife's debouncing listener drops a further click until the main thread has run once
    // more, so a quick double tap reaches `OnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same `OnClick` and passes itself as `p0`, so that handler
        // can only tell them apart by the view it receives.
        target.OnClick(p0);
      }
    });
    // Views with no listener go through `findRequiredViewAsType`, which finds and casts in one
    // step and keeps no extra reference here.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHelpLBL, "field 'tvHelpLBL' and method 'OnClick'");
    target.tvHelpLBL = Utils.castView(view, R.id.tvHelpLBL, "field 'tvHelpLBL'", TextView.class);
    tvHelpLBLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderCountPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderCountPrice, "field 'tvOrderCountPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderItem = Utils.findRequiredViewAsType(source, R.id.tvOrderItem, "field 'tvOrderItem'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tvOrderQty, "field 'tvOrderQty'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvBillTotalLBL = Utils.findRequiredViewAsType(source, R.id.tvBillTotalLBL, "field 'tvBillTotalLBL'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    // Only found and cast; nothing in this class gives the list an adapter or layout manager.
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rvOrderDetails, "field 'rvOrderDetails'", RecyclerView.class);
    target.tvSubtotalLBL = Utils.findRequiredViewAsType(source, R.id.tvSubtotalLBL, "field 'tvSubtotalLBL'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.tvItemtotal = Utils.findRequiredViewAsType(source, R.id.tvItemtotal, "field 'tvItemtotal'", TextView.class);
    target.llPackagingCharges = Utils.findRequiredViewAsType(source, R.id.llPackagingCharges, "field 'llPackagingCharges'", LinearLayout.class);
    target.llMapView = Utils.findRequiredViewAsType(source, R.id.llMapView, "field 'llMapView'", LinearLayout.class);
    target.tvPackingchargesLBL = Utils.findRequiredViewAsType(source, R.id.tvPackingchargesLBL, "field 'tvPackingchargesLBL'", TextView.class);
    target.tvPackingCharges = Utils.findRequiredViewAsType(source, R.id.tvPackingCharges, "field 'tvPackingCharges'", TextView.class);
    target.tvGstLBL = Utils.findRequiredViewAsType(source, R.id.tvGstLBL, "field 'tvGstLBL'", TextView.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.id.tvGst, "field 'tvGst'", TextView.class);
    target.llVat = Utils.findRequiredViewAsType(source, R.id.llVat, "field 'llVat'", LinearLayout.class);
    target.tvVatLBL = Utils.findRequiredViewAsType(source, R.id.tvVatLBL, "field 'tvVatLBL'", TextView.class);
    target.tvVatDiscount = Utils.findRequiredViewAsType(source, R.id.tvVatDiscount, "field 'tvVatDiscount'", TextView.class);
    target.tvTotAmtPayableLBL = Utils.findRequiredViewAsType(source, R.id.tvTotAmtPayableLBL, "field 'tvTotAmtPayableLBL'", TextView.class);
    target.tvTotAmtPayable = Utils.findRequiredViewAsType(source, R.id.tvTotAmtPayable, "field 'tvTotAmtPayable'", TextView.class);
    target.llDeviryBoyInfo = Utils.findRequiredViewAsType(source, R.id.llDeviryBoyInfo, "field 'llDeviryBoyInfo'", LinearLayout.class);
    target.tvDeviryBoyName = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyName, "field 'tvDeviryBoyName'", TextView.class);
    target.tvDeviryBoyNumber = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyNumber, "field 'tvDeviryBoyNumber'", TextView.class);
    target.tvFoodAllergies = Utils.findRequiredViewAsType(source, R.id.tvFoodAllergies, "field 'tvFoodAllergies'", TextView.class);
    target.tvDeviryBoyDistance = Utils.findRequiredViewAsType(source, R.id.tvDeviryBoyDistance, "field 'tvDeviryBoyDistance'", TextView.class);
    // The profile image must be a `CircleImageView` (the hdodenhof library) in the layout, or the
    // cast check fails.
    target.imgDeviryBoyProfile = Utils.findRequiredViewAsType(source, R.id.imgDeviryBoyProfile, "field 'imgDeviryBoyProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.imgDeviryBoyCall, "field 'imgDeviryBoyCall' and method 'OnClick'");
    // The call icon is both clickable and typed as `CircleImageView`, so it needs the right id and
    // the right class.
    target.imgDeviryBoyCall = Utils.castView(view, R.id.imgDeviryBoyCall, "field 'imgDeviryBoyCall'", CircleImageView.class);
    imgDeviryBoyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlackWhite, "field 'btnBlackWhite' and method 'OnClick'");
    // These buttons are typed as `TextView`, so the check also accepts any subclass such as
    // `Button` in the layout.
    target.btnBlackWhite = Utils.castView(view, R.id.btnBlackWhite, "field 'btnBlackWhite'", TextView.class);
    btnBlackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue' and method 'OnClick'");
    target.btnBlue = Utils.castView(view, R.id.btnBlue, "field 'btnBlue'", TextView.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvVatPercentage = Utils.findRequiredViewAsType(source, R.id.tvVatPercentage, "field 'tvVatPercentage'", TextView.class);
    target.tvTotalEarningLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalEarningLBL, "field 'tvTotalEarningLBL'", TextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTotalEarning, "field 'tvTotalEarning'", TextView.class);
    target.tvTotalOrderLBL = Utils.findRequiredViewAsType(source, R.id.tvTotalOrderLBL, "field 'tvTotalOrderLBL'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.llOrderEarning = Utils.findRequiredViewAsType(source, R.id.llOrderEarning, "field 'llOrderEarning'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvReseveredTableNumber = Utils.findRequiredViewAsType(source, R.id.tvReseveredTableNumber, "field 'tvReseveredTableNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPrintReceipt, "field 'btnPrintReceipt' and method 'OnClick'");
    target.btnPrintReceipt = Utils.castView(view, R.id.btnPrintReceipt, "field 'btnPrintReceipt'", TextView.class);
    btnPrintReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAcceptDeliverOrder, "field 'btnAcceptDeliverOrder' and method 'OnClick'");
    target.btnAcceptDeliverOrder = Utils.castView(view, R.id.btnAcceptDeliverOrder, "field 'btnAcceptDeliverOrder'", TextView.class);
    btnAcceptDeliverOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Lookups run in this order. If an id is missing, the constructor throws at that point, and
    // fragment fields assigned before it stay set.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
  }

  /**
   * Releases the fragment's view references and the listeners. Call it once, when the view
   * hierarchy is discarded.
   */
  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call throws, because `this.target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance is marked as cleared before any work is done, so even if a later step throws, a
    // repeat call still fails fast.
    this.target = null;

    // All 47 fields set by the constructor are nulled, so the fragment no longer holds the view
    // tree once its views are gone.
    target.imgBackToOrder = null;
    target.tvOrderId = null;
    target.tvHelpLBL = null;
    target.tvOrderTime = null;
    target.tvOrderCountPrice = null;
    target.tvStatus = null;
    target.tvOrderItem = null;
    target.tvOrderQty = null;
    target.tvOrderItems = null;
    target.tvOrderAmount = null;
    target.tvBillTotalLBL = null;
    target.tvBillTotal = null;
    target.rvOrderDetails = null;
    target.tvSubtotalLBL = null;
    target.tvItemCount = null;
    target.tvItemtotal = null;
    target.llPackagingCharges = null;
    target.llMapView = null;
    target.tvPackingchargesLBL = null;
    target.tvPackingCharges = null;
    target.tvGstLBL = null;
    target.tvGst = null;
    target.llVat = null;
    target.tvVatLBL = null;
    target.tvVatDiscount = null;
    target.tvTotAmtPayableLBL = null;
    target.tvTotAmtPayable = null;
    target.llDeviryBoyInfo = null;
    target.tvDeviryBoyName = null;
    target.tvDeviryBoyNumber = null;
    target.tvFoodAllergies = null;
    target.tvDeviryBoyDistance = null;
    target.imgDeviryBoyProfile = null;
    target.imgDeviryBoyCall = null;
    target.btnBlackWhite = null;
    target.btnBlue = null;
    target.tvVatPercentage = null;
    target.tvTotalEarningLBL = null;
    target.tvTotalEarning = null;
    target.tvTotalOrderLBL = null;
    target.tvTotalOrder = null;
    target.llOrderEarning = null;
    target.tvOrderType = null;
    target.tvReseveredTableNumber = null;
    target.btnPrintReceipt = null;
    target.btnAcceptDeliverOrder = null;
    target.tvCustomerName = null;

    // Listeners are removed through the kept references, since the fragment fields are already
    // null. This drops each listener's captured reference to the fragment.
    imgBackToOrderView.setOnClickListener(null);
    imgBackToOrderView = null;
    tvHelpLBLView.setOnClickListener(null);
    tvHelpLBLView = null;
    imgDeviryBoyCallView.setOnClickListener(null);
    imgDeviryBoyCallView = null;
    btnBlackWhiteView.setOnClickListener(null);
    btnBlackWhiteView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
    btnPrintReceiptView.setOnClickListener(null);
    btnPrintReceiptView = null;
    btnAcceptDeliverOrderView.setOnClickListener(null);
    btnAcceptDeliverOrderView = null;
  }
}
