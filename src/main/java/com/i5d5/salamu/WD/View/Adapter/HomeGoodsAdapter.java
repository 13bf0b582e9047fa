/*
 * Drives a RecyclerView of product cards, each with an image, a name and a promotion price, and
 * can grow the list by appending a page of goods. onCreateViewHolder inflates item_home_good into
 * a GoodsViewHolder whose fields ButterKnife fills. onBindViewHolder copies one HomeGoodModel into
 * those fields. addGoods appends to the same list and tells RecyclerView only about the new range.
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
import com.i5d5.salamu.WD.Model.HomeGoodModel;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared by reference with the constructor's caller, so addGoods also grows that caller's
     * list.
     */
    List<HomeGoodModel> goods;
    private int imageWidth;
    private int imageHeight;

    public HomeGoodsAdapter(Context context, List<HomeGoodModel> goods, int imageWidth, int imageHeight) {
        this.context = context;
        this.goods = goods;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Requires goods to be non-null. Only the inserted range is announced, so existing rows are
     * not rebound; with 20 rows and a list of 8, addAll runs and then notifyItemRangeInserted(20,
     * 8) binds rows 20 to 27.
     */
    public void addGoods(List<HomeGoodModel> list){
        int currentSize = goods.size();
        int addSize = list.size();
        goods.addAll(list);
        notifyItemRangeInserted(currentSize,addSize);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createGoodsViewHolder.
        bindGoodsViewHolder((GoodsViewHolder) holder,position);
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int position){
        // Passing the parent with attachToRoot false lets the item use the RecyclerView's layout
        // params while RecyclerView does the attaching itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_good,parent,false);
        return new GoodsViewHolder(v);
    }

    public void bindGoodsViewHolder(GoodsViewHolder holder, int position){

        HomeGoodModel model = goods.get(position);
        // Same Glide setup as the ListView adapter: fixed size, center crop, gray2 placeholder.
        Glide.with(context).load(model.getGoods_image())
                .override(imageWidth,imageHeight)
                .centerCrop()
                .placeholder(R.color.gray2)
                .into(holder.imgGood);
        holder.txtName.setText(model.getGoods_name());
        // Prefixes the yuan sign, so "59.00" is shown as "￥59.00".
        String price = "￥"+model.getGoods_promotion_price();
        holder.txtPrice.setText(price);
    }

    @Override
    public int getItemCount() {
        if (goods != null){
            return goods.size();
        }else {
            return 0;
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img_good)
        ImageView imgGood;

        @Bind(R.id.txt_name)
        TextView txtName;

        @Bind(R.id.txt_price)
        TextView txtPrice;
        public GoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through HomeGoodsAdapter$GoodsViewHolder$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }
}
