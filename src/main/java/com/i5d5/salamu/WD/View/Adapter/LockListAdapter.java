/*
 * Lists return records as cards, one per ReturnListBean, each showing store, date, quantity,
 * refund amount, product name and product image. Pages arrive through addItems, which adopts the
 * first list and appends later ones. Taps on the detail button or the product area call the
 * LockListInterface from setListener with the record's refund id. So does the shipping button,
 * which is shown only when the ship state is not "0".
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.LockListGoodsModel;

import java.util.List;

import javax.inject.Inject;

public class LockListAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first addItems. After that it is the very list object first passed in, so
     * later appends also grow the caller's list.
     */
    List<LockListGoodsModel.DatasBean.ReturnListBean> items;
    Context context;
    LockListInterface listener;

    @Inject
    public LockListAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * First call: the list is adopted and everything redraws. Later calls append and announce only
     * the new range; with 10 rows and 5 new items, notifyItemRangeInserted(10, 5) binds rows 10 to
     * 14. newItems must be non-null.
     */
    public void addItems(List<LockListGoodsModel.DatasBean.ReturnListBean> newItems) {
        if (items == null) {
            this.items = newItems;
            notifyDataSetChanged();
        } else {
            int currentSize = items.size();
            int addSize = newItems.size();
            this.items.addAll(newItems);
            notifyItemRangeInserted(currentSize, addSize);
        }
    }

    public void setListener(LockListInterface listener) {
        this.listener = listener;
    }

    public interface LockListInterface {
        /**
         * 跳入退货详情
         */
        void onRefundDetail(String refundID);

        /**
         * 跳入退货物流信息
         */
        void onRefundShip(String refundID);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLockHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLockHolder((LockHodler) holder, position);
    }

    public LockHodler createLockHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund, parent, false);
        return new LockHodler(view);
    }

    /**
     * position is final and captured by the click handlers below, so they look up the item at the
     * index the row had when it was bound.
     */
    public void bindLockHolder(final LockHodler hodler, final int position) {
        // Both visibilities are set on every bind because holders are reused across rows.
        hodler.lockLayout.setVisibility(View.VISIBLE);
        hodler.refundRecycler.setVisibility(View.GONE);
        //**赋值***//
        hodler.mountText.setText(items.get(position).getGoods_num());
        hodler.logoText.setText(items.get(position).getStore_name());
        hodler.dateText.setText(items.get(position).getAdd_time());
        //退款金额
        hodler.priceText.setText(items.get(position).getRefund_amount());
        //退货商品
        hodler.refundNameText.setText(items.get(position).getGoods_name());
        // fitCenter scales the image to fit inside the view without cropping, keeping its aspect
        // ratio.
        Glide.with(context).load(items.get(position).getGoods_img_360())
                .fitCenter()
                .into(hodler.refundImage);
        hodler.detailButton.setText("退货详情");
        hodler.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundDetail(items.get(position).getRefund_id());
            }
        });
        // The whole product area leads to the same detail callback as the detail button.
        hodler.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundDetail(items.get(position).getRefund_id());
            }
        });
        // Ship state "0" hides the shipping button; any other value shows it and routes its tap to
        // onRefundShip. Both branches set visibility because a recycled card may come from a
        // record with the other state. getShip_state must be non-null.
        if (!items.get(position).getShip_state().equals("0")) {
            hodler.shipButton.setVisibility(View.VISIBLE);
            hodler.shipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRefundShip(items.get(position).getRefund_id());
                }
            });
        } else {
            hodler.shipButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up every card view once with findViewById, so each bind only sets values on stored
     * references.
     */
    public class LockHodler extends RecyclerView.ViewHolder {
        TextView dateText, priceText, logoText, mountText,refundNameText;
        RelativeLayout lockLayout;
        RecyclerView refundRecycler;
        ImageView refundImage;
        LinearLayout goodsLayout;
        Button detailButton,shipButton;
        public LockHodler(View view) {
            super(view);
            dateText = (TextView)view.findViewById(R.id.date);
            priceText = (TextView)view.findViewById(R.id.price);
            logoText = (TextView)view.findViewById(R.id.tv_logo);
            mountText = (TextView)view.findViewById(R.id.mount);
            lockLayout = (RelativeLayout)view.findViewById(R.id.lock_relativeLayout);
            refundRecycler = (RecyclerView)view.findViewById(R.id.refund_recy);
            refundNameText = (TextView)view.findViewById(R.id.txt_refund_name);
            refundImage = (ImageView)view.findViewById(R.id.img_refund);
            detailButton = (Button)view.findViewById(R.id.goto_refund_detail);
            goodsLayout = (LinearLayout) view.findViewById(R.id.goosLists);
            shipButton = (Button) view.findViewById(R.id.btn_refund_ship);
        }
    }
}
