/*
 * Shows browsed goods in a RecyclerView, one row per item with name, promotion price and a
 * Glide-loaded image. Data arrives through addGoods, which either installs the first list or
 * appends a batch and reports the inserted range. An optional click listener, set before rows are
 * bound, receives the tapped row's position and goods id.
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
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.FootModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class FootAdapter extends RecyclerView.Adapter<FootAdapter.ViewHolder> {

    /**
     * Null until the first addGoods call; getItemCount reports zero rows while it is null.
     */
    private ArrayList<FootModel.DatasBean.GoodsbrowseListBean> browseGoods;

    private Context context;

    private OnItemClickLitener itemClickListener;

    @Inject
    public FootAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * The first call keeps the passed list itself as the backing list, so later batches are
     * appended into that same list object. Example: with 5 rows held, adding 3 appends them and
     * notifies an insertion at index 5 of length 3.
     */
    public void addGoods(ArrayList<FootModel.DatasBean.GoodsbrowseListBean> browseGoods) {
        if (this.browseGoods == null) {
            this.browseGoods = browseGoods;
            notifyDataSetChanged();
        } else {
            int startIndex = this.browseGoods.size();
            int length = browseGoods.size();
            this.browseGoods.addAll(browseGoods);
            notifyItemRangeInserted(startIndex, length);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int i, String goods_id);
    }

    public void setOnItemClickListener(OnItemClickLitener l) {
        itemClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodlist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.goodName.setText(browseGoods.get(position).getGoods_name());
        holder.goodPrice.setText(browseGoods.get(position).getGoods_promotion_price());
        Glide.with(context)
                .load(browseGoods.get(position).getGoods_image_url())
                .override(100, 100)
                .placeholder(R.drawable.placeholder)
                .into(holder.goodImage);
        // 设置点击事件
        if (itemClickListener != null) {
            // The handler is attached only if a listener was set before this bind; rows bound
            // earlier get none until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the on-screen layout position, while the goods id is read at the
                    // adapter position, and the two can differ while updates are pending.
                    int pos = holder.getLayoutPosition();
                    String goods_id = browseGoods.get(holder.getAdapterPosition()).getGoods_id();
                    itemClickListener.onItemClick(holder.itemView, pos, goods_id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return browseGoods != null ? browseGoods.size(): 0;
    }

    /**
     * Holds the row's image, name and price views, filled by ButterKnife in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_good)
        ImageView goodImage;
        @Bind(R.id.txt_good_name)
        TextView goodName;
        @Bind(R.id.txt_good_price)
        TextView goodPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
