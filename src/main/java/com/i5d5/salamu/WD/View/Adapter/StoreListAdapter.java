/*
 * Shows a paged list of stores, each row with an avatar, name, sales, goods count, rating, a small
 * grid of sample goods and an enter-store button. Pages arrive through addStores, which adopts the
 * first list and appends later ones with a range-insert notice, while clearStores drops
 * everything. Each bind builds a new StoreListGoodsAdapter for the row's grid. Tapping a grid cell
 * opens GoodsDetailActivity with "goodId", and the button opens StoreActivity with "storeId".
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.StoreListModel;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;

import java.util.List;

import javax.inject.Inject;

public class StoreListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StoreListModel.ResultBean.StoreListBean> storeList;

    /**
     * Built by dagger with the activity-qualified context, which later inflates rows and starts
     * the detail and store activities.
     */
    @Inject
    public StoreListAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void addStores(List<StoreListModel.ResultBean.StoreListBean> nextSet) {
        // The first page's list object becomes storeList itself, and later pages are added into it
        // with addAll, so the caller's first list is changed in place.
        if (storeList == null) {
            storeList = nextSet;
            notifyDataSetChanged();
        } else {
            // positionStart is read before addAll: with 10 stores and a 5-store page it is 10, so
            // positions 10 to 14 are reported as inserted.
            int positionStart = storeList.size();
            int itemCount = nextSet.size();
            storeList.addAll(nextSet);
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public void clearStores() {
        if (storeList != null) {
            // Nulling rather than emptying the list makes the next addStores take the first branch
            // again.
            storeList = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every view type gets a StoreListViewHoler, so this cast holds.
        bindStore((StoreListViewHoler) viewHolder, position);
    }

    public StoreListViewHoler createStoreViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_storelist,
                parent,
                false
        );
        return new StoreListViewHoler(view);
    }

    public void bindStore(final StoreListViewHoler holder, int position) {
        // bean is captured for the grid click handler, so it refers to the store this row was
        // bound to.
        final StoreListModel.ResultBean.StoreListBean bean = storeList.get(position);

        Glide.with(context)
                .load(storeList.get(position).getStore_avatar())
                .fitCenter()
                .into(holder.imgStore);
        holder.txtStore.setText(storeList.get(position).getStore_name());
        // A null sales value shows as "0".
        if (storeList.get(position).getNum_sales_jq() != null) {
            holder.txtScaleNum.setText(storeList.get(position).getNum_sales_jq());
        } else {
            holder.txtScaleNum.setText("0");
        }
        String totalStr="共"+storeList.get(position).getGoods_count()+"商品";
        holder.txtTotalNum.setText(totalStr);
        // The cast to int drops the fraction first, so a 4.7 average sets a rating of 4.
        holder.ratingBar.setRating((int) storeList.get(position).getStore_credit_average());
        // A fresh grid adapter is made on every bind, so a recycled row never shows the previous
        // store's goods.
        holder.gridStoreListGoods.setAdapter(new StoreListGoodsAdapter(context, storeList.get(position).getSearch_list_goods()));

        holder.btnIntostore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreActivity.class);
                // The position is read at click time through getAdapterPosition, so it follows the
                // row if items shift after binding.
                intent.putExtra("storeId", storeList.get(holder.getAdapterPosition()).getStore_id());
                context.startActivity(intent);
            }
        });

        holder.gridStoreListGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes the same list that fed this row's grid adapter, so it maps to the
                // tapped cell's goods.
                String goodId = bean.getSearch_list_goods().get(pos).getGoods_id();
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodId", goodId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until the first addStores and after clearStores.
        return storeList != null ? storeList.size() : 0;
    }

    public class StoreListViewHoler extends RecyclerView.ViewHolder {

        @Bind(R.id.img_store)
        ImageView imgStore;
        @Bind(R.id.txt_store)
        TextView txtStore;
        @Bind(R.id.txt_salenum)
        TextView txtScaleNum;
        @Bind(R.id.txt_totalnum)
        TextView txtTotalNum;
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;
        @Bind(R.id.grid_storelist_goods)
        GridView gridStoreListGoods;
        @Bind(R.id.btn_intostore)
        Button btnIntostore;

        public StoreListViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
