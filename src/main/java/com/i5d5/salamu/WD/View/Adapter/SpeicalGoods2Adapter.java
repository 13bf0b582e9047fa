/*
 * RecyclerView adapter for the special-offer goods list with a single row type. onCreateViewHolder
 * inflates a row into a Goods2Holder, whose views ButterKnife binds in its constructor;
 * onBindViewHolder fills it with one item's image, name, prices and buy status, and sets a click
 * listener that opens the goods detail screen with that item's id.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.SpeicalGoods2Model;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;

import java.util.ArrayList;

public class SpeicalGoods2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int imageWidth;
    private int imageHeight;
    private ArrayList<SpeicalGoods2Model> goods;

    public SpeicalGoods2Adapter(Context context, ArrayList<SpeicalGoods2Model> goods, int width, int height) {
        this.context = context;
        this.goods = goods;
        this.imageWidth = width;
        this.imageHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but the holder built does not depend on it; every row uses the
        // same layout.
        return createGoods2Holder(parent, viewType);
    }

    public Goods2Holder createGoods2Holder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView.
        return new Goods2Holder(LayoutInflater.from(context).inflate(R.layout.item_special_goods2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGoods2Holder is the only place holders are created.
        bindGoods2Holder((Goods2Holder) holder, position);
    }

    public void bindGoods2Holder(Goods2Holder holder, int position) {
        // good is final so the click listener below can capture it; each bind captures the item at
        // that position.
        final SpeicalGoods2Model good = goods.get(position);
        Glide.with(context).load(good.getGoods_image()).override(imageWidth, imageHeight).centerCrop().placeholder(R.color.gray2).into(holder.imgGood);
        holder.txtName.setText(good.getGoods_name());

        String price_old = "￥"+good.getGoods_promotion_price();
        String price_new = "￥"+good.getGoods_price();
        Spannable spannable = new SpannableString(price_new);
        int len = good.getGoods_price().length();
        // The span skips index 0, the currency sign, and ends at len + 1, the string's end; for
        // "8.00" the text "￥8.00" has length 5, so indexes 1 to 5 are struck through.
        spannable.setSpan(new StrikethroughSpan(), 1, len + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.txtOldprice.setText(spannable);

        if ("buy-now".equals(good.getState_flag())) {
            holder.txtBuytime.setText("点击抢购");
        } else {
            holder.txtBuytime.setText("未开始");
        }
        holder.txtPrice.setText(price_old);
        // A new listener replaces the old one on every bind, so a recycled row opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodId", good.getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items rather than an exception.
        return goods != null ? goods.size() : 0;
    }

    class Goods2Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_good)
        ImageView imgGood;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_price)
        TextView txtPrice;
        @Bind(R.id.txt_oldprice)
        TextView txtOldprice;
        @Bind(R.id.txt_buytime)
        TextView txtBuytime;

        public Goods2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
