/*
 * Shows a list of orders in a RecyclerView with one card per order. Each card shows the item
 * titles, order id, cost, time, an order type and mode line, and a status badge whose text,
 * background and card margins depend on the status and on whether the restaurant has marked the
 * order ready. updateData refills the backing list and redraws every row. Row taps and food-ready
 * button taps go to the OnSelect listener set through setListener, which receives the adapter
 * position. setTimer can attach a one-second countdown to a holder. Its ticks write into tvTime
 * and progress_circular.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
    /**
     * The constructor replaces this starting list with the caller's list object, so later changes
     * made by updateData affect that same object.
     */
    List<Payload_OrderListApiReponse> alOrder = new ArrayList<>();
    ArrayList<Integer> alMinute = new ArrayList<>();
    Context mContext;
    /**
     * Set through setListener. The food-ready click path returns early while it is null.
     */
    OnSelect listener;
   AppPrefrence appPrefrence;

    public OrderAdapter(List<Payload_OrderListApiReponse> orderData, Context mContext) {
        this.alOrder = orderData;
        this.mContext = mContext;
        appPrefrence= AppPrefrence.getInstance(mContext);

    }
    /**
     * Clears and refills the list instead of assigning a new one, so alOrder stays the same object
     * throughout. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateData(List<Payload_OrderListApiReponse> orderData){
        alOrder.clear();
        alOrder.addAll(orderData);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_order, parent, false);
        return new OrderHolder(v);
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
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        final Payload_OrderListApiReponse orderItemData = alOrder.get(position);

        int i;

        // Joins the item titles with ", " and puts no separator after the last one. For example,
        // Burger, Fries and Cola become "Burger, Fries, Cola". A null or empty detail list hides
        // the row.
        if(orderItemData.getOrderDetails()!=null && orderItemData.getOrderDetails().size()>0){
            String orderItems="";
            for (i = 0; i < orderItemData.getOrderDetails().size(); i++) {
                if (i==orderItemData.getOrderDetails().size()-1) {
                    orderItems =orderItems+ orderItemData.getOrderDetails().get(i).getTitle()+"";
                }
                else{
                    orderItems =orderItems+ orderItemData.getOrderDetails().get(i).getTitle()+", ";
                }
            }
            holder.tvOrderItem.setVisibility(View.VISIBLE);
            holder.tvOrderItem.setText(orderItems);
        }
        else{
            holder.tvOrderItem.setVisibility(View.GONE);
        }
        holder.tvOrderId.setText(orderItemData.getOrderId());
        // A new params object is built on each bind and applied to cardView at the end, so margins
        // from a recycled row never carry over.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // getStatus is called directly with equals, so every order must have a non-null status.
        if (orderItemData.getStatus().equals("new")) {
            holder.tvPreparing.setText(""+appPrefrence.getLanguageString("LBL_NEW_ORDER_REQUEST"));
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_ract_curv_lite));
            holder.btnFoodReady.setVisibility(View.GONE);
            p.setMargins(
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp));
        }

        else if (orderItemData.getStatus().equals("preparing")||orderItemData.getStatus().equals("delivery_boy_accepted")||orderItemData.getStatus().equals("arrived_at_restuarant")) {
            // These three statuses share the preparing badge. The ready flag then decides between
            // the button and the ready badge.
            holder.tvPreparing.setText(""+appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_accepted_curv));

            // When the order is not yet ready, the food-ready button is shown and the card gets a
            // 1sdp top margin and a 15sdp bottom margin instead of 3sdp on every side.
            if(!orderItemData.isIs_order_ready_by_restaurant()){
                holder.tvPreparing.setText(""+appPrefrence.getLanguageString("LBL_FOOD_PREPARING"));
                holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_accepted_curv));
                holder.btnFoodReady.setVisibility(View.VISIBLE);
                holder.btnFoodReady.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY"));
                p.setMargins(
                        (int) mContext.getResources().getDimension(R.dimen._3sdp),
                        (int) mContext.getResources().getDimension(R.dimen._1sdp),
                        (int) mContext.getResources().getDimension(R.dimen._3sdp),
                        (int) mContext.getResources().getDimension(R.dimen._15sdp));
            }
            else{
                holder.tvPreparing.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
                holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_darkgreen_curv));
                holder.btnFoodReady.setVisibility(View.GONE);
                p.setMargins(
                        (int) mContext.getResources().getDimension(R.dimen._3sdp),
                        (int) mContext.getResources().getDimension(R.dimen._3sdp),
                        (int) mContext.getResources().getDimension(R.dimen._3sdp),
                        (int) mContext.getResources().getDimension(R.dimen._3sdp));
            }
        }

        else {
            // Any status that is not listed above, including unknown values, shows the ready badge
            // with the button hidden.
            holder.tvPreparing.setText(""+appPrefrence.getLanguageString("LBL_FOOD_READY_CAPITAL"));
            holder.btnFoodReady.setVisibility(View.GONE);
            holder.tvPreparing.setBackground(mContext.getResources().getDrawable(R.drawable.btn_darkgreen_curv));
            p.setMargins(
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp),
                    (int) mContext.getResources().getDimension(R.dimen._3sdp));

        }
        // Prints the stored currency id, a space, and the net amount with two decimals, so 12.5
        // becomes "<currency> 12.50". String.format uses the default locale, so the decimal mark
        // follows the device settings.
        holder.tvOrderCost.setText(appPrefrence.getString("USER_CURRENCYID")+" "+String.format("%.2f",orderItemData.getNetAmount()));

        // Orders of type "later" show getOrder_date unchanged. All other orders reformat createdAt
        // from the "yyyy-MM-dd'T'HH:mm:ss" pattern into day/month/year with a 12-hour clock and an
        // AM/PM marker.
        if(orderItemData.getOrder_type()!=null && orderItemData.getOrder_type().equals("later")){
            holder.tvOrderTime.setText(orderItemData.getOrder_date());
        }else{
            holder.tvOrderTime.setText(GlobalMethods.changeDateFormat(orderItemData.getCreatedAt(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy hh:mm a"));
        }
        // The type label ends with "-" so that the mode label added below joins onto it. For
        // example, type "now" with mode "delivery" gives the now label, then "-", then the
        // delivery label.
        if(TextUtils.isEmpty(orderItemData.getOrder_type())){
            holder.tvOrderType.setText("");
        }
        else if(orderItemData.getOrder_type().equals("now")){
            holder.tvOrderType.setText(appPrefrence.getLanguageString("LBL_NOW")+"-");
        }
        else if(orderItemData.getOrder_type().equals("asap")){
            holder.tvOrderType.setText(appPrefrence.getLanguageString("LBL_ASAP")+"-");
        }
        else if(orderItemData.getOrder_type().equals("later")){
            holder.tvOrderType.setText(appPrefrence.getLanguageString("LBL_LATER")+"-");
        }

        // The mode is compared without regard to case. Any non-null mode other than delivery or
        // dining_in is shown as pickup, and a null mode leaves the type label as it is.
        if(orderItemData.getOrder_mode() != null){
            if(orderItemData.getOrder_mode().equalsIgnoreCase("delivery")){
                holder.tvOrderType.setText(holder.tvOrderType.getText().toString()+appPrefrence.getLanguageString("LBL_DELIVERY_ORDER_MODE"));
            }else if(orderItemData.getOrder_mode().equalsIgnoreCase("dining_in")){
                holder.tvOrderType.setText(holder.tvOrderType.getText().toString()+appPrefrence.getLanguageString("LBL_ORDER_DINING_IN"));
            }
            else{
                holder.tvOrderType.setText(holder.tvOrderType.getText().toString()+appPrefrence.getLanguageString("LBL_PICKUP_ORDER_MODE"));
            }
        }




        holder.cardView.setLayoutParams(p);
    }

    public void setTimer(final OrderAdapter.OrderHolder holder, int time) {
        // time is in milliseconds and the timer ticks every 1000 ms. The timer is stored on the
        // holder so the holder keeps a reference to the running countdown.
        holder.timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // A worked example: 125000 ms left gives secondsLeft 125, seconds 5 and minute 2,
                // so the text is "2:5". Seconds are not zero-padded, and 45000 ms gives "00:45".
                long secondsLeft = millisUntilFinished / 1000;

                Log.e("safsfasf", secondsLeft + "");
                long seconds = secondsLeft % 60;
                // Minutes are taken modulo 60, so 3725 seconds also shows as "2:5".
                long minute = (secondsLeft / 60) % 60;
                long hour = secondsLeft / (60 * 60);
                Log.e("safsfasf", "seconds==>" + seconds);
                Log.e("safsfasf", "minutes==>" + minute);


                if (minute > 0) {
                    holder.tvTime.setText(minute + ":" + seconds);
                } else {
                    holder.tvTime.setText("00:" + seconds);
                }
                // The progress is set in whole seconds, so the scale depends on the progress bar's
                // maximum.
                holder.progress_circular.setProgress((int) secondsLeft);
            }

            public void onFinish() {

            }
        }.start();
    }


    @Override
    public int getItemCount() {
        return alOrder.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    /**
     * select receives row taps and selectFoodReady receives button taps. Both get
     * getAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the holder is no longer
     * bound to an item.
     */
    public interface OnSelect {
        void select(int pos);
        void selectFoodReady(int pos);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        /**
         * Filled only by setTimer.
         */
        CountDownTimer timer;
        @BindView(R.id.progress_circular)
        ProgressBar progress_circular;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMinLBL)
        TextView tvMinLBL;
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
        @BindView(R.id.btnFoodReady)
        TextView btnFoodReady;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tvOrderType)
        TextView tvOrderType;


        public OrderHolder(@NonNull final View itemView) {
            super(itemView);
            // ButterKnife.bind creates OrderAdapter$OrderHolder_ViewBinding, which fills the
            // @BindView fields and connects btnFoodReady clicks to OnClick.
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row reports the holder's current adapter position to the
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.select(getAdapterPosition());
                }
            });

        }

        @OnClick({R.id.btnFoodReady})
        public void OnClick(View v) {
            // The id check keeps this handler limited to the food-ready button, even though the
            // method takes any view.
            if (v.getId() == R.id.btnFoodReady) {
                if (listener == null) return;
                listener.selectFoodReady(getAdapterPosition());
            }

        }
    }
}
