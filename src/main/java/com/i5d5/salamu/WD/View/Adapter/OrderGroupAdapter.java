/*
 * Lists order groups. Each row holds a nested RecyclerView of the group's orders and, when the
 * group has an amount to pay, a pay button showing that amount. Groups arrive through setGroups,
 * which replaces the list, or addGroups, which appends it with a range-insert notification. The
 * instance is built by dependency injection with an activity context. The OrderInterface and
 * OrderPayListener set here are shared: the first is handed to each nested OrderListAdapter, the
 * second receives pay taps, and clearListeners drops both.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.WD.Model.OrderModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class OrderGroupAdapter extends RecyclerView.Adapter {

    private ArrayList<OrderModel.DatasBean.OrderGroupListBean> groups;
    /**
     * Handed to each nested OrderListAdapter as it is built in bindOrderHolder, so changing it
     * only affects rows bound afterwards.
     */
    private OrderListAdapter.OrderInterface orderInterface;
    /**
     * Called on pay taps; it must be set before a pay button can be tapped.
     */
    private OrderPayListener payListener;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderHolder((OrderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Inject
    public OrderGroupAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setGroups(ArrayList<OrderModel.DatasBean.OrderGroupListBean> list) {
        groups = list;
        notifyDataSetChanged();
    }

    /**
     * Drops the list without notifying the adapter. getItemCount then reports 0, and addGroups
     * needs a new list from setGroups first.
     */
    public void clearGroups() {
        if (null != groups) {
            groups = null;
        }
    }

    /**
     * Requires a non-null groups list. addAll grows the same list object that was passed to
     * setGroups. Example: 10 existing groups plus 5 new ones notifies an insert of 5 items
     * starting at index 10.
     */
    public void addGroups(ArrayList<OrderModel.DatasBean.OrderGroupListBean> list) {
        int beginIndex = groups.size();
        int listSize = list.size();
        groups.addAll(list);
        notifyItemRangeInserted(beginIndex, listSize);
    }

    public interface OrderPayListener {
        void onPayOrder(String payCode, String goodsName);
    }

    public void setPayListener(OrderPayListener listener) {
        payListener = listener;
    }

    public void setOrderInterface(OrderListAdapter.OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    public void clearListeners() {
        orderInterface = null;
        payListener = null;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerOrder;
        private Button payButton;

        public OrderHolder(View itemView) {
            super(itemView);
            recyclerOrder = (RecyclerView) itemView.findViewById(R.id.recy_order);
            payButton = (Button) itemView.findViewById(R.id.btn_pay);
        }
    }

    public OrderHolder createOrderHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_order_group, parent, false));
    }

    public void bindOrderHolder(final OrderHolder holder, int position) {
        // A new OrderListAdapter and LinearLayoutManager are created on every bind, including when
        // a holder is recycled.
        OrderListAdapter orderAdapter = new OrderListAdapter(context, groups.get(position).getOrder_list());
        holder.recyclerOrder.setAdapter(orderAdapter);
        holder.recyclerOrder.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter.setOrderInterface(orderInterface);
        // A pay amount of exactly 0 hides the button; any other value shows it.
        if (groups.get(holder.getAdapterPosition()).getPay_amount() != 0) {
            // DecimalFormat "0.00" always prints two decimals, rounding half-even by default, so
            // an amount of 12.5 appears as 12.50 in the label.
            String payAmt = "订单支付(\uffe5" + new DecimalFormat("0.00").format(groups.get(holder.getAdapterPosition()).getPay_amount()) + ")";
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setText(payAmt);
            holder.payButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Takes the goods name from the first goods item of the group's first order,
                    // so both lists must be non-empty for a group with an amount to pay.
                    String goodsName = groups.get(holder.getAdapterPosition()).getOrder_list().get(0).getExtend_order_goods().get(0).getGoods_name();
                    payListener.onPayOrder(groups.get(holder.getAdapterPosition()).getPay_sn(), goodsName);
                }
            });
        } else {
            // Hidden explicitly because a recycled holder may have shown the button for an earlier
            // group.
            holder.payButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }
}
