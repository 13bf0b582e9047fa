/*
 * Shows a user's collected stores in a RecyclerView. setFavorites supplies the first page or
 * appends later pages, and onBindViewHolder fills each row with the store image, name, fan count
 * and goods count. A click on a row's delete button removes that store, and a click on the row
 * body opens StoreActivity. The favorites list is shared by paging, binding and the delete
 * handler. The listener from setListener hears about deletions through onDelete and about an
 * emptied list through onEmpty, so it must be set before setFavorites or any delete click, because
 * both call it without a null check.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.GlideRoundTransform;
import com.i5d5.salamu.WD.Model.StoreCollListModel;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;

import java.util.List;

import javax.inject.Inject;

public class StoreCollectionAdapter extends RecyclerView.Adapter<StoreCollectionAdapter.StoreCollectionViewHolder>{
    private Context context;
    /**
     * Null until the first setFavorites call; afterwards the same list object is appended to by
     * paging and shrunk by the delete handler.
     */
    private List<StoreCollListModel.DatasBean.FavoritesListBean> favorites;
    private StoreCollecttionInterface listener;

    public void setListener(StoreCollecttionInterface listener){
        this.listener = listener;
    }

    @Inject
    public StoreCollectionAdapter(@ActivityContext Context context){
        this.context = context;
    }

    /**
     * The first call adopts the caller's list object itself, so later appends and removals change
     * that list, and it redraws everything, calling onEmpty when the page is empty. Later calls
     * append: with 10 rows held and 5 arriving, start is 10 and offset is 5, so rows 10 to 14 are
     * announced as inserted. An empty later page inserts nothing and does not call onEmpty.
     */
    public void setFavorites(List<StoreCollListModel.DatasBean.FavoritesListBean> favorites) {
        if (this.favorites == null) {
            this.favorites = favorites;
            if (favorites.size() == 0) {
                listener.onEmpty();
            }
            notifyDataSetChanged();
        } else {
            int start = this.favorites.size();
            int offset = favorites.size();

            this.favorites.addAll(favorites);
            notifyItemRangeInserted(start, offset);
        }
    }

    @Override
    public StoreCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_storecollec_detail,parent,false);
        StoreCollectionViewHolder storecollectionViewHolder = new StoreCollectionViewHolder(view);
        return storecollectionViewHolder;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while favorites is still null, before the first setFavorites call.
        return favorites != null ? favorites.size():0;
    }

    @Override
    public void onBindViewHolder(final StoreCollectionViewHolder holder, final int position) {
        Glide.with(context).load(favorites.get(position).getStore_avatar_url()).transform(new GlideRoundTransform(context, 5)).into(holder.storeImg);
        holder.storeName.setText(favorites.get(position).getStore_name());
        holder.storeFans.setText(favorites.get(position).getStore_collect());
        holder.storeGoods.setText(favorites.get(position).getGoods_count());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's position at click time rather than the captured position,
                // because deleting an earlier row shifts this row without rebinding it.
                // NO_POSITION means the row has no adapter position, so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The store id is read before remove shifts the list. notifyItemRemoved keeps the
                // RecyclerView in step with the list, and onEmpty fires once the last row is gone.
                listener.onDelete(favorites.get(pos).getStore_id());
                favorites.remove(pos);
                notifyItemRemoved(pos);
                if (favorites.size() == 0) {
                    listener.onEmpty();
                }
            }
        });
        holder.recyStoreColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreActivity.class);
                // The store id is passed under the key "storeId", and this handler also reads the
                // position at click time.
                intent.putExtra("storeId", favorites.get(holder.getAdapterPosition()).getStore_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * onCreateViewHolder returns it.
     */
    public class StoreCollectionViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.delete_btn)
        ImageButton delete;

        @Bind(R.id.store_intro_img)
        ImageView storeImg;

        @Bind(R.id.store_intro_storename)
        TextView storeName;

        @Bind(R.id.store_intro_fans)
        TextView storeFans;

        @Bind(R.id.store_intro_sgoods)
        TextView storeGoods;

        @Bind(R.id.recy_store_coll)
        RelativeLayout recyStoreColl;

        public StoreCollectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the adapter: onDelete receives the removed store's id,
     * and onEmpty signals that there are no rows to show.
     */
    public interface StoreCollecttionInterface{
        void onEmpty();
        void onDelete(String storeId);
    }

}
