/*
 * Shows a list of goods in a RecyclerView that can grow and be emptied. Callers add pages with
 * appendGoods or empty the list with clearGoods, and each call notifies the RecyclerView.
 * onBindViewHolder fills a row's name, price, sales count, store name and image from the item at
 * that position. Row clicks go to an OnItemClickLitener with the row position and the item's goods
 * id.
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
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.WD.Model.GoodListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount, onBindViewHolder and the click handler all read this list. Only appendGoods
     * and clearGoods change it.
     */
    private List<GoodListModel.DatasBean.GoodsListBean> goods;
    private OnItemClickLitener itemClickListener;

    @Inject
    public GoodListAdapter(@ActivityContext Context context) {
        this.context = context;
        this.goods = new ArrayList<>();
    }

    /**
     * Adds items at the end and announces only the new range, so existing rows are not rebound.
     * For example, with 10 items held and 5 appended, positions 10 to 14 are reported as inserted.
     * goodsDatas must not be null, because its size is read first.
     */
    public void appendGoods(ArrayList<GoodListModel.DatasBean.GoodsListBean> goodsDatas) {
        int startPosition = goods.size();
        int itemCount = goodsDatas.size();
        goods.addAll(goodsDatas);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    public void clearGoods() {
        // With an empty list nothing is cleared and no change is announced.
        if (goods.size() > 0) {
            goods.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is read when a row is bound. Rows bound before this call get no click handler
     * until they are bound again.
     */
    public void setItemClickListener(OnItemClickLitener listener) {
        itemClickListener = listener;
    }

    @Override
    public GoodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_goodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodListAdapter.ViewHolder holder, int position) {
        //设置商品名称
        holder.nameView.setText(goods.get(position).getGoods_name());
        //设置商品价格
        holder.priceView.setText(goods.get(position).getGoods_price());
        //设置商品销售数量
        holder.saleView.setText("销量: " + goods.get(position).getGoods_salenum());
        //设置商家
        holder.storeNameView.setText(goods.get(position).getStore_name());

        //设置商品图片
        Glide.with(context)
                .load(goods.get(position).getGoods_image_url())
                .override(100,100)
                .placeholder(R.drawable.placeback)
                .into(holder.goodImage);

        // The handler is set on every bind, so a recycled row always holds a handler for its
        // current holder.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int pos = holder.getLayoutPosition();
                    // The adapter position indexes goods, and the listener receives the layout
                    // position. The adapter position is NO_POSITION while the row is being
                    // removed, or after a data change before layout has run. In that case the
                    // click is dropped.
                    int dataPos = holder.getAdapterPosition();
                    if (dataPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String id = goods.get(dataPos).getGoods_id();
                    itemClickListener.onItemClick(holder.itemView, pos, id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_good)
        ImageView goodImage;
        @Bind(R.id.txt_good_name)
        TextView nameView;
        @Bind(R.id.txt_good_price)
        TextView priceView;
        @Bind(R.id.txt_good_sale)
        TextView saleView;
        @Bind(R.id.txt_store_name)
        TextView storeNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, String id);
    }
}
