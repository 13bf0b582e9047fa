package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.RedPacketModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包 - 已使用/已过期 (灰色显示)
 */
public class RedPacUsedAdapter extends RecyclerView.Adapter<RedPacUsedAdapter.RedPacHolder> {
    private Context context;
    private List<RedPacketModel.ResultBean.RedpacketListBean> items;

    public RedPacUsedAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<RedPacketModel.ResultBean.RedpacketListBean> list) {
        if (list == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>(list);
            notifyDataSetChanged();
        } else {
            int startPos = items.size();
            items.addAll(list);
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    @Override
    public RedPacHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RedPacHolder holder = new RedPacHolder(LayoutInflater.from(context).inflate(R.layout.item_redpac, parent, false));
        holder.itemView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        holder.priceText.setTextColor(Color.GRAY);
        holder.limitText.setTextColor(Color.GRAY);
        holder.stateText.setTextColor(Color.GRAY);
        return holder;
    }

    @Override
    public void onBindViewHolder(RedPacHolder holder, int position) {
        RedPacketModel.ResultBean.RedpacketListBean bean = items.get(position);
        holder.priceText.setText("￥" + bean.getRpacket_price());
        holder.limitText.setText("满" + bean.getRpacket_limit() + "元可用");
        holder.titleText.setText(bean.getRpacket_title());
        holder.dateText.setText(bean.getRpacket_start_date_text() + "~" + bean.getRpacket_end_date_text());
        holder.stateText.setText(bean.getRpacket_state_text());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class RedPacHolder extends RecyclerView.ViewHolder {
        TextView priceText;
        TextView limitText;
        TextView titleText;
        TextView dateText;
        TextView stateText;

        public RedPacHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.txt_redpac_price);
            limitText = (TextView) itemView.findViewById(R.id.txt_redpac_limit);
            titleText = (TextView) itemView.findViewById(R.id.txt_redpac_title);
            dateText = (TextView) itemView.findViewById(R.id.txt_redpac_date);
            stateText = (TextView) itemView.findViewById(R.id.txt_redpac_state);
        }
    }
}
