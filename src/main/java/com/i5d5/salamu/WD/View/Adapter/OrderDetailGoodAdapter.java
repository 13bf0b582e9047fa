/*
 * Lists the goods of one order on a detail screen, showing name, price, an "x"-prefixed quantity
 * and a thumbnail per row. Holders are inflated from item_order_detail and filled by
 * bindGoodHolder, which picks the image URL field by orderType. It shows the refund and return
 * buttons only for orderType 30 or 40 with refund state "1". Tapping a row opens
 * GoodsDetailActivity, and the buttons report the row's order and rec ids to the BackListenner set
 * through setBackListenner, which clearBackListenner drops again.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.OrderGoodsList;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;

import java.util.ArrayList;

public class OrderDetailGoodAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<OrderGoodsList> goods;
    /**
     * Receives refund and return taps. It must be non-null whenever the button row is visible,
     * because the click handlers call it directly.
     */
    private OrderDetailGoodAdapter.BackListenner backListener;
    /**
     * Chooses the image source (101) and whether the buttons can appear (30 or 40); any other
     * value takes the default branch in both checks.
     */
    private int orderType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodHolder((GoodHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodHolder(parent, viewType);
    }

    public OrderDetailGoodAdapter(Context context, ArrayList<OrderGoodsList> goodsList, int orderType) {
        goods = goodsList;
        this.context = context;
        this.orderType = orderType;
    }

    public void setBackListenner(OrderDetailGoodAdapter.BackListenner listenner) {
        backListener = listenner;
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
        @Bind(R.id.btn_back)
        Button btnBack;
        @Bind(R.id.btn_backgoods)
        TextView btnBackGoods;
        @Bind(R.id.layout_btn)
        RelativeLayout layoutBtn;

        public GoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnBackGoods = (TextView) itemView.findViewById(R.id.btn_backgoods);
        }
    }

    public void clearBackListenner() {
        if (null != backListener) {
            backListener = null;
        }
    }

    public GoodHolder createGoodHolder(ViewGroup parent, int viewType) {
        return new GoodHolder(LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false));
    }

    public void bindGoodHolder(final GoodHolder holder, int position) {
        String refundState = goods.get(position).getRefund();
        holder.mainText.setText(goods.get(position).getGoods_name());
        holder.priceText.setText(goods.get(position).getGoods_price());
        String goodNum = "x" + goods.get(position).getGoods_num();
        holder.numText.setText(goodNum);
        String goodsImg;
        // Order type 101 reads getGoods_img_360; every other order type uses getImage_url.
        if (orderType == 101) {
            goodsImg = goods.get(position).getGoods_img_360();
        } else {
            goodsImg = goods.get(position).getImage_url();
        }
        // Glide asks for an 80x80 pixel image and shows the placeholder drawable until it loads.
        Glide.with(context).load(goodsImg)
                .override(80,80).placeholder(R.drawable.placeholder).into(holder.imgOrder);
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // Reads the item at getAdapterPosition when the tap happens, not the position
                // captured at bind time, so the id matches the row's current place even after
                // items move.
                intent.putExtra("goodId", goods.get(holder.getAdapterPosition()).getGoods_id());
                context.startActivity(intent);
            }
        });
        // Example: orderType 40 with refund "1" shows the buttons; orderType 40 with "0", or
        // orderType 20 with "1", hides them. Writing "1".equals(...) means a null refund state
        // also hides them.
        if ((orderType == 30 && "1".equals(refundState)) || (orderType == 40 && "1".equals(refundState))) {
            holder.layoutBtn.setVisibility(View.VISIBLE);
            holder.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backListener.onBackOrder(goods.get(holder.getAdapterPosition()).getOrder_id(), goods.get(holder.getAdapterPosition()).getRec_id());
                }
            });
            holder.btnBackGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backListener.onBackGoods(goods.get(holder.getAdapterPosition()).getOrder_id(), goods.get(holder.getAdapterPosition()).getRec_id());
                }
            });
        } else {
            // Holders are recycled, so this branch hides the button row and removes any listeners
            // a previous binding attached.
            holder.layoutBtn.setVisibility(View.GONE);
            holder.btnBack.setOnClickListener(null);
            holder.btnBackGoods.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goods != null ? goods.size() : 0;
    }


    public interface BackListenner {//订单退货退回接口
        void onBackOrder(String order_id, String rec_id); //退款的回调

        void onBackGoods(String order_id, String rec_id);//退货的回调
    }
}
