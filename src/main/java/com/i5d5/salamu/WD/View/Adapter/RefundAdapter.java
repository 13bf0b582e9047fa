/*
 * Shows the refund requests as a paged list. addItems ignores null and either starts the list or
 * appends a page with a range-insert notification, and clear resets it. Each row shows the store,
 * date, amount and the first refunded goods item with a count of goods entries. Both the detail
 * button and the goods area report the row's refund id to RefundAdapterInterface.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.RefundListGoodsModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 退款列表 (与 LockListAdapter 的退货列表共用 item_refund 布局)
 */
public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.RefundHolder> {
    private Context context;
    /**
     * Null stands for the empty state. clear returns to null so the next addItems does a full
     * refresh.
     */
    private List<RefundListGoodsModel.DatasBean.RefundListBean> items;
    private RefundAdapterInterface listener;

    @Inject
    public RefundAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setListener(RefundAdapterInterface listener) {
        this.listener = listener;
    }

    /**
     * With 10 rows present and 10 more arriving, positions 10 to 19 are notified. An empty list is
     * appended as a zero-length insert.
     */
    public void addItems(List<RefundListGoodsModel.DatasBean.RefundListBean> newItems) {
        if (newItems == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>(newItems);
            notifyDataSetChanged();
        } else {
            int startPos = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(startPos, newItems.size());
        }
    }

    public void clear() {
        if (items != null) {
            items = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public RefundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefundHolder(LayoutInflater.from(context).inflate(R.layout.item_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(RefundHolder holder, int position) {
        final RefundListGoodsModel.DatasBean.RefundListBean bean = items.get(position);
        holder.logoText.setText(bean.getStore_name());
        holder.dateText.setText(bean.getAdd_time());
        holder.priceText.setText(bean.getRefund_amount());
        //退款商品: 显示第一件, 件数为商品种数
        List<RefundListGoodsModel.DatasBean.RefundListBean.GoodsListBean> goods = bean.getGoods_list();
        if (goods != null && goods.size() > 0) {
            holder.refundNameText.setText(goods.get(0).getGoods_name());
            Glide.with(context).load(goods.get(0).getGoods_img_360()).placeholder(R.drawable.placeholder).into(holder.refundImage);
            holder.mountText.setText(String.valueOf(goods.size()));
        } else {
            // Resets name, image and count when there are no goods, so a recycled row does not
            // keep the previous refund's item.
            holder.refundNameText.setText("");
            holder.refundImage.setImageResource(R.drawable.placeholder);
            holder.mountText.setText("0");
        }
        // The button label is set in code on every bind, since the item_refund layout is shared
        // with the return list.
        holder.detailButton.setText("退款详情");
        // One listener serves both the button and the goods area, so a tap on either opens the
        // same refund. A missing listener makes taps do nothing.
        View.OnClickListener detailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(bean.getRefund_id());
            }
        };
        holder.detailButton.setOnClickListener(detailListener);
        holder.goodsLayout.setOnClickListener(detailListener);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class RefundHolder extends RecyclerView.ViewHolder {
        TextView logoText;
        TextView dateText;
        TextView priceText;
        TextView mountText;
        TextView refundNameText;
        ImageView refundImage;
        LinearLayout goodsLayout;
        Button detailButton;

        public RefundHolder(View view) {
            super(view);
            logoText = (TextView) view.findViewById(R.id.tv_logo);
            dateText = (TextView) view.findViewById(R.id.date);
            priceText = (TextView) view.findViewById(R.id.price);
            mountText = (TextView) view.findViewById(R.id.mount);
            refundNameText = (TextView) view.findViewById(R.id.txt_refund_name);
            refundImage = (ImageView) view.findViewById(R.id.img_refund);
            goodsLayout = (LinearLayout) view.findViewById(R.id.goosLists);
            detailButton = (Button) view.findViewById(R.id.goto_refund_detail);
        }
    }

    /**
     * Implemented by the host to open a refund's details. The id passed in is the row's refund_id,
     * not an order or goods id.
     */
    public interface RefundAdapterInterface {
        /**
         * 跳入退款详情
         */
        void onItemClick(String refundId);
    }
}
