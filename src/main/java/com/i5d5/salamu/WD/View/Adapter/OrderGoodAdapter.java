/*
 * Shows the goods of one order inside an order list: name, price, an "x"-prefixed quantity and an
 * 80x80 thumbnail per row inflated from item_order_goods. The constructor stores the goods list
 * together with the order's state and lock state strings. bindGoodHolder uses orderState to decide
 * whether a row is clickable. On a click it sends the order id and lockState to
 * OrderDetailActivity.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.OrderModel;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity;

import java.util.ArrayList;

public class OrderGoodAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<OrderModel.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> goods;
    /**
     * Compared only against "0", which leaves rows without a click listener. Because it is fixed
     * per adapter, every row of one adapter is either clickable or not.
     */
    private String orderState;
    /**
     * Not read here; only passed on as the "lockState" extra.
     */
    private String lockState;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodHolder((GoodHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodHolder(parent, viewType);
    }

    public OrderGoodAdapter(Context context, ArrayList<OrderModel.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> list, String orderState, String lockState) {
        goods = list;
        this.context = context;
        this.orderState = orderState;
        this.lockState = lockState;
    }

    class GoodHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_order)
        ImageView imgOrder;
        @Bind(R.id.txt_order_main)
        TextView mainText;
        @Bind(R.id.txt_order_price)
        TextView priceText;
        @Bind(R.id.txt_order_num)
        TextView numText;
        @Bind(R.id.layout_click)
        RelativeLayout layoutClick;
        @Bind(R.id.txt_order_nature)
        TextView natureText;
        @Bind(R.id.txt_order_yang)
        TextView yangText;


        public GoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GoodHolder createGoodHolder(ViewGroup parent, int viewType) {
        return new GoodHolder(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false));
    }

    public void bindGoodHolder(final GoodHolder holder, int position) {
        holder.mainText.setText(goods.get(position).getGoods_name());
        holder.priceText.setText(goods.get(position).getGoods_price());
        String goodNum = "x" + goods.get(holder.getAdapterPosition()).getGoods_num();
        holder.numText.setText(goodNum);
        // Loads the image with the same 80x80 size and placeholder as the order-detail rows.
        Glide.with(context).load(goods.get(position).getGoods_image_url())
                .override(80, 80).placeholder(R.drawable.placeholder).into(holder.imgOrder);
        // Example: orderState "0" attaches no listener, while "20" or null attaches one, since
        // "0".equals(null) is false.
        if (!"0".equals(orderState)) {
            holder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    // Takes the order id from the row's adapter position at click time, so it
                    // follows the row if items shift.
                    intent.putExtra("orderId", goods.get(holder.getAdapterPosition()).getOrder_id());
                    intent.putExtra("lockState", lockState);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }
}
