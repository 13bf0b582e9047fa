/*
 * Shows the unused red packets as a paged list. addData ignores null and copies the first page
 * into a new list. Later pages are appended with a range-insert notification. Each row shows
 * price, minimum spend, title, validity range and state text. RedPacUsedAdapter reuses this
 * binding and only restyles the holders.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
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
 * 我的红包 - 未使用
 */
public class RedPacUnusedAdapter extends RecyclerView.Adapter<RedPacUnusedAdapter.RedPacHolder> {
    private Context context;
    /**
     * Stays null until the first non-null addData. getItemCount reports 0 until then.
     */
    private List<RedPacketModel.ResultBean.RedpacketListBean> redPacs;

    public RedPacUnusedAdapter(Context context) {
        this.context = context;
    }

    /**
     * With 8 rows present and 4 new ones, rows 8 to 11 are reported as inserted. There is no clear
     * method, so pages only accumulate.
     */
    public void addData(List<RedPacketModel.ResultBean.RedpacketListBean> list) {
        if (list == null) {
            return;
        }
        if (redPacs == null) {
            redPacs = new ArrayList<>(list);
            notifyDataSetChanged();
        } else {
            int startPos = redPacs.size();
            redPacs.addAll(list);
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    @Override
    public RedPacHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedPacHolder(LayoutInflater.from(context).inflate(R.layout.item_redpac, parent, false));
    }

    @Override
    public void onBindViewHolder(RedPacHolder holder, int position) {
        RedPacketModel.ResultBean.RedpacketListBean bean = redPacs.get(position);
        // The price gets a yuan sign and the limit reads "满X元可用". With a limit of 50, the limit
        // line reads 满50元可用.
        holder.priceText.setText("￥" + bean.getRpacket_price());
        holder.limitText.setText("满" + bean.getRpacket_limit() + "元可用");
        holder.titleText.setText(bean.getRpacket_title());
        // Start and end dates are joined with "~", for example start~end, using the server's
        // preformatted text.
        holder.dateText.setText(bean.getRpacket_start_date_text() + "~" + bean.getRpacket_end_date_text());
        holder.stateText.setText(bean.getRpacket_state_text());
    }

    @Override
    public int getItemCount() {
        return redPacs != null ? redPacs.size() : 0;
    }

    /**
     * Non-private so subclasses can restyle the views; RedPacUsedAdapter greys them after
     * creation.
     */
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
