/*
 * Shows past orders as cards. onBindViewHolder reads one order from the list given to the
 * constructor and fills in its status label, item titles, order id, net amount with currency, and
 * creation time. Row taps go through the holder's item click listener to the OnSelect listener set
 * with setListener, which receives the adapter position. The list is held by reference, so
 * getItemCount and each bind read whatever the caller's list contains at that moment.
 */
package com.zenderio.restaurant.view.More.PastOrder;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class PastOrderAdapter extends RecyclerView.Adapter<PastOrderAdapter.OrderHolder> {
    OnSelect listener;
    List<Payload_OrderListApiReponse> alOrder = new ArrayList<>();

    List<Payload_OrderListApiReponse> alOrderNewData = new ArrayList<>();

    ArrayList<Integer> alMinute = new ArrayList<>();

    Context mContext;
    AppPrefrence appPrefrence;


    public PastOrderAdapter(List<Payload_OrderListApiReponse> alOrder, Context mContext) {
        this.alOrder = alOrder;
        this.mContext = mContext;
        // The language strings and the stored currency id used in every bind come from this
        // instance.
        appPrefrence = AppPrefrence.getInstance(mContext);

    }

    @NonNull
    @Override
    public PastOrderAdapter.OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_past_order, parent, false);
        return new OrderHolder(view);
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
    public void onBindViewHolder(@NonNull PastOrderAdapter.OrderHolder holder, int position) {

        Payload_OrderListApiReponse orderModel = alOrder.get(position);
        String orderItem = "";
        // Titles are joined with ", " and no separator follows the last one, so titles A, B and C
        // give "A, B, C". A null or empty detail list hides the items line instead.
        if (orderModel.getOrderDetails() != null && orderModel.getOrderDetails().size() > 0) {
            for (int i = 0; i < orderModel.getOrderDetails().size(); i++) {
                if (i == orderModel.getOrderDetails().size() - 1) {
                    orderItem = orderItem + orderModel.getOrderDetails().get(i).getTitle();
                } else {
                    orderItem = orderItem + orderModel.getOrderDetails().get(i).getTitle() + ", ";

                }
            }
            holder.tvOrderItem.setVisibility(View.VISIBLE);
            holder.tvOrderItem.setText(orderItem);
        } else {
            holder.tvOrderItem.setVisibility(View.GONE);
        }
        holder.tvOrderId.setText(orderModel.getOrderId());


        // A fresh params object is made for each bind, so each card gets a 3sdp margin on every
        // side. All three status branches below set the same margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The status must be non-null because equals is called on it. Only "delivered" and
        // "cancelled" get their own label, with a green or red background. Any other value is
        // shown as picked up on a light-blue background, and every branch hides the food-ready
        // button.
        if (orderModel.getStatus().equals("delivered")) {
            holder.btnFoodReady.setVisibility(View.GONE);
            holder.tvPreparing.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_darkgreen_curv));
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp));
        } else if (orderModel.getStatus().equals("cancelled")) {
            holder.btnFoodReady.setVisibility(View.GONE);
            holder.tvPreparing.setText("" + appPrefrence.getLanguageString("LBL_CANCELLED"));
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_red_curv));
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp));
        } else {
            holder.btnFoodReady.setVisibility(View.GONE);
            holder.tvPreparing.setText("" + appPrefrence.getLanguageString("LBL_PICKED_UP"));
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_light_curv));
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp), (int) mContext.getResources().getDimension(R.dimen._3sdp));
        }

        // The net amount is rounded to two decimals, so 12.5 shows as "12.50" after the currency
        // id and a space. String.format uses the device's default locale for the decimal
        // separator.
        holder.tvOrderCost.setText(appPrefrence.getString("USER_CURRENCYID") + " " + String.format("%.2f", orderModel.getNetAmount()));
        // The creation time is parsed as "yyyy-MM-dd'T'HH:mm:ss" and shown as day/month/year with a
        // 12-hour clock, so 14:05 shows as "02:05 PM".
        holder.tvOrderTime.setText(GlobalMethods.changeDateFormat(orderModel.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a"));
        holder.cardView.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount() {
        return alOrder.size();
    }

    /**
     * The listener can be set after the adapter is attached. Taps made while it is null are
     * ignored by the holder.
     */
    public void setListener(OnSelect listener) {
        this.listener = listener;

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnSelect {
        public void select(int postion);
    }


    /**
     * Holds one row's views, bound by ButterKnife in the constructor. It is an inner class so its
     * click listener can reach the adapter's listener field.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        CountDownTimer timer;
        @BindView(R.id.tvPreparing)
        TextView tvPreparing;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderItem)
        TextView tvOrderItem;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.btnFoodReady)
        TextView btnFoodReady;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run first, because the view fields used below stay null until it does.
            ButterKnife.bind(this, itemView);
            btnFoodReady.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the listener gets the row's
                        // current position, not the one it was first bound at.
                        listener.select(getAdapterPosition());
                    }

                }
            });
        }

        @OnClick({R.id.btnFoodReady})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.btnFoodReady:

                    break;
            }
        }


    }
}
