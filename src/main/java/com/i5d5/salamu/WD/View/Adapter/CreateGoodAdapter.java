/*
 * Lists the goods of one store's order in a RecyclerView, one row per CreateGoodModel. Each row
 * shows the name, the price, the quantity prefixed with x and an 80 by 80 image that Glide loads
 * with a placeholder. The adapter keeps the list passed to its constructor, and nothing here
 * replaces it, so the row count follows that list object.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.CreateGoodModel;

import java.util.ArrayList;

public class CreateGoodAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CreateGoodModel> goods;

    public CreateGoodAdapter(Context context, ArrayList<CreateGoodModel> goods) {
        this.goods = goods;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GoodHolder instances, so every holder passed here is
        // one.
        bindHolder((GoodHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public GoodHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods,parent,false);
        GoodHolder holder = new GoodHolder(view);
        return holder;
    }

    public void bindHolder(GoodHolder holder, int position) {
        holder.txtOrderMain.setText(goods.get(position).getGoods_name());
        holder.txtOrderPrice.setText(goods.get(position).getGoods_price());
        // A goods_num of 3 is shown as "x3".
        String orderNumText = "x" + goods.get(position).getGoods_num();
        holder.txtOrderNum.setText(orderNumText);
        Glide
            .with(context)
            .load(goods.get(position).getGoods_image_url())
            .override(80,80)
            .placeholder(R.drawable.placeholder)
            .into(holder.imgOrder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return goods!= null ? goods.size() : 0;
    }

    class GoodHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img_order)
        ImageView imgOrder;
        @Bind(R.id.txt_order_main)
        TextView txtOrderMain;
        @Bind(R.id.txt_order_price)
        TextView txtOrderPrice;
        @Bind(R.id.txt_order_num)
        TextView txtOrderNum;

        public GoodHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
