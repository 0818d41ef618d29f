/*
 * Wires one past-order row's views to its holder. The constructor looks up each required view by
 * id, stores it on the target, and makes the food-ready button forward clicks to the holder's
 * OnClick. unbind reverses this: it drops the holder's views and the button's listener.
 */
package com.zenderio.restaurant.view.More.PastOrder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class PastOrderAdapter$OrderHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private PastOrderAdapter.OrderHolder target;

    /**
     * Kept so unbind can still remove the listener after the holder's button field has been set to
     * null.
     */
    private View foodReadyView;

    public PastOrderAdapter$OrderHolder_ViewBinding(PastOrderAdapter.OrderHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.tvPreparing = Utils.findRequiredViewAsType(source, R.id.tvPreparing, "field 'tvPreparing'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderItem = Utils.findRequiredViewAsType(source, R.id.tvOrderItem, "field 'tvOrderItem'", TextView.class);
        target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btnFoodReady, "field 'btnFoodReady' and method 'OnClick'");
        target.btnFoodReady = Utils.castView(view, R.id.btnFoodReady, "field 'btnFoodReady'", TextView.class);
        foodReadyView = view;
        // ButterKnife's debouncing listener ignores repeated rapid taps before a click reaches the
        // holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PastOrderAdapter.OrderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPreparing = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.tvOrderItem = null;
        target.tvOrderCost = null;
        target.cardView = null;
        target.btnFoodReady = null;

        foodReadyView.setOnClickListener(null);
        foodReadyView = null;
    }
}
