/*
 * Lists red packets in a RecyclerView framed by a header row at position 0 and a footer row after
 * the last packet, so adapter positions run one ahead of list indexes. Each packet row shows
 * amount, type text and a formatted date range, and its open button passes the packet id to the
 * GetRedPacMoney listener. When that request reports success through RedpacOverListener, the row
 * takes the got-packet background, stops taking taps, greys its scope text and posts an RxRedpac
 * event on the RxBus.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.DateUtils;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.WD.Model.GetRedPacModel;
import com.i5d5.salamu.WD.Model.RxRedpac;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;

import java.util.List;

import javax.inject.Inject;

public class GetRedPacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes returned by getItemViewType and used by onCreateViewHolder to choose a
     * layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_ITEM = 1;

    List<GetRedPacModel.ResultBean.RptTltListBean> redpacList;  //优惠券列表
    /**
     * Called from each packet row's open-button click, so set it through setRedpacMoneyListener
     * before rows can be tapped.
     */
    GetRedPacMoney redpacMoneyListener;
    Context context;

    public void setRedpacMoneyListener(GetRedPacMoney l) {
        redpacMoneyListener = l;
    }

    public interface GetRedPacMoney{
        void getredpacmoney(String id, GetRedPacketActivity.RedpacOverListener l);
    }

    @Inject
    public GetRedPacAdapter(@ActivityContext Context context){
        this.context = context;
    }

    /**
     * The first batch becomes the backing list itself. Later batches are appended and announced
     * one past their list index because of the header. Example: with 4 packets held, 2 more land
     * at list indexes 4 and 5 and are reported as an insertion at adapter position 5 of length 2.
     */
    public void addRedpacs(List<GetRedPacModel.ResultBean.RptTltListBean> redpacList) {
        if (this.redpacList == null) {
            this.redpacList = redpacList;
            notifyDataSetChanged();
        } else {
            int startIndex = this.redpacList.size();
            int length = redpacList.size();
            this.redpacList.addAll(redpacList);
            notifyItemRangeInserted(startIndex + 1, length);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_head, parent, false);
            viewHolder = new GetRedPacHeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_foot, parent, false);
            viewHolder = new GetRedPacFooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_getredpac, parent, false);
            viewHolder = new GetRedPacViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header and footer rows have nothing to bind. Packet rows read redpacList at position - 1
        // to skip the header, so adapter position 1 shows list index 0. Each bind also restores
        // the saved default background, clickability and scope colour, because a recycled holder
        // may still show a claimed packet's look.
        if ((holder instanceof GetRedPacViewHolder)) {
            ((GetRedPacViewHolder)holder).amountText.setText(redpacList.get(position-1).getRpacket_t_price());
            String endDateString = redpacList.get(position-1).getRpacket_t_end_date();
            String startDateString = redpacList.get(position-1).getRpacket_t_start_date();
            ((GetRedPacViewHolder)holder).redpacName.setText(redpacList.get(position-1).getRpacket_t_gettype_text());
            ((GetRedPacViewHolder)holder).redpacDate
                    .setText(DateUtils.formatDate(startDateString) + "~" + DateUtils.formatDate(endDateString));
            ((GetRedPacViewHolder)holder).redpacBg.setBackgroundDrawable(((GetRedPacViewHolder)holder).defaultBg);
            ((GetRedPacViewHolder)holder).redpacOpen.setClickable(true);
            ((GetRedPacViewHolder)holder).useScopeText.setTextColor(((GetRedPacViewHolder)holder).defaultScopeColors);
            ((GetRedPacViewHolder)holder).redpacOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The packet id comes from position - 1 as captured when this row was bound,
                    // and onSuccess restyles this same holder directly rather than rebinding it.
                    redpacMoneyListener.getredpacmoney(redpacList.get(position - 1).getRpacket_t_id(), new GetRedPacketActivity.RedpacOverListener() {
                        @Override
                        public void onSuccess() {
                            ((GetRedPacViewHolder)holder).redpacBg.setBackgroundResource(R.drawable.got_redpac);
                            ((GetRedPacViewHolder)holder).redpacOpen.setClickable(false);
                            ((GetRedPacViewHolder)holder).useScopeText.setTextColor(Color.GRAY);
                            RxBus.getInstance().post(new RxRedpac());
                        }
                    });
                }
            });
        }
    }

    // position 0 is the header, the one after the last item is the footer
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With n packets the footer sits at position n + 1, matching a count of n + 2; redpacList
        // is set whenever the count is non-zero.
        if (position == redpacList.size()+1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public class GetRedPacViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_amount)
        TextView amountText;
        @Bind(R.id.txt_usescope)
        TextView useScopeText;
        @Bind(R.id.left)
        RelativeLayout leftLayout;
        @Bind(R.id.redpac_name)
        TextView redpacName;
        @Bind(R.id.redpac_date)
        TextView redpacDate;
        @Bind(R.id.redpac_open)
        TextView redpacOpen;
        @Bind(R.id.center)
        LinearLayout centerLayout;
        @Bind(R.id.redpac_bg)
        LinearLayout redpacBg;
        /**
         * Captured in the constructor right after binding, so each bind can undo the
         * claimed-packet styling.
         */
        Drawable defaultBg;
        ColorStateList defaultScopeColors;

        public GetRedPacViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBg = redpacBg.getBackground();
            defaultScopeColors = useScopeText.getTextColors();
        }
    }

    /**
     * Header and footer holders have no bound fields and only wrap their inflated layouts.
     */
    public class GetRedPacHeaderViewHolder extends RecyclerView.ViewHolder {

        public GetRedPacHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class GetRedPacFooterViewHolder extends RecyclerView.ViewHolder {

        public GetRedPacFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows before the first addRedpacs call; after it, packets plus header and footer, so
        // an empty list still shows two rows.
        return redpacList != null ? redpacList.size()+2 : 0;
    }
}
