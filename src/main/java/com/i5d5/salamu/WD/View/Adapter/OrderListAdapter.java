/*
 * Lists the orders inside one payment group, showing for each the store, state text, a nested list
 * of its goods, a total line and the action buttons. Button visibility follows the order's cancel,
 * delete, deliver, receive and evaluation flags. Each click forwards the order id to an
 * OrderInterface set by the host. The goods rows come from a new OrderGoodAdapter that also
 * receives the order and lock states.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.OrderModel;

import java.util.ArrayList;

/**
 * 一个支付单 (OrderGroupAdapter 的一行) 中的各个订单: 店铺、状态、商品、金额和操作按钮
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {
    private Context context;
    private ArrayList<OrderModel.DatasBean.OrderGroupListBean.OrderListBean> orders;
    /**
     * Optional. Every click handler checks for null, so buttons do nothing until setOrderInterface
     * is called.
     */
    private OrderInterface orderInterface;

    public OrderListAdapter(Context context, ArrayList<OrderModel.DatasBean.OrderGroupListBean.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        final OrderModel.DatasBean.OrderGroupListBean.OrderListBean order = orders.get(position);
        holder.storeText.setText(order.getStore_name());
        holder.stateText.setText(order.getState_desc());

        //订单中的商品
        holder.goodsRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.goodsRecycler.setNestedScrollingEnabled(false);
        holder.goodsRecycler.setAdapter(new OrderGoodAdapter(context, order.getExtend_order_goods(),
                order.getOrder_state(), order.getLock_state()));

        // Sums goods_num over the order's goods. A value that does not parse is skipped, so
        // quantities "2", "x" and "3" give 5. A null goods list gives 0.
        int count = 0;
        if (order.getExtend_order_goods() != null) {
            for (OrderModel.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean goods : order.getExtend_order_goods()) {
                try {
                    count += Integer.parseInt(goods.getGoods_num());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // For example, 5 items, amount 100.00 and shipping 10.00 produce "共5件商品
        // 合计：￥100.00（含运费￥10.00）". The amount and fee strings are inserted as the server sent them.
        String amount = "共" + count + "件商品 合计：￥" + order.getOrder_amount() + "（含运费￥" + order.getShipping_fee() + "）";
        holder.amountText.setText(amount);

        //按订单状态显示操作按钮
        holder.cancelButton.setVisibility(order.isIf_cancel() ? View.VISIBLE : View.GONE);
        holder.deleteButton.setVisibility(order.isIf_delete() ? View.VISIBLE : View.GONE);
        holder.logisticsButton.setVisibility(order.isIf_deliver() ? View.VISIBLE : View.GONE);
        holder.receiveButton.setVisibility(order.isIf_receive() ? View.VISIBLE : View.GONE);
        holder.evaluateButton.setVisibility(order.isIf_evaluation() ? View.VISIBLE : View.GONE);

        // Listeners are reassigned on every bind and capture the final order of this position, so
        // a click always refers to the order currently shown.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInterface != null) orderInterface.showCancelDialog(order.getOrder_id());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInterface != null) orderInterface.showDeleteDialog(order.getOrder_id());
            }
        });
        holder.logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInterface != null) orderInterface.openLogistics(order.getOrder_id());
            }
        });
        holder.receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInterface != null) orderInterface.showConfirmReceiptDialog(order.getOrder_id());
            }
        });
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInterface != null) orderInterface.openEvaluate(order.getOrder_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Holds the views of one order row. Its five buttons map one to one onto the first five
     * OrderInterface methods.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        TextView storeText;
        TextView stateText;
        RecyclerView goodsRecycler;
        TextView amountText;
        Button cancelButton;
        Button deleteButton;
        Button logisticsButton;
        Button receiveButton;
        Button evaluateButton;

        public OrderHolder(View itemView) {
            super(itemView);
            storeText = (TextView) itemView.findViewById(R.id.txt_order_store);
            stateText = (TextView) itemView.findViewById(R.id.txt_order_state);
            goodsRecycler = (RecyclerView) itemView.findViewById(R.id.recy_order_goods);
            amountText = (TextView) itemView.findViewById(R.id.txt_order_amount);
            cancelButton = (Button) itemView.findViewById(R.id.btn_order_cancel);
            deleteButton = (Button) itemView.findViewById(R.id.btn_order_delete);
            logisticsButton = (Button) itemView.findViewById(R.id.btn_order_logistics);
            receiveButton = (Button) itemView.findViewById(R.id.btn_order_receive);
            evaluateButton = (Button) itemView.findViewById(R.id.btn_order_evaluate);
        }
    }

    /**
     * 订单操作, 由 OrderFragment 实现
     */
    public interface OrderInterface {
        //取消订单
        void showCancelDialog(String orderId);

        //删除订单
        void showDeleteDialog(String orderId);

        //查看物流
        void openLogistics(String orderId);

        //确认收货
        void showConfirmReceiptDialog(String orderId);

        //评价订单
        void openEvaluate(String orderId);

        //支付窗口关闭 (本适配器不调用)
        void onPayDismiss();

        //商品数量改变 (本适配器不调用)
        void onCountChanged(String goodsId, int count);
    }
}
