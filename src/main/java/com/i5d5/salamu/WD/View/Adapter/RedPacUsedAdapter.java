/*
 * Shows used or expired red packets with the same layout and binding as RedPacUnusedAdapter. Each
 * holder is greyed once when it is created.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.i5d5.salamu.WD.Model.RedPacketModel;

import java.util.List;

/**
 * 我的红包 - 已使用/已过期: 与未使用的列表相同, 灰色显示
 */
public class RedPacUsedAdapter extends RedPacUnusedAdapter {

    public RedPacUsedAdapter(Context context) {
        super(context);
    }

    /**
     * Another name for addData, with the same rules: null is ignored and later lists are appended.
     */
    public void addItems(List<RedPacketModel.ResultBean.RedpacketListBean> list) {
        addData(list);
    }

    @Override
    public RedPacHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RedPacHolder holder = super.onCreateViewHolder(parent, viewType);
        // Styling is applied at creation rather than in onBindViewHolder. Every holder of this
        // adapter comes through here, so all rows stay grey after recycling. Title and date keep
        // their layout colors.
        holder.itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        holder.priceText.setTextColor(Color.GRAY);
        holder.limitText.setTextColor(Color.GRAY);
        holder.stateText.setTextColor(Color.GRAY);
        return holder;
    }
}
